/*
 * Declares storage for a key: setting it, reading it, reading a separate shared key, and clearing
 * it.
 */
package cn.zalmevex.chat.recovery;

public interface SecretStore {
    /**
     * 设置密钥
     */
    void setSecret(byte[] key);

    /**
     * 获取秘钥
     */
    byte[] getSecret();

    /**
     * 获取共享密钥
     */
    byte[] getSharedKey();

    /**
     * 移除秘钥
     */
    void clear();
}
