package cn.zalmevex.chat.recovery;

/**
 * Something that has a size.
 */
public interface Sized {
}
