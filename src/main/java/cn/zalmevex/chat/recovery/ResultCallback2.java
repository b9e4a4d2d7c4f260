package cn.zalmevex.chat.recovery;

import io.reactivex.disposables.Disposable;

/**
 * Callback that receives a result.
 */
@FunctionalInterface
public interface ResultCallback2 {
    /**
     * Receives the result as a Disposable.
     */
    void onResult(Disposable result);
}
