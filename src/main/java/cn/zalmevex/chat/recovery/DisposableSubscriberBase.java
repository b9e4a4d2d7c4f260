package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.DisposableHelper;

public abstract class DisposableSubscriberBase<T> implements Observer4<T> {
    public Disposable2 upstream;

    public final void dispose() {
        Disposable2 toDispose = this.upstream;
        // DISPOSED is stored before the old reference is disposed, so upstream never points at the
        // object being torn down.
        this.upstream = DisposableHelper.DISPOSED;
        toDispose.dispose();
    }

    @Override
    public final void onSubscribe(@g34 Disposable2 d) {
        // onStart runs only when setOnce accepts d.
        if (SubscriptionHelper2.setOnce(this.upstream, d, getClass())) {
            this.upstream = d;
            onStart();
        }
    }

    public void onStart() {
    }
}
