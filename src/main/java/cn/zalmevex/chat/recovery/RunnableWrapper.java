package cn.zalmevex.chat.recovery;

/**
 * A Runnable that wraps another Runnable.
 */
public interface RunnableWrapper {
    /**
     * Returns the inner Runnable that this wrapper delegates to.
     */
    @g34
    Runnable getWrappedRunnable();
}
