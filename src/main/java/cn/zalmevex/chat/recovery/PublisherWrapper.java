/*
 * Passes every signal from a source Flowable to the subscriber unchanged. A WrappingSubscriber
 * acts both as the source's subscriber and as the downstream's subscription. When downstream
 * cancels or the source terminates, the wrapper swaps its stored upstream and downstream for
 * EmptyComponent no-ops, which drops its references to the real ones.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.EmptyComponent;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public final class PublisherWrapper<T> extends FlowableBase<T, T>  {

    public PublisherWrapper(Flowable<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new WrappingSubscriber<>(s));
    }

    public static final class WrappingSubscriber<T> implements FlowableSubscriber<T>, Subscription {
        public Subscriber<? super T> downstream;

        public Subscription upstream;

        public WrappingSubscriber(Subscriber<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void request(long n) {
            // Must not be called before onSubscribe has stored upstream, because upstream is null
            // until then.
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // The real upstream is read before the swap, so it still receives the cancel.
            Subscription current = upstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asSubscriber();
            current.cancel();
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate accepts a Subscription only while none is stored, so only the first one is
            // kept and announced downstream.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The fields are swapped before the terminal call, so a cancel made from inside it
            // reaches only the no-op upstream.
            Subscriber<? super T> current = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asSubscriber();
            current.onError(t);
        }

        @Override
        public void onComplete() {
            Subscriber<? super T> current = downstream;
            upstream = EmptyComponent.INSTANCE;
            downstream = EmptyComponent.asSubscriber();
            current.onComplete();
        }

    }
}
