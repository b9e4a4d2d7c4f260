/*
 * A base FlowableSubscriber and Disposable that keeps its upstream Subscription in one atomic
 * reference, which cancel, dispose and isDisposed all share. onSubscribe stores the subscription
 * once through EndConsumerHelper and then calls onStart, which by default requests an unbounded
 * amount.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;
import io.reactivex.internal.util.EndConsumerHelper;

public abstract class AbstractSubscriber<T> implements FlowableSubscriber<T>, Disposable {
    public final AtomicReference<Subscription> upstream = new AtomicReference<>();

    public final void cancel() {
        dispose();
    }

    public final void dispose() {
        SubscriptionHelper.cancel(upstream);
    }

    public final boolean isDisposed() {
        return upstream.get() == SubscriptionHelper.CANCELLED;
    }

    /**
     * upstream is null until onSubscribe has run, so calling this earlier throws
     * NullPointerException.
     */
    public final void request2(long n) {
        upstream.get().request(n);
    }

    /**
     * Subclasses that override onStart take over the initial demand and must request items
     * themselves, for example through request2.
     */
    public void onStart() {
        upstream.get().request(Long.MAX_VALUE);
    }

    public final void onSubscribe(Subscription s) {
        if (EndConsumerHelper.setOnce(upstream, s, getClass())) {
            onStart();
        }
    }
}
