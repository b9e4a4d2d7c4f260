package cn.zalmevex.chat.recovery;

/**
 * The setting keys and values an ActionDispatcher passes on.
 */
public final class DefaultSettings {
    public interface Key {
    }

    public interface Value {
    }
}
