package cn.zalmevex.chat.recovery;

/**
 * An object that goes back to its pool once it is no longer needed.
 */
public interface Poolable<T> {
    void offer();
}
