/*
 * Relays the source's items; if the source completes without emitting any, it subscribes the same
 * subscriber to a fallback publisher instead of completing. One SubscriptionArbiter is the
 * downstream's only subscription across both phases, so requests carry over when the upstream
 * changes.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.subscriptions.SubscriptionArbiter;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class SwitchIfEmptyFlowable<T> extends FlowableBase<T, T> {

    public final Publisher<? extends T> other;

    public SwitchIfEmptyFlowable(Flowable<T> source, Publisher<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        SwitchIfEmptySubscriber<T> parent = new SwitchIfEmptySubscriber<T>(s, other);
        // The arbiter is handed downstream before the source is subscribed, so early requests are
        // recorded and passed to whichever subscription it holds.
        s.onSubscribe(parent.arbiter);
        source.subscribe(parent);
    }

    public static final class SwitchIfEmptySubscriber<T> implements FlowableSubscriber<T> {
        public final Subscriber<? super T> downstream;
        public final Publisher<? extends T> fallback;

        public final SubscriptionArbiter arbiter;

        public boolean empty;

        public SwitchIfEmptySubscriber(Subscriber<? super T> actual, Publisher<? extends T> other) {
            this.downstream = actual;
            this.fallback = other;
            this.empty = true;
            this.arbiter = new SubscriptionArbiter(false);
        }

        @Override
        public void onSubscribe(Subscription s) {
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
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (empty) {
                empty = false;
                // empty is cleared first, so if the fallback also completes without items, that
                // second onComplete reaches downstream instead of subscribing again.
                fallback.subscribe(this);
            } else {
                downstream.onComplete();
            }
        }
    }
}
