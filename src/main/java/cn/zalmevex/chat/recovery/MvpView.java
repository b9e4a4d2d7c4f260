package cn.zalmevex.chat.recovery;

import androidx.fragment.app.FragmentActivity;

/**
 * What every screen offers its presenter: its activity, toasts and the loading dialogs.
 * BaseActivity and BaseMvpFragment implement it.
 */
public interface MvpView {
    FragmentActivity getViewContext();

    void showToast(String msg);

    void showLoadingDialog();

    void dismissLoadingDialog();

    void showLoadingDialogOfNoCancelable();

    void dismissLoadingDialogOfNoCancelable();

    void showLoadingCustomMsgDialog(String msg);

    void dismissLoadingCustomDialog();

    void showWheelProgressDialog(int progress, String msg);

    void closeWheelProgressDialog();

    void showErrorMsg(String msg);

    void showError();
}
