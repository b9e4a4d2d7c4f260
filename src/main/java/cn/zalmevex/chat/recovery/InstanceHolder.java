/*
 * Holds one shared instance, built by ProviderFactory.create() when the interface is first
 * initialized.
 */
package cn.zalmevex.chat.recovery;

public interface InstanceHolder {
    public static final InstanceHolder INSTANCE = ProviderFactory.create();
}
