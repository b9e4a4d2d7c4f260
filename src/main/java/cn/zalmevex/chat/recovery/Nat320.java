/*
 * 320-bit unsigned numbers stored in five longs, least significant word first: fromBigInteger puts
 * the low 64 bits in index 0. The helpers copy, compare, test for zero and one, and convert to and
 * from BigInteger.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public abstract class Nat320
{
    public static void copy(long[] x, long[] z)
    {
        // 逐个拷贝
        z[0] = x[0];
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
        z[4] = x[4];
    }

    public static boolean isOne(long[] x)
    {
        if (x[0] != 1L)
        {
            return false;
        }
        for (int i = 1; i < 5; ++i)
        {
            if (x[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    /**
     * create 创建一个长度为 5 的数组
     *
     * @return {@link long[]}
     */
    public static long[] create()
    {
        return new long[5];
    }
    /**
     * from big integer 大的整型
     *
     * @param x 大的整型
     * @return {@link long[]}
     */
    public static long[] fromBigInteger(BigInteger x)
    {
        // 只接受不超过 320 位的非负整数
        if (x.signum() < 0 || x.bitLength() > 320)
        {
            throw new IllegalArgumentException();
        }

        long[] z = create();
        int i = 0;
        // Takes 64 bits per pass, so a value of 320 bits or fewer fills at most five words; the
        // value 2^64 gives {0, 1, 0, 0, 0}.
        while (x.signum() != 0)
        {
            z[i++] = x.longValue();
            x = x.shiftRight(64);
        }
        return z;
    }

    /**
     * to big integer 大的整型
     *
     * @param x x
     * @return {@link BigInteger}
     */
    public static BigInteger toBigInteger(long[] x)
    {
        byte[] bs = new byte[40];
        for (int i = 0; i < 5; ++i)
        {
            long x_i = x[i];
            if (x_i != 0L)
            {
                // The shift binds more loosely than the subtraction, so the offset is (4 - i) * 8:
                // word 4 goes to bytes 0 to 7 and word 0 to bytes 32 to 39. Zero words are skipped
                // because the array starts zeroed.
                Pack.writeLongBigEndian(x_i, bs, 4 - i << 3);
            }
        }
        // Signum 1 reads the bytes as a nonnegative magnitude.
        return new BigInteger(1, bs);
    }

    public static boolean isZero(final long[] x)
    {
        for (int i = 0; i < 5; ++i)
        {
            if (x[i] != 0L)
            {
                return false;
            }
        }
        return true;
    }

    public static boolean eq(long[] x, long[] y)
    {
        for (int i = 4; i >= 0; --i)
        {
            if (x[i] != y[i])
            {
                return false;
            }
        }
        return true;
    }

    /**
     * Ten words, twice the normal width.
     */
    public static long[] createExt()
    {
        return new long[10];
    }
}
