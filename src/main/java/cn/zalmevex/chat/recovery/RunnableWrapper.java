package cn.zalmevex.chat.recovery;

import io.reactivex.annotations.NonNull;

/**
 * A Runnable that wraps another Runnable.
 */
public interface RunnableWrapper {
    /**
     * Returns the inner Runnable that this wrapper delegates to.
     */
    @NonNull
    Runnable getWrappedRunnable();
}
