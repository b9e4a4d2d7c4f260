package cn.zalmevex.chat.recovery;

/**
 * An observable that emits no items to the {@link ResultObserver} and immediately
 * invokes its {@link ResultObserver#onError onError} method.
 *
 * @param <T> the value type
 */
public final class ErrorObservable<T> extends ReactiveSource<T> {
    public final Throwable error;

    public ErrorObservable(Throwable error) {
        this.error = error;
    }

    @Override
    public void subscribeActual(ResultObserver<? super T> observer) {
        // The observer must get onSubscribe before onError; the empty disposable has nothing to
        // cancel.
        observer.onSubscribe(DisposableProvider.empty());
        observer.onError(error);
    }
}
