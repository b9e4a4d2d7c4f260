package cn.zalmevex.chat.recovery;

/**
 * Filter of a ContentDescriptor.
 */
public interface ContentFilter {
}
