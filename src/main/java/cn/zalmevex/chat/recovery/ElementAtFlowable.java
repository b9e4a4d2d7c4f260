/*
 * Builds a Maybe that emits the element at a zero-based position of a Flowable, completing empty
 * when the source ends sooner and passing source errors on. Each subscription creates an
 * ElementAtSubscriber, which is also the Disposable handed downstream. It requests everything,
 * counts items, and on reaching the position cancels upstream and signals success. A done flag
 * stops any signal after the first terminal one. Fusion swaps in RxJava's FlowableElementAt with
 * the same source and index.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.internal.operators.flowable.FlowableElementAt;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.fuseable.FuseToFlowable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscription;

public final class ElementAtFlowable<T> extends Maybe<T> implements FuseToFlowable<T> {

    public final Flowable<T> source;

    /**
     * Zero-based: with index 2 and items A, B, C, D, count is 0 at A and 1 at B, and it equals 2
     * at C. C is emitted and D is never seen.
     */
    public final long index;

    public ElementAtFlowable(Flowable<T> source, long index) {
        this.source = source;
        this.index = index;
    }

    @Override
    public void subscribeActual(MaybeObserver<? super T> t) {
        source.subscribe(new ElementAtSubscriber<T>(t, index));
    }

    @Override
    public Flowable<T> fuseToFlowable() {
        // A null default and a false errorOnFewer make the fused form complete without an item
        // when the source is too short, matching this Maybe.
        return RxJavaPlugins.onAssembly(new FlowableElementAt<T>(source, index, null, false));
    }

    public static final class ElementAtSubscriber<T> implements FlowableSubscriber<T>, Disposable {
        public final MaybeObserver<? super T> downstream;

        public final long index;

        public Subscription upstream;

        public long count;

        public boolean done;

        public ElementAtSubscriber(MaybeObserver<? super T> actual, long index) {
            this.downstream = actual;
            this.index = index;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public boolean isDisposed() {
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                downstream.onSubscribe(this);
                // Demand is unbounded because the wanted item can only be reached by receiving
                // every earlier one.
                s.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            long c = count;
            if (c == index) {
                done = true;
                // Upstream is cancelled and marked before onSuccess is signalled, so no further
                // items are delivered after the result.
                upstream.cancel();
                upstream = SubscriptionHelper.CANCELLED;

                downstream.onSuccess(t);
                return;
            }

            count = c + 1;
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                // An error after termination cannot go downstream, so it goes to the global RxJava
                // error handler.
                RxJavaPlugins.onError(t);
                return;
            }

            done = true;
            upstream = SubscriptionHelper.CANCELLED;

            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = SubscriptionHelper.CANCELLED;

            if (done) {
                return;
            }
            done = true;

            downstream.onComplete();
        }
    }
}
