package cn.zalmevex.chat.recovery;

public interface ResultObserver<T> {

    void onComplete();

    /**
     * Arguments to onError, onSuccess and onSubscribe are marked never null.
     */
    void onError(@NonNull2 Throwable error);

    void onSuccess(@NonNull2 T result);

    void onSubscribe(@NonNull2 Disposable2 d);
}
