package cn.misatix.data.http.core.utils;

import android.text.TextUtils;

import cn.zalmevex.chat.recovery.MvpView;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of a request made for a view. By default an error closes the view's loading dialog and
 * shows the error's message; with a null view errors are dropped.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {

    private final MvpView mView;

    public BaseObserver(MvpView view) {
        mView = view;
    }

    @Override
    public void onError(Throwable e) {
        if (mView == null) {
            return;
        }
        mView.dismissLoadingDialog();
        if (!TextUtils.isEmpty(e.getMessage())) {
            mView.showToast(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
