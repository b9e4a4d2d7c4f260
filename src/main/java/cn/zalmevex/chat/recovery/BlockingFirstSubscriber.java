/*
 * Keeps only the first item a blocking wait receives: it stores it, cancels upstream and releases
 * the wait, while an error after a value goes to RxJavaPlugins.
 */
package cn.zalmevex.chat.recovery;

import io.reactivex.plugins.RxJavaPlugins;

public final class BlockingFirstSubscriber<T> extends BlockingBaseSubscriber<T> {
    @Override
    public void onNext(T t) {
        if (value == null) {
            value = t;
            upstream.cancel();
            countDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (value == null) {
            error = t;
        } else {
            RxJavaPlugins.onError(t);
        }
        countDown();
    }
}
