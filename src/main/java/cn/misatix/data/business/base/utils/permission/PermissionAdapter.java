/*
 * Fills the item_permission row layout with a list of PermissionItem entries. For each row,
 * convert puts the item's name and description into two text views and its icon resource into the
 * image view.
 */
package cn.misatix.data.business.base.utils.permission;

import cn.zalmevex.chat.recovery.PermissionItem;
import cn.zalmevex.chat.recovery.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.annotation.NonNull;

public class PermissionAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

    public PermissionAdapter(@NonNull List<PermissionItem> permissionItems) {
        super(R.layout.item_permission, permissionItems);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, PermissionItem item) {
        // The setters return the holder, so one chained call fills all three views.
        helper.setText(R.id.tv_permission_name, item.getName())
                .setText(R.id.tv_permission_des, item.getDescription())
                .setImageResource(R.id.iv_icon, item.getIconRes());
    }
}
