package cn.zalmevex.chat.recovery;

/**
 * Single-method interface, so a lambda can implement it.
 */
public interface Cancellable {
    void cancel();
}
