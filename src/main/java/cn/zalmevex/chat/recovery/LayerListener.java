package cn.zalmevex.chat.recovery;

/**
 * Told when a layer changes.
 */
public interface LayerListener {
}
