package cn.zalmevex.chat.recovery;

/**
 * Base of the provider registrations.
 */
public abstract class ProviderBase {
}
