/*
 * Stream callback with calls for each item, completion and error.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;

public interface StreamObserver<T> {
    void onComplete();

    void onError(@NonNull Throwable error);

    void onNext(@NonNull T t);
}
