package cn.zalmevex.chat.recovery;

import io.reactivex.internal.subscriptions.SubscriptionArbiter;

public final class SwitchIfEmptyFlowable<T> extends FlowableBase<T, T> {

    public final StreamPublisher<? extends T> other;

    public SwitchIfEmptyFlowable(FlowableSource<T> source, StreamPublisher<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(StreamSubscriber<? super T> s) {
        SwitchIfEmptySubscriber<T> parent = new SwitchIfEmptySubscriber<T>(s, other);
        // The arbiter is handed downstream before the source starts. Requests then carry over when
        // the fallback takes over.
        s.onSubscribe(parent.arbiter);
        source.subscribeInternal(parent);
    }

    public static final class SwitchIfEmptySubscriber<T> implements FlowableStreamSubscriber<T> {
        public final StreamSubscriber<? super T> downstream;
        public final StreamPublisher<? extends T> fallback;

        public final SubscriptionArbiter arbiter;

        public boolean empty;

        public SwitchIfEmptySubscriber(StreamSubscriber<? super T> actual, StreamPublisher<? extends T> other) {
            this.downstream = actual;
            this.fallback = other;
            this.empty = true;
            // With false, the arbiter does not cancel the finished source when the fallback
            // replaces it.
            this.arbiter = new SubscriptionArbiter(false);
        }

        @Override
        public void onSubscribe(StreamSubscription s) {
            // Both the source and later the fallback arrive here. The arbiter keeps the pending
            // request count.
            arbiter.setSubscription(s);
        }

        @Override
        public void onNext(T t) {
            if (empty) {
                empty = false;
            }
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // Errors pass straight through; only an empty completion switches to the fallback.
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (empty) {
                // Cleared before subscribing so that the fallback's own completion ends the stream
                // instead of switching again.
                empty = false;
                fallback.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }
    }
}
