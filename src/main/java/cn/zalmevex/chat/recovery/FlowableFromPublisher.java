package cn.zalmevex.chat.recovery;

public final class FlowableFromPublisher<T> extends BaseEntry<T> {
    public final Composition<? extends T> source;

    public FlowableFromPublisher(Composition<? extends T> source) {
        this.source = source;
    }

    /**
     * Hands the subscriber directly to the source without wrapping it or adding signals.
     */
    @Override
    public void subscribeActual(Observer2<? super T> subscriber) {
        this.source.subscribe(subscriber);
    }
}
