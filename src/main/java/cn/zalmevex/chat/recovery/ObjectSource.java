package cn.zalmevex.chat.recovery;

/**
 * Where an ObjectReader reads a stored object from.
 */
public interface ObjectSource {
}
