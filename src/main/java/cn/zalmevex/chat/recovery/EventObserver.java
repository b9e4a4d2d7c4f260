package cn.zalmevex.chat.recovery;

/**
 * Only subscription, error and completion are signalled; there is no per-item callback.
 */
public interface EventObserver {

    void onSubscribe(@NonNull2 Disposable2 d);

    void onError(@NonNull2 Throwable e);

    void onComplete();
}
