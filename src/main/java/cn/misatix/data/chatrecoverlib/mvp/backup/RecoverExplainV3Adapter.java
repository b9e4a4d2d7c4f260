package cn.misatix.data.chatrecoverlib.mvp.backup;

import cn.misatix.data.chatrecoverlib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

/**
 * Titles cycle by position modulo 3 while the description comes from the item, e.g. position 3
 * reuses the first title.
 */
public class RecoverExplainV3Adapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public String[] titles = new String[]{"成功率", "越早恢\n复越好", "一对一\n服务"};

    public RecoverExplainV3Adapter() {
        super(R.layout.item_recover_explain_v3);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String aBoolean) {
        baseViewHolder.setText(R.id.tv_des, aBoolean);
        baseViewHolder.setText(R.id.tv_title, titles[baseViewHolder.getAdapterPosition() % 3]);
    }
}
