/*
 * Callback like Runnable, except run may throw checked exceptions.
 */
package cn.zalmevex.chat.recovery;

public interface ThrowingRunnable {
    void run() throws Exception;
}
