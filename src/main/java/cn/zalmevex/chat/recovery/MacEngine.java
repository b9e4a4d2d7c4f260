package cn.zalmevex.chat.recovery;

/**
 * A MAC keyed with raw key bytes: initKey sets the key, doFinalBytes returns the MAC over the
 * given bytes, getMacLength its length in bytes.
 */
public interface MacEngine {
    int getMacLength();

    byte[] doFinalBytes(byte[] input);

    void initKey(byte[] key);
}
