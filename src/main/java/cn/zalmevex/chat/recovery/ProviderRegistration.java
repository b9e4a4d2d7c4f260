/*
 * Final subclass of ProviderBase that adds no members of its own.
 */
package cn.zalmevex.chat.recovery;

public final class ProviderRegistration
        extends ProviderBase {
}
