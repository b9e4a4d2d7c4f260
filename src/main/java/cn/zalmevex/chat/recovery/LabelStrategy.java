package cn.zalmevex.chat.recovery;

/**
 * How a time picker lays out its unit labels; nothing reads it yet.
 */
public interface LabelStrategy {
}
