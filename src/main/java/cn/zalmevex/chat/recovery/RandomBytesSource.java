package cn.zalmevex.chat.recovery;

/**
 * Produces a byte string.
 */
public interface RandomBytesSource {
    /**
     * @return the byte string.
     */
    byte[] generateBytes();
}
