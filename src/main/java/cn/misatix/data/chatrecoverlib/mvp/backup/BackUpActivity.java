package cn.misatix.data.chatrecoverlib.mvp.backup;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import cn.zalmevex.chat.recovery.RomUtils;
import cn.zalmevex.chat.recovery.ToastUtil;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.chatrecoverlib.R;
import cn.misatix.data.chatrecoverlib.autoservice.AblConfig;
import cn.misatix.data.chatrecoverlib.autoservice.AblStepHandler;
import cn.misatix.data.chatrecoverlib.autoservice.steps.HuaWei10Step;
import cn.misatix.data.chatrecoverlib.autoservice.steps.OppoStep;
import cn.misatix.data.chatrecoverlib.autoservice.steps.XiaoMiStep;
import cn.misatix.data.chatrecoverlib.autoservice.utils.AblUtil;
import cn.misatix.data.chatrecoverlib.core.bean.BackUpFileBean;
import cn.misatix.data.chatrecoverlib.core.bean.WxUserBean;
import cn.misatix.data.chatrecoverlib.mvp.common.dialog.RecoverGuideDialog;
import cn.misatix.data.chatrecoverlib.mvp.wechat.userlist.WxUserListActivity;
import cn.misatix.data.chatrecoverlib.util.DBUtils;
import cn.misatix.data.http.core.bean.main.GetAdBean;
import cn.misatix.data.http.core.bean.my.GoodListBean;
import cn.misatix.data.http.core.bean.order.CallbackGetOrderDetailBean;
import cn.misatix.data.http.core.bean.order.MakeOrderBean;
import cn.misatix.data.http.core.bean.other.RecoverPageCheckConfigBean;
import cn.misatix.data.http.core.bean.other.RecoverPageConfigBean;
import cn.misatix.data.http.core.bean.other.TextConfigBean;

import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Screen that lists exported chat-record files, opens a chosen one as user data, and starts an
 * export run through the accessibility service on Huawei, Xiaomi or OPPO ROMs.
 */
public class BackUpActivity extends BaseActivity<BackUpPresenter> implements BackUpContract.View, View.OnClickListener {


    public static final String KEY_FOR_DARK = "key_for_dark";
    public static final String KEY_TITLE = "key_title";
    public String title = "微信聊天记录导出";
    public boolean isStatusDark = true;
    public ImageView ivNavigationBarLeft;
    public TextView tvNavigationBarCenter;
    public TextView tvNavigationBarRight;
    public TextView tvBackup;

