package cn.misatix.data.chatrecoverlib.mvp.backup;

import cn.misatix.data.chatrecoverlib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

/**
 * Explanation rows whose icons cycle through three images, e.g. position 4 gets the second icon (4
 * % 3 = 1).
 */
public class RecoverExplainV1Adapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public RecoverExplainV1Adapter() {
        super(R.layout.item_recover_explain_v1);
    }

    public int[] iconRes = new int[]{R.mipmap.ic_item_explain_1, R.mipmap.ic_item_explain_2, R.mipmap.ic_item_explain_3};

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String aBoolean) {
        baseViewHolder.setImageResource(R.id.iv_icon, iconRes[baseViewHolder.getAdapterPosition() % 3]);
        baseViewHolder.setText(R.id.tv_des, aBoolean);
    }
}
