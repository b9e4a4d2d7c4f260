package cn.zalmevex.chat.recovery;

public final class FilterObservable<T> extends UpstreamObservable<T, T> {

    public final Predicate<? super T> predicate;

    public FilterObservable(Observable2<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer4<? super T> observer) {
        source.subscribe(new FilterObserver<T>(observer, predicate));
    }

    public static final class FilterObserver<T> extends BasicFuseableObserver<T, T> {

        public final Predicate<? super T> predicate;

        public FilterObserver(Observer4<? super T> actual, Predicate<? super T> predicate) {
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
                    fail(e);
                    return;
                }

                if (b) {
                    downstream.onNext(t);
                }
            } else {
                // In fused mode, this call is only a signal. The downstream pulls items through
                // poll, which applies the predicate.
                downstream.onNext(null);
            }
        }

        @Override
        public int requestFusion(int mode) {
            return establishFusion(mode);
        }

        @CanBeNull
        @Override
        public T poll() throws Exception {
            // Rejected items are skipped until a match is found or the queue is empty. A null
            // result means empty and is passed through. Predicate exceptions propagate to the
            // caller.
            for (; ; ) {
                T v = queue.poll();

                if (v == null || predicate.test(v)) {
                    return v;
                }
            }
        }
    }
}
