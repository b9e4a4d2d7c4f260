package cn.misatix.data.ordercoder.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import cn.zalmevex.chat.recovery.CoderFilterBean;
import cn.zalmevex.chat.recovery.R;

/**
 * The recovery needs to pick from; a ticked need shows the checked mark.
 */
public class CoderFilterAdapter extends BaseQuickAdapter<CoderFilterBean, BaseViewHolder> {

    public CoderFilterAdapter() {
        super(R.layout.item_coder_filter);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CoderFilterBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setImageResource(R.id.iv_check, item.isSelected() ? R.drawable.i_file_item_checked : R.drawable.i_file_item_unchecked);
    }

    /**
     * The names of the ticked needs, in list order.
     */
    public List<String> getSelectList() {
        List<String> list = new ArrayList<>();
        for (CoderFilterBean bean : getData()) {
            if (bean.isSelected()) {
                list.add(bean.getName());
            }
        }
        return list;
    }
}
