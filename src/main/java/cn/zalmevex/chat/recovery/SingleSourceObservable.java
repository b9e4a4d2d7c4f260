package cn.zalmevex.chat.recovery;

public final class SingleSourceObservable<T> extends BaseEntry<T> {

    public final CompletableSource source;

    public SingleSourceObservable(CompletableSource source) {
        this.source = source;
    }

    /**
     * Each subscription wraps the observer in its own adapter and subscribes it to source.
     */
    @Override
    public void subscribeActual(Observer2<? super T> observer ) {
        SubscriberAdapter adapter = new SubscriberAdapter<>(observer);
        source.subscribe(adapter);
    }

}
