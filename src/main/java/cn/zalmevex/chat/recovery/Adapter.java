package cn.zalmevex.chat.recovery;

/**
 * Combines StreamCipher and Resolver and declares no members of its own.
 */
public interface Adapter extends StreamCipher, Resolver{
}
