package cn.zalmevex.chat.recovery;

public final class BlockingFirstSubscriber<T> extends pf4<T> {
    @Override
    public void onNext(T t) {
        // Keeps only the first item, then cancels upstream and releases the waiting thread.
        if (final__2 == null) {
            final__2 = t;
            b.cancel();
            countDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (final__2 == null) {
            a = t;
        } else {
            hh4.if__5(t);
        }
        countDown();
    }
}
