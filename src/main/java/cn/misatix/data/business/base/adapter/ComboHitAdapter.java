/*
 * Lists strings as numbered rows, writing a 1-based position followed by "、" before each string.
 */
package cn.misatix.data.business.base.adapter;

import cn.zalmevex.chat.recovery.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ComboHitAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ComboHitAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        // The position is zero-based, so the first row (position 0) shows "1、".
        helper.setText(R.id.tv_num, helper.getAdapterPosition() + 1 + "、");
        helper.setText(R.id.tv_hit, item);
    }
}
