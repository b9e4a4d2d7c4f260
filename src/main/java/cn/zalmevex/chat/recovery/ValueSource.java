package cn.zalmevex.chat.recovery;

/**
 * Source of the value a ValueProvider provides.
 */
public interface ValueSource<T> {
}
