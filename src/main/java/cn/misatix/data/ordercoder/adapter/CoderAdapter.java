package cn.misatix.data.ordercoder.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cn.misatix.data.ordercoder.bean.CoderBean;
import cn.zalmevex.chat.recovery.R;

/**
 * Engineer rows of the engineer list: head, name, level and what he recovers.
 */
public class CoderAdapter extends BaseQuickAdapter<CoderBean, BaseViewHolder> {

    public CoderAdapter() {
        super(R.layout.item_coder);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, CoderBean item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_level, item.getLevel());
        helper.setText(R.id.tv_descrip, "擅长：" + item.getDescripe());
        Glide.with(getContext()).load(item.getHead_url()).placeholder(R.drawable.def_header)
                .into((ImageView) helper.getView(R.id.iv_header));
    }
}
