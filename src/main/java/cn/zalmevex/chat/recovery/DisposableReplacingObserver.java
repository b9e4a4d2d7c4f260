package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Passes success and error straight to downstream and keeps the upstream Disposable2 in a shared
 * reference.
 */
public final class DisposableReplacingObserver<T> implements SingleCallback<T> {
    public final SingleCallback<? super T> downstream;
    public final AtomicReference<Disposable2> disposableRef;

    public DisposableReplacingObserver(AtomicReference<Disposable2> disposableRef, SingleCallback<? super T> downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        // Replaces the stored disposable without disposing the old one; if the reference is
        // already disposed, d is disposed instead.
        DisposableHelper.replace(disposableRef, d);
    }

    @Override
    public void onSuccess(T value) {
        downstream.onSuccess(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }
}
