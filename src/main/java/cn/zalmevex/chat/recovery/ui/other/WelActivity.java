/*
 * Splash screen that gates the app on privacy consent and then opens MainActivity.
 * initEventAndData either shows the privacy dialog or, when consent is stored, asks the presenter
 * for scan paths, a common list, free-use counts and the ad time-period config. Results come back
 * through the WelView methods. onStartCheck chooses between loading an ad and jumping,
 * onAdFinished and the resume path go through jumpToMainIfReady, and onSkipToMain jumps directly.
 * The readyToJump flag is shared by onResume, onPause and jumpToMainIfReady, so a jump happens
 * only when a ready signal finds the flag already set.
 */
package cn.zalmevex.chat.recovery.ui.other;

import android.os.Handler;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.zalmevex.chat.recovery.ConfirmDialog2;
import cn.zalmevex.chat.recovery.PrivacyDialog;
import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScanFreeHelper;
import cn.zalmevex.chat.recovery.ScanPathSaver;
import cn.zalmevex.chat.recovery.WelContract;
import cn.zalmevex.chat.recovery.WelPresenter;
import cn.zalmevex.chat.recovery.app.App;
import cn.zalmevex.chat.recovery.ui.main.activity.MainActivity;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.bean.main.GetAdTimePeriodConfigBean;
import cn.misatix.data.http.core.bean.other.ScanFilePathBean;
import cn.misatix.data.http.core.bean.other.ScanFreeUseNumBean;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import java.util.List;

public class WelActivity extends BaseActivity<WelPresenter> implements WelContract.WelView {

    @BindView(R.id.ad_container)
    public FrameLayout adContainer;
    @BindView(R.id.iv_logo)
    public ImageView ivLogo;
    @BindView(R.id.tv_name)
    public TextView tvName;
    /**
     * Set by the first ready signal; the next signal that finds it true performs the jump. onPause
     * clears it.
     */
    public boolean readyToJump = false;
    public PrivacyDialog privacyDialog;
    public ConfirmDialog2 exitDialog;

    /**
     * These four requests do not depend on each other. Their answers arrive through callbacks such
     * as onScanFilePath and onScanFreeUseNum.
     */
    private void loadMainData() {
        mPresenter.getScanFilePath();
        mPresenter.getCommonList();
        mPresenter.getScanFreeUseNum();
        mPresenter.getAdTimePeriodConfig();
    }

    private void jumpAfterDelay() {
        jumpToMainIfReady();
    }

    /**
     * The dialog is created once and reused. Confirm reopens the privacy dialog and cancel
     * finishes the activity, so the two dialogs alternate until the user agrees or exits.
     */
    private void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new ConfirmDialog2(mActivity, "您需要同意隐私协议后才能继续使用我们提供的服务", "退出应用", "查看协议");
            exitDialog.setConfirmStyle(2);
            exitDialog.setCancelable(false);
            exitDialog.setCanceledOnTouchOutside(false);
        }
        // The listener is set on every call, so the reused dialog carries exactly one current
        // listener.
        exitDialog.setOnDialogClickListener(new ConfirmDialog2.ConfirmDialogListener() {
            @Override
            public void onConfirm() {
                exitDialog.dismiss();
                showPrivacyDialog();
            }

            @Override
            public void onCancel() {
                exitDialog.dismiss();
                finish();
            }
        });
        exitDialog.show();
    }

    private void showPrivacyDialog() {
        if (privacyDialog == null) {
            privacyDialog = new PrivacyDialog(this);
            privacyDialog.setCancelable(false);
            privacyDialog.setCanceledOnTouchOutside(false);
        }
        privacyDialog.setmOnDialogClickListener(new PrivacyDialog.PrivacyDialogListener() {
            @Override
            public void onAgree() {
                privacyDialog.dismiss();
                // Consent is saved before initSdks and data loading, so the next launch goes
                // straight to loadMainData.
                SPCommonUtil.set("is_agree_privacy", true);
                App.getInstance().initSdks();
                loadMainData();
            }

            @Override
            public void onDisagree() {
                privacyDialog.dismiss();
                // Storing false explicitly makes initEventAndData show the privacy dialog again on
                // the next launch.
                SPCommonUtil.set("is_agree_privacy", false);
                showExitDialog();
            }
        });
        privacyDialog.show();
    }

    @Override
    public void requestAdData() {
        mPresenter.loadAd();
    }

    /**
     * Example: onResume has set the flag, so onAdFinished jumps at once. If the activity is paused
     * when the ad finishes, onPause has already cleared the flag, so this call only sets it, and
     * the later onResume performs the jump.
     */
    private void jumpToMainIfReady() {
        if (readyToJump) {
            // Guards against a second MainActivity start when two ready signals both reach this
            // branch.
            if (isFinishing()) {
                return;
            }
            //进入主界面
            SPCommonUtil.set("is_first_install_app", 0);
            startActivity(MainActivity.class);
            finish();
        } else {
            readyToJump = true;
        }
    }

    @Override
    public void onAdFinished() {
        jumpToMainIfReady();
    }

    @Override
    public void onAdTimePeriodLoaded(List<GetAdTimePeriodConfigBean> data) {
        // 获取广告时间段配置的回调
    }

    @Override
    public void onConfigLoaded() {
    }

    @Override
    public void onStartCheck() {
        // The two ad paths are checked in order before any jump. Only when neither applies does
        // the splash move on without loading an ad.
        if (SimplifyUtil.checkMode()) {
            mPresenter.loadAd();
            return;
        }

        if (SimplifyUtil.checkLogin() && SimplifyUtil.isCloseAd()) {
            mPresenter.loadAd();
            return;
        }

        //首次安装时延迟700ms再跳转
        if (SimplifyUtil.isFirstInstallApp()) {
            // The delayed runnable still goes through jumpToMainIfReady, so the readyToJump and
            // isFinishing checks apply when it fires.
            new Handler().postDelayed(() -> jumpAfterDelay(), 700);
        } else {
            jumpAfterDelay();
        }
    }


    @Override
    public void inject() {
        if (mPresenter == null) {
            mPresenter = new WelPresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // The cast expects SPCommonUtil.get to return a Boolean, as the default does. With no
        // stored value, false leads to the privacy dialog.
        boolean isAgreed = (Boolean) SPCommonUtil.get("is_agree_privacy", false);
        if (!isAgreed) {
            showPrivacyDialog();
        } else {
            loadMainData();
        }
    }

    @Override
    public int getLayoutId() {
        //设置content view
        return R.layout.activity_welcome;
    }

    @Override
    public void initToolbar() {
        tvName.setText(mActivity.getString(R.string.app_name));
        ivLogo.setImageResource(R.mipmap.icon);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both keys are consumed, so the splash cannot be left with them while it is showing.
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
            case KeyEvent.KEYCODE_BACK:
                // 禁用 返回键、HOME 键
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        readyToJump = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (readyToJump) {
            jumpToMainIfReady();
        }
        readyToJump = true;
    }

    @Override
    public void onSkipToMain() {
        if (isFinishing()) {
            return;
        }
        startActivity(MainActivity.class);
        finish();
    }

    @Override
    public void onLoadState(boolean state) {

    }

    @Override
    public void onScanFilePath(ScanFilePathBean data) {
        ScanPathSaver.saveScanPaths(data);
    }

    @Override
    public void onScanFreeUseNum(ScanFreeUseNumBean data) {
        ScanFreeHelper.refreshScanLimits(data);
    }

}
