/*
 * Turns a Callable into an RxJava Completable: each subscription runs the callable synchronously
 * on the subscribing thread, ignores its return value, and signals completion or the thrown error.
 */
package cn.zalmevex.chat.recovery;

import java.util.concurrent.Callable;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallableCompletable extends Completable {

    public final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);

        try {
            callable.call();
        } catch (Throwable t) {
            // Fatal errors are rethrown at once; other errors raised after the observer disposed
            // go to the global RxJava error handler instead.
            Exceptions.throwIfFatal(t);
            if (!d.isDisposed()) {
                observer.onError(t);
            } else {
                RxJavaPlugins.onError(t);
            }
            return;
        }
        // Completion is skipped if the observer disposed while the callable ran.
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
