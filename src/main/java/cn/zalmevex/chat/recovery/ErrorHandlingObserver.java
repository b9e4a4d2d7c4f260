package cn.zalmevex.chat.recovery;

import android.text.TextUtils;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer for requests made for a view: by default an error closes the loading dialog and
 * shows its message. The view may be null, then errors are dropped.
 */
public abstract class ErrorHandlingObserver<T> extends DisposableObserver<T> {

    private final MvpView errorView;

    public ErrorHandlingObserver(MvpView view) {
        errorView = view;
    }

    @Override
    public void onError(Throwable e) {
        if (errorView == null) {
            return;
        }
        errorView.dismissLoadingDialog();
        if (!TextUtils.isEmpty(e.getMessage())) {
            errorView.showToast(e.getMessage());
        }
    }

    @Override
    public void onComplete() {
    }
}
