/*
 * Counts the items a Flowable emits and delivers the total through a Single once the source
 * completes. subscribeActual wraps each downstream observer in a CountObserver. The CountObserver
 * asks for unlimited items, adds one per item, and on completion or error marks itself cancelled
 * and forwards the count or the error. fuseToFlowable returns the same count as a Flowable built
 * on FlowableCount, without going through the Single.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.operators.flowable.FlowableCount;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Single;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.Flowable;
import io.reactivex.SingleObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.FlowableSubscriber;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;

public final class SingleCount<T> extends Single<Long> implements FuseToFlowable<Long> {

    public final Flowable<T> source;

    public SingleCount(Flowable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    @Override
    public Flowable<Long> fuseToFlowable() {
        return RxJavaPlugins.onAssembly(new FlowableCount<>(source));
    }

    public static final class CountObserver implements FlowableSubscriber<Object>, Disposable {

        public final SingleObserver<? super Long> downstream;

        public Subscription upstream;

        public long count;

        public CountObserver(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Subscription d) {
            // validate refuses a second subscription while one is already stored, so only the
            // first upstream is used.
            if (SubscriptionHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // The downstream gets its Disposable before any demand is signalled, so it can
                // dispose before items arrive.
                downstream.onSubscribe(this);

                // Unbounded demand is enough because items are only counted, never kept.
                d.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            // A source that completes without items delivers 0.
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Setting the CANCELLED marker makes isDisposed true once the stream has terminated.
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;
            downstream.onSuccess(count);
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            // This is a reference check against the marker, which both terminal paths and dispose
            // set.
            return upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
