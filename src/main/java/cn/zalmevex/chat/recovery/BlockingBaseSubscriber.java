package cn.zalmevex.chat.recovery;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;

import java.util.concurrent.CountDownLatch;

/**
 * Base of the blocking subscribers: holds the value, the error and the upstream, and releases the
 * waiting thread on completion.
 */
public abstract class BlockingBaseSubscriber<T> extends CountDownLatch implements FlowableSubscriber<T> {
    public T value;
    public Throwable error;
    public Subscription upstream;

    public BlockingBaseSubscriber() {
        super(1);
    }

    @Override
    public final void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
