package cn.zalmevex.chat.recovery;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposables;

/**
 * An observable that emits no items to the {@link MaybeObserver} and immediately
 * invokes its {@link MaybeObserver#onError onError} method.
 *
 * @param <T> the value type
 */
public final class ErrorObservable<T> extends Maybe<T> {
    public final Throwable error;

    public ErrorObservable(Throwable error) {
        this.error = error;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // The observer must get onSubscribe before onError; the empty disposable has nothing to
        // cancel.
        observer.onSubscribe(Disposables.empty());
        observer.onError(error);
    }
}
