/*
 * Receives an RxJava subscription's Disposable, then either its error or its completion.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public interface EventObserver {

    void onSubscribe(@NonNull Disposable d);

    void onError(@NonNull Throwable e);

    void onComplete();
}
