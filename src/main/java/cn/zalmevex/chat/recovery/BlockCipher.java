package cn.zalmevex.chat.recovery;

/**
 * A block cipher that can process several blocks in one call.
 */
public interface BlockCipher {
    int getBlockSize();

    /**
     * Processes the blocks in len bytes of in from inOff into out from outOff and returns the
     * number of bytes written.
     */
    int processBlocks(byte[] in, int inOff, int len, byte[] out, int outOff);
}