    /**
     * Builds the extras that getBundleData reads back, so both keys must match the constants used
     * there.
     */
    public static Bundle setParams(String title, boolean isStatusDark) {
        Bundle bundleFrom = new Bundle();
        bundleFrom.putString(KEY_TITLE, title);
        bundleFrom.putBoolean(KEY_FOR_DARK, isStatusDark);
        return bundleFrom;
    }

    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new BackUpPresenter();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_back_up;
    }

    /**
     * getBundleData runs before the title is set, and initView runs before any view field is used,
     * because findViewById fills those fields.
     */
    @Override
    public void initToolbar() {
        getBundleData();
        initView();
        tvNavigationBarCenter.setText(title);

        changStatusDark(isStatusDark);
    }

    @Override
    public void initEventAndData() {
        // If the returned list is non-empty, showBackUpFileList opens the file picker straight
        // away.
        mPresenter.getBackUpFileList(false);

    }

    /**
     * With no extras the field defaults stay. With extras that lack a title, the title becomes the
     * empty string.
     */
    private void getBundleData() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            title = bundle.getString(KEY_TITLE, "");
            isStatusDark = bundle.getBoolean(KEY_FOR_DARK, true);
        }
    }

    private void initView() {
        ivNavigationBarLeft = findViewById(R.id.iv_navigation_bar_left);
        tvNavigationBarCenter = findViewById(R.id.tv_navigation_bar_center);
        tvNavigationBarRight = findViewById(R.id.tv_navigation_bar_right);
        tvBackup = findViewById(R.id.tv_backup);


        ivNavigationBarLeft.setOnClickListener(this);
        tvNavigationBarRight.setOnClickListener(this);
        tvBackup.setOnClickListener(this);
        // Cleared here; initToolbar sets the real title right after initView returns.
        tvNavigationBarCenter.setText("");
        tvNavigationBarRight.setText("导出记录");
        // Hidden, so the file list is reached only through tv_backup_list.
        tvNavigationBarRight.setVisibility(View.GONE);
        findViewById(R.id.tv_backup_list).setOnClickListener(this);
        // Step messages are 1000 ms apart, and a view lookup runs for up to 10 s polled every 200
        // ms, i.e. at most 50 polls.
        AblConfig.Builder().setLogTag("打印").setStepMsgDelayMillis(1000)
                .setFindViewMillisInFuture(10 * 1000L)
                .setFindViewCountDownInterval(200L)
                .build()
                .init();

        DBUtils.init(this);

    }

    @Override
    public void onClick(View view) {
        // Drops taps that come too soon after the previous one, so dialogs and timers are not
        // started twice.
        if (isFastRepeatClick()) {
            return;
        }
        //单击
        int id = view.getId();
        if (id == R.id.iv_navigation_bar_left) {
            finish();
        } else if (id == R.id.tv_backup_list) {
            // list starts empty and is replaced only by showBackUpFileList, so before the
            // presenter answers this shows the toast.
            if (list.size() > 0) {
                showFileListDialog();
            } else {
                ToastUtil.show("暂无导出记录");
            }
        } else if (id == R.id.tv_backup) {
            String message = "PermissionUtils.isGrantedDrawOverlays():" + PermissionUtils.isGrantedDrawOverlays();
            // Without overlay permission the flow stops here. onGranted does nothing, so the user
            // must tap export again after granting.
            if (!PermissionUtils.isGrantedDrawOverlays()) {
                ToastUtil.show("聊天记录导出需要开启悬浮窗，请先开启悬浮窗权限");
                PermissionUtils.requestDrawOverlays(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                    }

                    @Override
                    public void onDenied() {
                        showToast("请开启悬浮窗权限后再导出");
                    }
                });

                return;
            }
            showRecoverGuideDialog();
        }
    }

    public List<BackUpFileBean> list = new ArrayList<>();


    @Override
    public void showBackUpFileList(List<BackUpFileBean> list) {
        String message = "list.size():" + list.size();
        // The reference is kept as is, and the dialog's item click indexes into this same list. An
        // empty result leaves the dialog closed.
        this.list = list;
        if (list.size() > 0) {
            showFileListDialog();
        }
    }

    public BackUpFileBean selectBackUpFileBean;

    @Override
    public void showGetDbFileSuccess(List<WxUserBean> list) {
        String message = "list.size():" + list.size();
        startActivity(WxUserListActivity.class, WxUserListActivity.setParams(list));
    }

    @Override
    public void showGetDbFileFail() {
        ToastUtil.show("解析数据失败");
    }

    public BackUpFileListDialog dialog;

    /**
     * The dialog is built once and reused. Its listener reads the activity's current list at click
     * time, so positions match the data passed to setData on each show.
     */
    private void showFileListDialog() {
        if (dialog == null) {

            dialog = new BackUpFileListDialog(this);
            dialog.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    selectBackUpFileBean = list.get(position);
                    mPresenter.getDbFileFromBackFile(selectBackUpFileBean);
                }
            });
        }
        dialog.setData(list);
        dialog.show();
    }

    /**
     * The dialog instance is reused but its listener is set again on every call. The dialog is
     * shown 200 ms later through tvBackup's handler.
     */
    private void showRecoverGuideDialog() {
        if (recoverGuideDialog == null) {
            recoverGuideDialog = new RecoverGuideDialog(this);
        }
        recoverGuideDialog.setListener(new RecoverGuideDialog.ClickStartListener() {
            @Override
            public void onClickStart(View v) {
                startBackUp();
            }
        });
        tvBackup.postDelayed(() -> {
            recoverGuideDialog.show();
        }, 200);
    }

    public RecoverGuideDialog recoverGuideDialog;

    public Timer timer;

    @Override
    public void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    /**
     * If the service is already on, the flow starts at once. Otherwise settings are opened, the
     * first check runs after 2 s, and the timer starts the flow once and then cancels itself.
     */
    private void startBackUp() {
        if (AblUtil.isAccessibilityServiceOpen(this)) {
            startSerivce();
        } else {
            AblUtil.openAccessibilitySettings();

            // 每2秒检查一次无障碍服务是否已开启
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                public void run() {
                    String message = "进入计时器" + AblUtil.isAccessibilityServiceOpen(BackUpActivity.this);
                    if (AblUtil.isAccessibilityServiceOpen(BackUpActivity.this)) {
                        startSerivce();
                        timer.cancel();
                        timer = null;
                    }
                }
            }, 2000, 2000);
        }
    }

    /**
     * Chooses the step class by ROM. Each branch installs its executor and clears the stop flag
     * before sending the first message. On any other ROM nothing starts and no message is shown.
     */
    private void startSerivce() {

        String message = "RomUtils.isHuawei():" + RomUtils.isHuawei();

        if (RomUtils.isHuawei()) {

            HuaWei10Step userExecutor = new HuaWei10Step();
            userExecutor.setContext(this);

            AblStepHandler.getInstance().initStepClass(userExecutor);
            AblStepHandler.getInstance().setStop(false);
            // 华为流程的第一步
            AblStepHandler.sendMsg(100);

        } else if (RomUtils.isXiaomi()) {
            XiaoMiStep userExecutor = new XiaoMiStep();
            userExecutor.setContext(this);

            AblStepHandler.getInstance().initStepClass(userExecutor);
            AblStepHandler.getInstance().setStop(false);
            // 小米流程的第一步
            AblStepHandler.sendMsg(1);
        } else if (RomUtils.isOppo()) {
            OppoStep userExecutor = new OppoStep();
            userExecutor.setContext(this);

            AblStepHandler.getInstance().initStepClass(userExecutor);
            AblStepHandler.getInstance().setStop(false);
            // OPPO流程的第一步
            AblStepHandler.sendMsg(1);
        }

    }

    @Override
    public void showBackUpSuccess() {

    }

    @Override
    public void showWxBackResult(int result) {

    }

    @Override
    public void showWxLoadingCustomDialog(String message) {

    }

    @Override
    public void dismissWxCustomDialog() {

    }

    @Override
    public void showBannerData(List<GetAdBean> list) {

    }

    @Override
    public void showPayCallback() {

    }

    @Override
    public void showBtnOfNeedCameraPermissionSuccess(View view) {

    }

    @Override
    public void showBtnOfNeedWritePermissionSuccess(View view) {

    }

    @Override
    public void showTextConfig(TextConfigBean bean) {

    }

    @Override
    public void showGetRecoverStatus(int code) {

    }

    @Override
    public void showGetBussinessConfigSuccess2(RecoverPageCheckConfigBean bean) {

    }

    @Override
    public void showGetBussinessConfigSuccess(RecoverPageConfigBean bean) {

    }

    @Override
    public void showGetBussinessConfigSuccess1(RecoverPageConfigBean bean) {

    }

    @Override
    public void showGoodsList(GoodListBean goodList) {

    }

    @Override
    public void showMakeOrder(MakeOrderBean bean, String orderCode) {

    }

    @Override
    public void showCallbackGetOrderDetail(CallbackGetOrderDetailBean bean) {

    }
}
