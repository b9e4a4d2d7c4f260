package cn.zalmevex.chat.recovery;

import java.util.concurrent.Callable;

public final class CallableCompletable extends AbstractCompletable {

    public final Callable<?> callable;

    public CallableCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeObserver(EventObserver observer) {
        Disposable2 d = DisposableFactory.create();
        observer.onSubscribe(d);

        try {
            callable.call();
        } catch (Throwable t) {
            FatalErrors.throwIfFatal(t);
            if (!d.isDisposed()) {
                observer.onError(t);
            } else {
                ErrorHooks.onError(t);
            }
            return;
        }
        if (!d.isDisposed()) {
            observer.onComplete();
        }
    }
}
