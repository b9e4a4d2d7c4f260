package cn.zalmevex.chat.recovery;

/**
 * A callback that subclasses give their own methods.
 */
public interface Callback {
}
