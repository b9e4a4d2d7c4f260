package cn.zalmevex.chat.recovery;

/**
 * bitLengths[i] is the number of significant bits of the byte value i (0 for 0).
 */
public class NafConstants {
    public static final byte[] bitLengths = new byte[256];

    static {
        for (int i = 1; i < 256; i++) {
            bitLengths[i] = (byte) (32 - Integer.numberOfLeadingZeros(i));
        }
    }
}
