package cn.zalmevex.chat.recovery;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface Cancellable {
    /**
     * Cancels the operation.
     */
    void cancel() throws Exception;
}
