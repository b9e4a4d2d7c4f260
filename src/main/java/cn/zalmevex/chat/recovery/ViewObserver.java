/*
 * Base RxJava observer that reports stream errors to an MvpView, leaving onNext to subclasses and
 * doing nothing on completion. onError first handles a ServerException with code -10022 by
 * clearing local user data, showing a toast and stopping. Otherwise it shows a message taken from
 * the fixed errorMessage or chosen by the error's type, then calls showError unless showErrorView
 * is false.
 */
package cn.zalmevex.chat.recovery;

import android.text.TextUtils;

import cn.misatix.data.http.core.http.exception.NwdnServerException;
import cn.misatix.data.http.core.http.exception.ServerException;
import cn.misatix.data.http.core.utils.sp.SPUserUitl;

import io.reactivex.observers.ResourceObserver;
import retrofit2.HttpException;

public abstract class ViewObserver<T> extends ResourceObserver<T> {

    public MvpView view;
    /**
     * Defaults to true, so only the constructors that take a boolean can turn off the extra
     * showError call.
     */
    public boolean showErrorView = true;
    public String errorMessage;

    public ViewObserver(MvpView view) {
        this.view = view;
    }

    public ViewObserver(MvpView view, String errorMessage) {
        this.view = view;
        this.errorMessage = errorMessage;
    }

    public ViewObserver(MvpView view, boolean showErrorView) {
        this.view = view;
        this.showErrorView = showErrorView;
    }

    public ViewObserver(MvpView view, String errorMessage, boolean showErrorView) {
        this.view = view;
        this.errorMessage = errorMessage;
        this.showErrorView = showErrorView;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        // -10022: login expired, local user data is cleared
        if (e instanceof ServerException && (((ServerException) e).getCode() == -10022 || ((ServerException) e).getCode() == -10022)) {
            SPUserUitl.clearLocalData();
            if (view != null) {
                view.showToast("登录失效");
            }
            return;
        }
        // A null view still gets the local data cleared above, but no message is shown.
        if (view == null) {
            return;
        }
        // A non-empty errorMessage passed to the constructor overrides every error-specific
        // message.
        if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            view.showErrorMsg(errorMessage);
        } else {
            if (e instanceof ServerException) {
                view.showErrorMsg(e.getMessage());
            } else if (e instanceof NwdnServerException) {
                view.showErrorMsg(e.getMessage());
            } else if (e instanceof HttpException) {
                view.showErrorMsg(AppHolder.getApp().getString(R.string.http_error));
            } else {
                String s = "onError: " + e.getMessage();
                view.showErrorMsg(AppHolder.getApp().getString(R.string.unKnown_error));
            }
        }
        if (showErrorView) {
            view.showError();
        }
    }
}
