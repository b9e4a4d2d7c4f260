package cn.zalmevex.chat.recovery;

/**
 * Single-method interface returning a ConfigValue on each call.
 */
public interface ConfigProvider {
    ConfigValue getConfig();
}
