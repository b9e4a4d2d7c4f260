package cn.zalmevex.chat.recovery;

/**
 * Supplies KeyParameters; how they are built is up to implementations.
 */
public interface KeyParametersProvider {
    KeyParameters getParameters();
}
