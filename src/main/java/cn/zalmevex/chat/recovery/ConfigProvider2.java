package cn.zalmevex.chat.recovery;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface ConfigProvider2
{
    InstanceHolder getSettings();
}
