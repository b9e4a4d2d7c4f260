package cn.misatix.data.chatrecoverlib.mvp.backup;

import cn.misatix.data.chatrecoverlib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import androidx.annotation.NonNull;

/**
 * Scene rows that show only the item text as the title, with no per-position background or icon.
 */
public class RecoverSceneV3Adapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecoverSceneV3Adapter() {
        super(R.layout.item_recover_scene_v3);
    }

    @Override
    public void convert(@NonNull BaseViewHolder baseViewHolder, String msg) {
        baseViewHolder.setText(R.id.tv_title, msg);
    }
}
