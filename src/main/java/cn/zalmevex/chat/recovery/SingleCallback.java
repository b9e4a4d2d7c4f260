package cn.zalmevex.chat.recovery;

/**
 * Generic over the success value type T; every argument is marked NonNull2.
 */
public interface SingleCallback<T> {
    void onSubscribe(@NonNull2 Disposable2 disposable);

    void onSuccess(@NonNull2 T value);

    void onError(@NonNull2 Throwable error);
}
