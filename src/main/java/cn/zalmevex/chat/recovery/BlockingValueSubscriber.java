package cn.zalmevex.chat.recovery;

public final class BlockingValueSubscriber<T> extends BlockingBaseSubscriber<T> {

    @Override
    public void onError(Throwable t) {
        // Any item received earlier is dropped, so waiters see only the error.
        value = null;
        error = t;
        countDown();
    }

    // Only the most recent item is kept.
    @Override
    public void onNext(T t) {
        value = t;
    }

}
