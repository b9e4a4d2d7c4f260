/*
 * Shows a settings screen listing storage and camera permissions. It builds a fresh PermissionItem
 * list, hands it to PermissionPresenter, and draws what the presenter returns through
 * showPermissions into a PermissionSetAdapter. initToolbar may replace the three parallel arrays
 * with values from the launching intent. initEventAndData finds the views and calls setupContent,
 * which creates the adapter and does the first load. onResume rebuilds and reloads the list
 * whenever the adapter already exists.
 */
package cn.misatix.app.general.module.mvp.permissionset;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.IntentUtils;
import cn.zalmevex.chat.recovery.PermissionContract;
import cn.zalmevex.chat.recovery.PermissionDialog2;
import cn.zalmevex.chat.recovery.PermissionItem;
import cn.zalmevex.chat.recovery.PermissionPresenter;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SingleClickListener;
import cn.zalmevex.chat.recovery.StatusBarUtil;
import cn.misatix.data.business.base.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionSettingActivity extends BaseActivity<PermissionPresenter> implements PermissionContract.PermissionView {

	public PermissionSetAdapter permissionAdapter;
	public ImageView backButton;
	public TextView titleView;
	public RecyclerView recyclerView;
	public List<PermissionItem> permissionList = null;
	/**
	 * permissions, permissionNames and permissionDescs are parallel arrays indexed together, so
	 * all three must have the same length.
	 */
	public String[] permissions = {
			Manifest.permission.READ_EXTERNAL_STORAGE,
			Manifest.permission.WRITE_EXTERNAL_STORAGE,
			Manifest.permission.CAMERA};

	public String[] permissionNames = {"读取存储卡权限", "写入存储卡权限", "获取相机权限"};

	public String[] permissionDescs = {"当您需要扫描文件，读取你手机上的音频或者视频文件，如果拒绝该权限，您的文件将读取失败。",
			"当您导出图片 视频 音频 文档的时候需要写入到您的手机存储卡中，如果拒绝该权限，上述操作将不能正常进行。",
			"当您需要拍照的时候，需要获取该权限，如果拒绝该权限将不能正常使用。"};

	/**
	 * 构建权限列表
	 */
	private List<PermissionItem> buildPermissionList() {
		// Replaces the shared permissionList on each call, and every item starts disabled, so
		// stale enabled flags never carry over.
		permissionList = new ArrayList<>();
		for (int i = 0; i < permissions.length; i++) {
			PermissionItem item = new PermissionItem();
			item.setPermission(permissions[i]);
			item.setName(permissionNames[i]);
			item.setDescription(permissionDescs[i]);
			item.setEnabled(false);
			permissionList.add(item);
		}
		return permissionList;
	}

	/**
	 * 设置内容区域
	 */
	private void setupContent() {
		permissionAdapter = new PermissionSetAdapter(null);

		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
		recyclerView.setAdapter(permissionAdapter);

		PermissionDialog2 permissionDialog = new PermissionDialog2(mActivity);

		// Any row opens this app's system details settings page rather than asking for a single
		// permission there.
		permissionAdapter.setOnItemClickListener((adapter, view, position) -> {
			startActivity(IntentUtils.getLaunchAppDetailsSettingsIntent(getPackageName()));
		});

		// 加载数据
		mPresenter.loadPermissions(buildPermissionList());
	}

	public static final String KEY_PERMISSION = "key_for_permission";
	public static final String KEY_NAME = "key_for_name";
	public static final String KEY_DES = "key_for_des";

	/**
	 * Packs the three parallel arrays under the keys that getBundleData reads back, for use as
	 * intent extras.
	 */
	public static Bundle createArguments(String[] permissions, String[] names, String[] des) {
		Bundle args = new Bundle();
		args.putSerializable(KEY_PERMISSION, permissions);
		args.putSerializable(KEY_NAME, names);
		args.putSerializable(KEY_DES, des);
		return args;
	}

	// 接收的bundle
	private void getBundleData() {
		// Extras are read only when a bundle exists. Each array is replaced by whatever its key
		// holds, even when other extras are present.
		Bundle bundle = getIntent().getExtras();
		if (null != bundle) {
			permissions = (String[]) bundle.getSerializable(KEY_PERMISSION);
			permissionNames = (String[]) bundle.getSerializable(KEY_NAME);
			permissionDescs = (String[]) bundle.getSerializable(KEY_DES);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.acty_permission_set;
	}

	@Override
	public void showPermissions(List<PermissionItem> permissions) {
		// Replaces the whole adapter list with the presenter's result.
		permissionAdapter.setList(permissions);
	}

	@Override
	public void initEventAndData() {
		backButton = findViewById(R.id.iv_navigation_bar_left);
		titleView = findViewById(R.id.tv_navigation_bar_center);
		recyclerView = findViewById(R.id.recycler_view);

		titleView.setText("权限设置");
		backButton.setOnClickListener(new SingleClickListener() {
			@Override
			public void onSingleClick(View v) {
				finish();
			}
		});

		// 设置内容区域
		setupContent();
	}

	@Override
	public void initToolbar() {
		StatusBarUtil.setStatusBarColor(this, this.getWindow(), R.color.bg_app, R.color.bg_app);
		// Intent arrays are read here, so any override must be in place before buildPermissionList
		// reads them.
		getBundleData();
	}

	@Override
	public void inject() {
		if (mPresenter == null) {
			mPresenter = new PermissionPresenter();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The adapter exists only once setupContent has run. After that, each resume rebuilds the
		// items and loads them again, for example after the user returns from the settings page.
		if (null != permissionAdapter) {
			// 加载数据
			mPresenter.loadPermissions(buildPermissionList());
		}
	}

	@Override
	public void reloadPermissions() {
		// 加载数据
		mPresenter.loadPermissions(permissionList);
	}
}
