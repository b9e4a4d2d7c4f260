package cn.zalmevex.chat.recovery;

import io.reactivex.internal.operators.flowable.FlowableCount;
import io.reactivex.internal.subscriptions.SubscriptionHelper;

/**
 * Counts every item from source and emits the total as one Long once the source completes.
 */
public final class SingleCount<T> extends SingleBase<Long> implements ValueProvider<Long> {

    public final BaseEntry<T> source;

    public SingleCount(BaseEntry<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeObserver(SingleCallback<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    @Override
    public BaseEntry<Long> provide() {
        return hh4.do__17(new FlowableCount<>(source));
    }

    public static final class CountObserver implements ReactiveObserver<Object>, Disposable2 {

        public final SingleCallback<? super Long> downstream;

        public ib7 upstream;

        public long count;

        public CountObserver(SingleCallback<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(ib7 d) {
            // validate rejects a second subscription, so upstream is assigned only once.
            if (SubscriptionHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);

                // Everything is requested at once because only the count matters, not the items.
                d.request(Long.MAX_VALUE);
            }
        }

        @Override
        public void onNext(Object t) {
            count++;
        }

        @Override
        public void onError(Throwable t) {
            // Marking upstream CANCELLED makes isDisposed report true after a terminal event.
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
            return upstream == SubscriptionHelper.CANCELLED;
        }
    }
}
