package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

/**
 * Generic over the success value type T; every argument is marked NonNull.
 */
public interface SingleCallback<T> {
    void onSubscribe(@NonNull Disposable disposable);

    void onSuccess(@NonNull T value);

    void onError(@NonNull Throwable error);
}
