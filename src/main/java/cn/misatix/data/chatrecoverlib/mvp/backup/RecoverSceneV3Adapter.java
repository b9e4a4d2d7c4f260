package cn.misatix.data.chatrecoverlib.mvp.backup;

import cn.zalmevex.chat.recovery.NonNull4;
import cn.misatix.data.chatrecoverlib.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Scene rows that show only the item text as the title, with no per-position background or icon.
 */
public class RecoverSceneV3Adapter  extends BaseQuickAdapter<String, BaseViewHolder> {

    public RecoverSceneV3Adapter() {
        super(R.layout.item_recover_scene_v3);
    }

    @Override
    public void convert(@NonNull4 BaseViewHolder baseViewHolder, String msg) {
        baseViewHolder.setText(R.id.tv_title, msg);
    }
}
