package cn.zalmevex.chat.recovery;

/**
 * Padding fields that keep hot counters of a subclass on their own cache line.
 */
public abstract class PaddingBase {
}
