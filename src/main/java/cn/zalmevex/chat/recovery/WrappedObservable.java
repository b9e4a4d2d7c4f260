package cn.zalmevex.chat.recovery;

public final class WrappedObservable<T> extends UpstreamObservable<T, T> {
    public WrappedObservable(SourceObservable<T> source) {
        super(source);
    }

    @Override // cn.zalmevex.chat.recovery.SourceObservable
    public void subscribeActual(ValueObserver<? super T> t) {
        // Every subscriber is wrapped in its own DelegatingObserver before subscribing upstream.
        this.source.subscribe(new DelegatingObserver<>(t));
    }
}
