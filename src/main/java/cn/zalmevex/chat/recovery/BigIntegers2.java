/*
 * Static BigInteger helpers: a random draw from an inclusive range, and conversions between
 * non-negative values and unsigned big-endian byte arrays that drop or pad the sign byte added by
 * Java's two's-complement encoding.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;

public final class BigIntegers2 {
    public static final int MAX_ITERATIONS = 1000;
    public static final BigInteger ZERO = BigInteger.valueOf(0);

    /**
     * Returns a value in [min, max]; equal bounds return min, and min above max throws. Example:
     * min 3, max 10 samples 4-bit numbers 0..15 and keeps the first one within 3..10.
     */
    public static BigInteger randomRange(BigInteger min, BigInteger max, SecureRandom random) {
        int cmp = min.compareTo(max);
        if (cmp >= 0) {
            if (cmp > 0) {
                throw new IllegalArgumentException("'min' may not be greater than 'max'");
            }

            return min;
        }

        // When min is large next to max, the draw shifts to [0, max-min] and adds min back; e.g.
        // min 100, max 120 becomes a draw in [0, 20] plus 100, keeping rejections rare.
        if (min.bitLength() > max.bitLength() / 2) {
            return randomRange(ZERO, max.subtract(min), random).add(min);
        }

        for (int i = 0; i < MAX_ITERATIONS; ++i) {
            BigInteger x = new BigInteger(max.bitLength(), random);
            if (x.compareTo(min) >= 0 && x.compareTo(max) <= 0) {
                return x;
            }
        }

        // fall back to a faster (restricted) method
        return new BigInteger(max.subtract(min).bitLength() - 1, random).add(min);
    }

    public static BigInteger fromUnsignedBytes(byte[] bs) {
        return new BigInteger(1, bs);
    }

    public static BigInteger fromUnsignedBytesRange(byte[] bs, int off, int len) {
        if (off != 0 || len != bs.length) {
            byte[] buf = new byte[len];
            System.arraycopy(bs, off, buf, 0, len);
            bs = buf;
        }
        return new BigInteger(1, bs);
    }

    /**
     * Drops a leading sign byte, then left-pads with zeros to standardLength; e.g. 255 with length
     * 4 encodes as 00 FF, keeps FF and returns 00 00 00 FF.
     */
    public static byte[] toFixedLengthBytes(int standardLength, BigInteger n) {
        byte[] bytes = n.toByteArray();
        if (bytes.length == standardLength) {
            return bytes;
        }

        int start;
        int length;

        if (bytes[0] == 0) {
            start = 1;
            length = bytes.length - 1;
        } else {
            start = 0;
            length = bytes.length;
        }

        if (length > standardLength) {
            throw new IllegalArgumentException("standard length exceeded for value");
        }

        byte[] tmp = new byte[standardLength];
        System.arraycopy(bytes, start, tmp, tmp.length - length, length);
        return tmp;
    }

    /**
     * Zero encodes as a single zero byte, so it comes back as an empty array.
     */
    public static byte[] toUnsignedBytes(BigInteger n) {
        byte[] bytes = n.toByteArray();
        if (bytes[0] == 0) {
            byte[] tmp = new byte[bytes.length - 1];
            System.arraycopy(bytes, 1, tmp, 0, tmp.length);
            return tmp;
        }
        return bytes;
    }
}
