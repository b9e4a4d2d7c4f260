package cn.misatix.data.business.base.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import cn.daltaro.zldkj.baselibrary.base.activity.AbstractSimpleActivity;
import cn.zalmevex.chat.recovery.BasePresenter;
import cn.zalmevex.chat.recovery.MvpView;
import cn.zalmevex.chat.recovery.WheelProgressDialog;

/**
 * Base of the app's MVP screens. inject() creates the presenter, which is then attached before
 * initToolbar and initEventAndData run, and detached in onDestroy.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AbstractSimpleActivity implements MvpView {

    public P mPresenter;
    public ProgressDialog loadingDialog;
    public WheelProgressDialog wheelProgressDialog;
    public long lastClickTime;
    public boolean clickExperienceVip;
    public long clickExperienceVipTime;

    public abstract void inject();

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated() {
        inject();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        dismissLoadingDialog();
        closeWheelProgressDialog();
        super.onDestroy();
    }

    @Override
    public FragmentActivity getViewContext() {
        return this;
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * True when the last accepted click was less than 500 ms ago.
     */
    public boolean isFastRepeatClick() {
        return isFastRepeatClick(500);
    }

    public boolean isFastRepeatClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < interval) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * Dark status bar icons (for light backgrounds) when dark is true, light icons otherwise.
     */
    public void changStatusDark(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            int flags = decor.getSystemUiVisibility();
            if (dark) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            } else {
                flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            decor.setSystemUiVisibility(flags);
        }
    }

    public void setClickExperienceVip(boolean clickExperienceVip) {
        this.clickExperienceVip = clickExperienceVip;
    }

    public void setClickExperienceVipTime(long clickExperienceVipTime) {
        this.clickExperienceVipTime = clickExperienceVipTime;
    }

    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * All loading variants share one dialog; each dismiss closes it.
     */
    private void showLoading(String msg, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setMessage(msg);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(false);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void showLoadingDialog() {
        showLoading("加载中...", true);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showLoadingDialogOfNoCancelable() {
        showLoading("加载中...", false);
    }

    @Override
    public void dismissLoadingDialogOfNoCancelable() {
        dismissLoadingDialog();
    }

    @Override
    public void showLoadingCustomMsgDialog(String msg) {
        showLoading(msg, true);
    }

    @Override
    public void dismissLoadingCustomDialog() {
        dismissLoadingDialog();
    }

    public void showLoadingCustomMsgDialogOfNoCancelable(String msg) {
        showLoading(msg, false);
    }

    public void dismissLoadingCustomMsgDialogOfNoCancelable() {
        dismissLoadingDialog();
    }

    @Override
    public void showWheelProgressDialog(int progress, String msg) {
        if (isFinishing()) {
            return;
        }
        if (wheelProgressDialog == null) {
            wheelProgressDialog = new WheelProgressDialog(this);
            wheelProgressDialog.setCancelable(false);
        }
        wheelProgressDialog.withProgress(progress).withMessage(msg);
        if (!wheelProgressDialog.isShowing()) {
            wheelProgressDialog.show();
        }
    }

    @Override
    public void closeWheelProgressDialog() {
        if (wheelProgressDialog != null && wheelProgressDialog.isShowing()) {
            wheelProgressDialog.dismiss();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        showToast(msg);
    }

    /**
     * The base screen has no error view; screens with one override this.
     */
    @Override
    public void showError() {
    }
}
