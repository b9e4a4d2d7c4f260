package cn.zalmevex.chat.recovery;

/**
 * Told when an overlay changes.
 */
public interface OverlayListener {
}
