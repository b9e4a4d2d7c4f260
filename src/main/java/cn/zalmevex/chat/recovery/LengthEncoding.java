package cn.zalmevex.chat.recovery;

/**
 * Sizes of the parts of an ASN.1 header.
 */
public class LengthEncoding {

    /**
     * Bytes taken by the length octets for a content of the given length: one below 128, else one
     * count byte plus the length's big-endian bytes (300 takes 3).
     */
    public static int lengthOf(int length) {
        int count = 1;
        if (length > 127) {
            for (int rest = length; rest != 0; rest >>>= 8) {
                count++;
            }
        }
        return count;
    }

    /**
     * Bytes taken by the tag: one below 31, else one plus the base-128 digits of the number.
     */
    public static int tagLengthOf(int tagNo) {
        int count = 1;
        if (tagNo >= 31) {
            for (int rest = tagNo; rest != 0; rest >>>= 7) {
                count++;
            }
        }
        return count;
    }
}
