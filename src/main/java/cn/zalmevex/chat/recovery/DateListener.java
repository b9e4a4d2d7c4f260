package cn.zalmevex.chat.recovery;

/**
 * Set on a time picker together with a date pattern; nothing calls it yet.
 */
public interface DateListener {
}
