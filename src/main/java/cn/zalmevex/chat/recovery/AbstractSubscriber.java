package cn.zalmevex.chat.recovery;

import io.reactivex.internal.subscriptions.SubscriptionHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Requests Long.MAX_VALUE by default; override onStart to request less.
 */
public abstract class AbstractSubscriber<T> implements ReactiveObserver<T>, Disposable2 {
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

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
     * Only valid after onSubscribe, because upstream is null before then.
     */
    public final void request2(long n) {
        upstream.get().request(n);
    }

    public void onStart() {
        upstream.get().request(Long.MAX_VALUE);
    }

    public final void onSubscribe(Disposable s) {
        // onStart runs only when setOnce accepts s, so a rejected second subscription requests
        // nothing.
        if (SubscriptionHelper2.setOnce(upstream, s, getClass())) {
            onStart();
        }
    }
}
