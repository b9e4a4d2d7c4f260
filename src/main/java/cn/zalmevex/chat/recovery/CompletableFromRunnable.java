/*
 * Wraps an Action as a Maybe that runs it once per subscription and signals only completion or
 * error, never a success value; call runs the same action synchronously outside any subscription
 * and returns null.
 */
package cn.zalmevex.chat.recovery;

import java.util.concurrent.Callable;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.functions.Action;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CompletableFromRunnable<T> extends Maybe<T> implements Callable<T> {

    public final Action runnable;

    public CompletableFromRunnable(Action runnable) {
        this.runnable = runnable;
    }

    @Override
    public T call() throws Exception {
        runnable.run();
        return null;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> observer) {
        // The observer gets this disposable before the action runs, so disposing it inside
        // onSubscribe skips the action entirely.
        Disposable d = Disposables.empty();
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            try {
                runnable.run();
            } catch (Throwable e) {
                // Fatal errors are rethrown here; otherwise, if the observer has already disposed,
                // the error goes to the global RxJavaPlugins handler instead.
                Exceptions.throwIfFatal(e);
                if (!d.isDisposed()) {
                    observer.onError(e);
                } else {
                    RxJavaPlugins.onError(e);
                }
                return;
            }
            if (!d.isDisposed()) {
                observer.onComplete();
            }
        }
    }
}
