/*
 * RxJava operator that lets through only the items that pass a predicate. subscribeActual wraps
 * each downstream observer in a FilterObserver and subscribes that to the source. Without fusion,
 * onNext tests each item and forwards the matches. With fusion, onNext only signals, and the
 * downstream pulls items through poll, which skips rejected ones.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.observers.BasicFuseableObserver;
import io.reactivex.annotations.Nullable;

public final class FilterObservable<T> extends UpstreamObservable<T, T> {

    public final Predicate<? super T> predicate;

    public FilterObservable(ObservableSource<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {

        public final Predicate<? super T> predicate;

        public FilterObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
            super(actual);
            this.predicate = predicate;
        }

        @Override
        public void onNext(T t) {
            // 0: no fusion established
            if (sourceMode == 0) {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    // The exception is handled by the base class's fail path, and the item is
                    // dropped.
                    fail(e);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // In fused mode a null onNext only says items are ready; the predicate runs later
                // in poll.
                downstream.onNext(null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            // Boundary fusion is refused, so the predicate does not move to a different thread.
            return transitiveBoundaryFusion(mode);
        }

        @Nullable
        @Override
        public T poll() throws Exception {
            for (; ; ) {
                T v = qd.poll();

                // A null means the queue is empty and is returned as is; an exception from the
                // predicate propagates out of poll.
                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
