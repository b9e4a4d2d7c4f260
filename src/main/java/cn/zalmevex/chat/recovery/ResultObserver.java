/*
 * Observer contract with callbacks for subscription (with a Disposable), a success value, an error
 * and completion.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public interface ResultObserver<T> {

    void onComplete();

    void onError(@NonNull Throwable error);

    void onSuccess(@NonNull T result);

    void onSubscribe(@NonNull Disposable d);
}
