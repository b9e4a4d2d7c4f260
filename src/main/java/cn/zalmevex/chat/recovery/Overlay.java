package cn.zalmevex.chat.recovery;

/**
 * An overlay drawn above the layers.
 */
public class Overlay {
}
