package cn.zalmevex.chat.recovery;

/**
 * A block cipher: init with a direction and key parameters, then processBlock one block of
 * getBlockSize() bytes at a time.
 */
public interface ScanConfig {
    void init(boolean forEncryption, Marker2 params) throws IllegalArgumentException;

    String getAlgorithmName();

    int getBlockSize();

    int processBlock(byte[] in, int inOff, byte[] out, int outOff);

    void reset();
}
