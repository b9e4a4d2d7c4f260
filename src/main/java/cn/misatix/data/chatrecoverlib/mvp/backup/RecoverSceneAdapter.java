package cn.misatix.data.chatrecoverlib.mvp.backup;

import cn.misatix.data.chatrecoverlib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

/**
 * Background and icon both cycle modulo 4, so both arrays must stay four long. For example,
 * position 5 gets the second background and the second icon.
 */
public class RecoverSceneAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public int[] bgRes = new int[]{
            R.drawable.shape_recover_scene_1, R.drawable.shape_recover_scene_2,
            R.drawable.shape_recover_scene_3, R.drawable.shape_recover_scene_4
    };
    public int[] iconRes = new int[]{
            R.mipmap.ic_item_cj_1, R.mipmap.ic_item_cj_2
            , R.mipmap.ic_item_cj_3, R.mipmap.ic_item_cj_4
    };

    public RecoverSceneAdapter() {
        super(R.layout.item_recover_scene);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String msg) {
        baseViewHolder.setBackgroundResource(R.id.ll_item, bgRes[baseViewHolder.getAdapterPosition() % 4]);
        baseViewHolder.setImageResource(R.id.iv_icon, iconRes[baseViewHolder.getAdapterPosition() % 4]);
        baseViewHolder.setText(R.id.tv_title, msg);
    }
}
