/*
 * Forwards success and error unchanged downstream and stores the upstream Disposable in a
 * caller-supplied AtomicReference, so whoever holds that reference can cancel the current
 * upstream.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Passes success and error straight to downstream and keeps the upstream Disposable in a shared
 * reference.
 */
public final class DisposableReplacingObserver<T> implements SingleObserver<T> {
    public final SingleObserver<? super T> downstream;
    public final AtomicReference<Disposable> disposableRef;

    public DisposableReplacingObserver(AtomicReference<Disposable> disposableRef, SingleObserver<? super T> downstream) {
        this.disposableRef = disposableRef;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // replace swaps in the new Disposable without disposing the previous one; if the reference
        // already holds the disposed marker, the new one is disposed at once.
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
