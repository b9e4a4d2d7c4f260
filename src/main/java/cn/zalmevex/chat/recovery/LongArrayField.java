/*
 * Static helpers for unsigned numbers of up to 576 bits, stored as nine 64-bit limbs with the
 * least significant first. createExt gives an eighteen-limb array for double-width results. Values
 * move in and out through BigInteger, and the checks read all nine limbs.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public abstract class LongArrayField {

    public static void copy(long[] x, long[] z) {
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
        z[5] = x[5];
        z[6] = x[6];
        z[7] = x[7];
        z[8] = x[8];
    }

    public static long[] create() {
        return new long[9];
    }

    public static long[] createExt() {
        return new long[18];
    }

    public static long[] fromBigInteger(BigInteger x) {
        // Negative values and values over 576 bits are rejected, since nine limbs hold exactly 576
        // bits.
        if (x.signum() < 0 || x.bitLength() > 576)
            throw new IllegalArgumentException();
        long[] z = create();
        for (int i = 0; x.signum() != 0; ++i) {
            z[i] = x.longValue();
            x = x.shiftRight(64);
        }
        return z;
    }

    public static boolean isOne(long[] x) {
        if (x[0] != 1L)
            return false;
        for (int i = 1; i < 9; ++i) {
            if (x[i] != 0L)
                return false;
        }
        return true;
    }

    public static boolean isZero(long[] x) {
        for (int i = 0; i < 9; ++i) {
            if (x[i] != 0L)
                return false;
        }
        return true;
    }

    public static BigInteger toBigInteger(long[] x) {
        byte[] bs = new byte[72];
        for (int i = 0; i < 9; ++i) {
            long x_i = x[i];
            // Zero limbs are skipped because the byte array starts zeroed. Limb i goes at byte
            // offset (8 - i) * 8, so limb 0 fills the last eight of the 72 bytes.
            if (x_i != 0L)
                Pack.writeLongBigEndian(x_i, bs, 8 - i << 3);
        }
        return new BigInteger(1, bs);
    }
	
	
	public static boolean isEqual(long[] x, long[] y) {
        for (int i = 8; i >= 0; --i) {
            if (x[i] != y[i])
                return false;
        }
        return true;
    }
	
	
}
