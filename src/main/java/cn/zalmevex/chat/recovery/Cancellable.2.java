package cn.zalmevex.chat.recovery;

/**
 * Represents an operation that can be cancelled.
 */
public interface Cancellable {
    /**
     * Cancels the operation.
     */
    void cancel() throws Exception;
}
