package cn.zalmevex.chat.recovery;

/**
 * The context a value belongs to.
 */
public interface ValueContext {
}
