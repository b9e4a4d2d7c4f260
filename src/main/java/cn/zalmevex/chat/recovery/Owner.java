package cn.zalmevex.chat.recovery;

/**
 * What a Token belongs to.
 */
public interface Owner {
}
