/*
 * Binds PermissionItem data to rows of the item_permission_set layout, filling each row's name,
 * description and a Chinese on/off status label from the item's enabled flag.
 */
package cn.misatix.app.general.module.mvp.permissionset;

import android.widget.TextView;

import cn.zalmevex.chat.recovery.PermissionItem;
import cn.zalmevex.chat.recovery.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Each row shows a permission's name, description and status label. Only the PermissionItem data
 * changes from row to row.
 */
public class PermissionSetAdapter extends BaseQuickAdapter<PermissionItem, BaseViewHolder> {

	/**
	 * The layout is fixed; a null list is passed straight to the base adapter, and rows arrive
	 * later through setList.
	 */
	public PermissionSetAdapter(@Nullable List<PermissionItem> dataList) {
		super(R.layout.item_permission_set, dataList);
	}

	@Override
	public void convert(@NonNull BaseViewHolder helper, PermissionItem item) {
		helper.setText(R.id.tv_permission_name, item.getName());
		helper.setText(R.id.tv_permission_des, item.getDescription());
		TextView tvStatus = helper.getView(R.id.tv_status);
		// Only two labels exist: "已开启" for enabled and "已关闭" for disabled, so no row is left with
		// recycled status text.
		if (item.isEnabled()) {
			tvStatus.setText("已开启");
		} else {
			tvStatus.setText("已关闭");
		}
	}
}
