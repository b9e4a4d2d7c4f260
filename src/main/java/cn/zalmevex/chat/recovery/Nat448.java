/*
 * Fixed 448-bit unsigned numbers held as seven longs, least significant word at index 0, with
 * conversions to and from BigInteger and word-wise tests. createExt gives a 14-word array for
 * double-width values. No method checks array lengths.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public abstract class Nat448 {
    public static void copy(final long[] x, final long[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
        z[5] = x[5];
        z[6] = x[6];
    }

    public static boolean isOne(final long[] x) {
        if (x[0] != 1L) {
            return false;
        }

        for (int i = 1; i < 7; ++i) {
            if (0L != x[i]) {
                return false;
            }
        }

        return true;
    }

    public static long[] create() {
        return new long[7];
    }

    public static long[] fromBigInteger(BigInteger x) {
        // Negative values and values above 448 bits are rejected, which keeps the loop within
        // seven words.
        if (x.signum() < 0 || x.bitLength() > 448) {
            throw new IllegalArgumentException();
        } else {
            final long[] z = create();
            int i = 0;

            while (x.signum() != 0) {
                // longValue takes the low 64 bits, so 2^64 + 5 fills z[0] = 5 and z[1] = 1.
                z[i++] = x.longValue();
                x = x.shiftRight(64);
            }

            return z;
        }
    }

    public static BigInteger toBigInteger(final long[] x) {
        final byte[] bs = new byte[56];

        for (int i = 0; i < 7; ++i) {
            final long x_i = x[i];
            if (0L != x_i) {
                // The shift binds after the subtraction, so word i lands at byte (6 - i) * 8 and
                // word 0 fills the last eight bytes.
                Pack.writeLongBigEndian(x_i, bs, 6 - i << 3);
            }
        }

        return new BigInteger(1, bs);
    }

    public static boolean isZero(final long[] x) {
        for (int i = 0; i < 7; ++i) {
            if (0L != x[i]) {
                return false;
            }
        }

        return true;
    }

    public static boolean eq(final long[] x, final long[] y) {
        for (int i = 6; i >= 0; --i) {
            if (x[i] != y[i]) {
                return false;
            }
        }

        return true;
    }

    public static long[] createExt() {
        return new long[14];
    }
}
