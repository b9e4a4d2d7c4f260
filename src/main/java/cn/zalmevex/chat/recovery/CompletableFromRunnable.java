package cn.zalmevex.chat.recovery;

import java.util.concurrent.Callable;

public final class CompletableFromRunnable<T> extends Completable<T> implements Callable<T> {

    public final Action runnable;

    public CompletableFromRunnable(Action runnable) {
        this.runnable = runnable;
    }

    @Override
    public T call() throws Exception {
        runnable.run();
        return null;
    }

    /**
     * Disposal is checked before running, after a failure and before completion. A disposed
     * observer then gets no signal, and its errors go to RxJavaPlugins.
     */
    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        Disposable2 d = Disposables.empty();
        observer.onSubscribe(d);
        if (!d.isDisposed()) {
            try {
                runnable.run();
            } catch (Throwable e) {
                // Fatal throwables propagate here instead of reaching the observer.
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
