package cn.zalmevex.chat.recovery;

public interface StreamObserver<T> {
    void onComplete();

    void onError(@NonNull2 Throwable error);

    void onNext(@NonNull2 T t);
}
