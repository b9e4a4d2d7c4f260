package cn.zalmevex.chat.recovery;

/**
 * Has a single method, so a lambda can implement it.
 */
public interface Decoder {
    /**
     * Decodes the given data.
     *
     * @param data Data to be decoded.
     *
     * @return A {@link DecodeResult} for the given data.
     */
    DecodeResult decode(byte[] data);
}
