/*
 * Lists installed apps and lets the user uninstall them one at a time. The presenter loads the
 * apps and returns them through showAppList into AppDelAdapter. A row's uninstall button opens a
 * confirmation dialog that starts the system uninstall for that package. The outcome only shows
 * once the user comes back, so onResume rechecks the remembered row and drops it when the package
 * is gone. Check changes arrive in onAppSelected, which refreshes the selected count.
 */
package cn.misatix.data.clearbaselibary.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zalmevex.chat.recovery.AppContract;
import com.blankj.utilcode.util.AppUtils;
import cn.zalmevex.chat.recovery.AppListView;
import cn.zalmevex.chat.recovery.AppScanPresenter;
import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.R;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.clearbaselibary.ui.adapter.AppDelAdapter;
import cn.misatix.data.http.core.bean.other.AppInfoBean;
import cn.misatix.data.http.core.utils.ListUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.List;

/**
 * 应用卸载
 */
public class AppManagerActivity extends BaseActivity<AppScanPresenter> implements AppContract.AppView, View.OnClickListener, AppListView, OnItemChildClickListener {
    public RecyclerView appList;
    public RelativeLayout navBar;
    public ImageView backIcon;
    public TextView closeText;
    public TextView titleText;
    public TextView rightText;

    public TextView recoverText;
    public LinearLayout deleteLayout;
    public TextView selectNumText;

    public ConfirmDialog2 uninstallDialog;
    public AppDelAdapter adapter;
    /**
     * Row of the last uninstall tap, or -1 when none is pending; onResume reads it.
     */
    public int clickedPosition = -1;

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new AppScanPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_app_manager;
    }

    @Override
    public void initToolbar() {
        changStatusDark(true);
        // showAppList writes into the adapter created below, so this setup must run before the
        // presenter reports its list.
        navBar = findViewById(R.id.rl_navigation_bar);
        backIcon = findViewById(R.id.iv_navigation_bar_left);
        closeText = findViewById(R.id.tv_navigation_bar_left_close);
        titleText = findViewById(R.id.tv_navigation_bar_center);
        rightText = findViewById(R.id.tv_navigation_bar_right);

        appList = findViewById(R.id.rv_app);
        deleteLayout = findViewById(R.id.ll_delete);
        recoverText = findViewById(R.id.tv_recover2);
        selectNumText = findViewById(R.id.tv_selec_num2);
        backIcon.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);

        appList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AppDelAdapter();
        adapter.setListener(this);
        appList.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initEventAndData() {
        mPresenter.loadInstalledApps();
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastRepeatClick flags are dropped before any branch runs.
        if (isFastRepeatClick()) {
            return;
        }

        if (v.getId() == R.id.iv_navigation_bar_left) {
            finish();
        }
    }

    @Override
    public void showAppList(List<AppInfoBean> apps) {
        adapter.setList(apps);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        // The item comes from the adapter passed to the callback, which shadows the field of the
        // same name.
        AppInfoBean item = (AppInfoBean) adapter.getItem(position);
        if (id == R.id.tv_uninstall) {
            // Saved before the dialog opens, so onResume can find the row after the user returns
            // from the system uninstaller.
            clickedPosition = position;
            showUninstallConfirm(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, also after a cancelled dialog; while the package is still
        // installed the position stays and is checked again on the next resume.
        if(clickedPosition != -1) {
            AppInfoBean item = adapter.getItem(clickedPosition);
            boolean installed = AppUtils.isAppInstalled(item.getPackageName());
            if(!installed) {
                adapter.remove(item);
                // 已移除的位置不再检查
                clickedPosition = -1;
            }
        }
    }

    /**
     * 卸载弹框
     */
    private void showUninstallConfirm(AppInfoBean bean) {
        if (uninstallDialog == null) {
            uninstallDialog = new ConfirmDialog2(mActivity, "确认卸载选中的应用吗？", "取消", "确认");
        }
        uninstallDialog.setMessage("确认卸载选中的应用吗？");
        uninstallDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                uninstallDialog.dismiss();
                // Starts the system uninstall screen; its outcome is seen only when onResume
                // rechecks the package.
                AppUtils.uninstallApp(bean.getPackageName());
            }

            @Override
            public void onCancel() {
                uninstallDialog.dismiss();
            }
        });
        uninstallDialog.show();
    }

    @Override
    public void onAppSelected(AppInfoBean bean, int position) {
        // The count comes from the adapter's selection, not from the bean passed in; an empty
        // selection hides the text, and e.g. two checked apps show (2).
        List<AppInfoBean> selects = adapter.getSelectList();
        if (ListUtils.isNullOrEmpty(selects)) {
            selectNumText.setVisibility(View.GONE);
        } else {
            selectNumText.setVisibility(View.VISIBLE);
            selectNumText.setText("(" + selects.size() + ")");
        }
    }
}
