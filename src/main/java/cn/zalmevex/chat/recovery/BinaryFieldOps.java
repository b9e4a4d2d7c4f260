/*
 * Arithmetic on 233-bit binary polynomials stored in four 64-bit words, reduced by x^233 + x^74 +
 * 1, so bits at 233 and above fold back into bit 0 and bit 74. Multiplication cuts each operand
 * into four 59-bit limbs, builds an 8-word carry-less product with a windowed word multiplier and
 * Karatsuba-style combining, packs the limbs back into contiguous words, then reduces. Squaring
 * spreads bits into 8 words before the same reduction, and inversion chains squarings and
 * multiplications. Several helpers XOR into their output instead of overwriting it, so wide
 * buffers must start zeroed (Nat256.createExt64) or hold a running sum.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat256;

public class BinaryFieldOps {
    /**
     * Low 41 bits: the width used in word 3, since 233 = 3*64 + 41.
     */
    public static final long MASK41 = (1L << 41) - 1L;
    /**
     * Low 59 bits of a limb; with 59-bit limbs, a product of two limbs fits in two stored limbs.
     */
    public static final long MASK59 = (1L << 59) - 1L;

    /**
     * lf1 and lf2 may be the same array, because the whole square is built in tmp before lf2 is
     * written.
     */
    public static void square(long[] lf1, long[] lf2) {
        long[] tmp = Nat256.createExt64();
        expandSquare(lf1, tmp);
        reduceWide(tmp, lf2);
    }

    /**
     * Adds the unreduced 8-word square of lf1 into lf2, which must be an 8-word accumulator;
     * nothing is reduced.
     */
    public static void squareAndMultiply(long[] lf1, long[] lf2) {
        long[] tmp = Nat256.createExt64();
        expandSquare(lf1, tmp);
        xorInto(lf2, tmp, lf2);
    }

    /**
     * Carry-less product of two words of at most 59 bits, XORed into zz[at] and zz[at+1]; tab
     * holds yw times every 3-bit polynomial, so each round uses 6 bits of xw through two lookups.
     */
    public static void multiplyWord(long xw, long yw, long[] zz, int at) {
        long[] tab = new long[8];
        tab[1] = yw;
        tab[2] = tab[1] << 1;
        tab[3] = tab[2] ^ yw;
        tab[4] = tab[2] << 1;
        tab[5] = tab[4] ^ yw;
        tab[6] = tab[3] << 1;
        tab[7] = tab[6] ^ yw;

        int idx = (int) xw;
        long u = tab[idx & 7];
        long v = tab[idx >>> 3 & 7];
        u ^= v << 3;

        long t = 0L;
        int s = 54;
        do {
            idx = (int) (xw >>> s);
            v = tab[idx & 7];
            long u2 = tab[idx >>> 3 & 7];
            v ^= u2 << 3;

            u ^= v << s;
            // For s from 6 to 54, v >>> -s equals v >>> (64 - s): the bits that v << s pushes past
            // bit 63 of u are collected in t.
            t ^= v >>> -s;
            s -= 6;
        } while (s > 0);

        // s runs 54, 48, ..., 6 (nine rounds), which with the first 6 bits covers 60 bits of xw;
        // the product is then split at bit 59, so t, which holds bits 64 and up, shifts by 5 into
        // the upper limb.
        zz[at] ^= u & MASK59;
        zz[at + 1] ^= u >>> 59 ^ t << 5;
    }

    /**
     * Packs eight 59-bit limbs into contiguous 64-bit words in place; limb i starts at bit 59*i,
     * so limb 1 puts its low 5 bits at the top of word 0 and the rest in word 1. No modular
     * reduction happens here.
     */
    public static void reduceLimbs(long[] a) {
        long a0 = a[0];
        long a1 = a[1];
        long a2 = a[2];
        long a3 = a[3];
        long a4 = a[4];
        long a5 = a[5];
        long a6 = a[6];
        long a7 = a[7];

        long r0 = a0 ^ a1 << 59;
        long r1 = a1 >>> 5 ^ a2 << 54;
        long r2 = a2 >>> 10 ^ a3 << 49;
        long r3 = a3 >>> 15 ^ a4 << 44;
        long r4 = a4 >>> 20 ^ a5 << 39;
        long r5 = a5 >>> 25 ^ a6 << 34;
        long r6 = a6 >>> 30 ^ a7 << 29;
        long r7 = a7 >>> 35;

        a[0] = r0;
        a[1] = r1;
        a[2] = r2;
        a[3] = r3;
        a[4] = r4;
        a[5] = r5;
        a[6] = r6;
        a[7] = r7;
    }

    /**
     * Folds the bits of word 3 above bit 40 into bit 0 and bit 74 (bit 10 of word 1); those at
     * most 23 bits land below bit 97, so one pass is enough.
     */
    public static void reduceTop(long[] a, int off) {
        long top = a[off + 3];
        long hi = top >>> 41;
        a[off] ^= hi;
        a[off + 1] ^= hi << 10;
        a[off + 3] = top & MASK41;
    }

    /**
     * Reduces after every squaring; the count is tested only after the first pass, so times of 0
     * or less still squares once. For times = 3, lf2 ends as lf1^8.
     */
    public static void squareRepeated(long[] lf1, int times, long[] lf2) {
        long[] tmp = Nat256.createExt64();
        expandSquare(lf1, tmp);
        while (true) {
            reduceWide(tmp, lf2);
            if (--times <= 0) {
                break;
            }
            expandSquare(lf2, tmp);
        }
    }

    /**
     * Adding 1 is flipping bit 0.
     */
    public static void copyPlusOne(long[] x, long[] z) {
        z[0] = x[0] ^ 1L;
        z[1] = x[1];
        z[2] = x[2];
        z[3] = x[3];
    }

    /**
     * Field addition is XOR; z may alias x or y.
     */
    public static void addInto(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
    }

    public static long[] fromBigInteger(BigInteger x) {
        long[] z = Nat256.fromBigInteger64(x);
        reduceTop(z, 0);
        return z;
    }

    /**
     * Squaring over GF(2) only moves bit i to bit 2i, so each input word fills two output words;
     * word 3 is split at bit 32, and its upper part is masked to 32 bits.
     */
    public static void expandSquare(long[] xe, long[] zz) {
        MortonCode.deinterleaveBits((xe[0]), zz, 0);
        MortonCode.deinterleaveBits((xe[1]), zz, 2);
        MortonCode.deinterleaveBits((xe[2]), zz, 4);
        zz[6] = MortonCode.spreadBits32((int) xe[3]);
        zz[7] = MortonCode.spreadBits16((int) (xe[3] >>> 32)) & 0xFFFFFFFFL;
    }

    /**
     * zz must be 8 zeroed words, since every step XORs into it. Diagonal limb products, the
     * products of limb sums (d0*d1, d2*d3) and an outer sum product are combined Karatsuba-style,
     * where subtraction is XOR, before the limbs are packed.
     */
    public static void multiplyRaw(long[] x, long[] y, long[] zz) {
        long[] a = new long[4];
        long[] b = new long[4];
        unpackLimbs(x, a);
        unpackLimbs(y, b);

        long x0 = (a[0]);
        long x1 = (a[1]);
        long x2 = (a[2]);
        long x3 = (a[3]);
        long y0 = (b[0]);
        long y1 = (b[1]);
        long y2 = (b[2]);
        long y3 = (b[3]);

        long d0 = x0 ^ x1;
        long d1 = y0 ^ y1;
        long d2 = x2 ^ x3;
        long d3 = y2 ^ y3;

        multiplyWord(x0, y0, zz, 0);
        multiplyWord(x1, y1, zz, 1);
        multiplyWord(x2, y2, zz, 2);
        multiplyWord(x3, y3, zz, 3);
        // These top-down XOR passes add each diagonal product into neighbouring positions, which
        // the mixed products added after them rely on.
        for (int i = 5; i > 0; --i) {
            zz[i] ^= zz[i - 1];
        }
        multiplyWord(d0, d1, zz, 1);
        multiplyWord(d2, d3, zz, 3);
        for (int i = 7; i > 1; --i) {
            zz[i] ^= zz[i - 2];
        }
        // sum gets the partial products of the half sums and is added across positions 2 to 5.
        long[] sum = new long[3];
        {
            long s0 = x0 ^ x2;
            long s1 = x1 ^ x3;
            long t0 = y0 ^ y2;
            long t1 = y1 ^ y3;

            multiplyWord(s0 ^ s1, t0 ^ t1, zz, 3);
            multiplyWord(s0, t0, sum, 0);
            multiplyWord(s1, t1, sum, 1);

            long sum0 = sum[0];
            long sum1 = sum[1];
            long sum2 = sum[2];
            zz[2] ^= sum0;
            zz[3] ^= sum0 ^ sum1;
            zz[4] ^= sum1 ^ sum2;
            zz[5] ^= sum2;
        }

        reduceLimbs(zz);
    }

    /**
     * Returns bit 0 XOR bit 159 (bit 31 of word 2); >>> binds tighter than ^, so only x[2] is
     * shifted.
     */
    public static int getSignBit(long[] x) {
        return (int) (x[0] ^ x[2] >>> 31) & 1;
    }

    /**
     * Limbs start at bits 0, 59, 118 and 177; the last is not masked, so x must already be below
     * 2^233.
     */
    public static void unpackLimbs(long[] x, long[] z) {
        long x0 = x[0];
        long x1 = x[1];
        long x2 = x[2];
        long x3 = x[3];

        z[0] = x0 & MASK59;
        z[1] = (x0 >>> 59 ^ x1 << 5) & MASK59;
        z[2] = (x1 >>> 54 ^ x2 << 10) & MASK59;
        z[3] = x2 >>> 49 ^ x3 << 15;
    }

    public static void xorInto(long[] x, long[] y, long[] z) {
        z[0] = x[0] ^ y[0];
        z[1] = x[1] ^ y[1];
        z[2] = x[2] ^ y[2];
        z[3] = x[3] ^ y[3];
        z[4] = x[4] ^ y[4];
        z[5] = x[5] ^ y[5];
        z[6] = x[6] ^ y[6];
        z[7] = x[7] ^ y[7];
    }

    /**
     * Computes input^(2^233 - 2), the inverse of a nonzero element of GF(2^233); zero is rejected.
     * The exponent of t0 or t1 grows as 2^k - 1 with k = 2, 3, 6, 7, 14, 28, 29, 58, 116, 232,
     * since squaring k times and multiplying by a 2^m - 1 power gives 2^(k+m) - 1.
     */
    public static void invert(long[] input, long[] z) {
        if (Nat256.isZero64(input)) {
            throw new IllegalStateException();
        }

        long[] x0 = input;
        long[] t0 = Nat256.create64();
        long[] t1 = Nat256.create64();

        square(x0, t0);
        multiplyReduce(t0, x0, t0);
        square(t0, t0);
        multiplyReduce(t0, x0, t0);
        squareRepeated(t0, 3, t1);
        multiplyReduce(t1, t0, t1);
        square(t1, t1);
        multiplyReduce(t1, x0, t1);
        squareRepeated(t1, 7, t0);
        multiplyReduce(t0, t1, t0);
        squareRepeated(t0, 14, t1);
        multiplyReduce(t1, t0, t1);
        square(t1, t1);
        multiplyReduce(t1, x0, t1);
        squareRepeated(t1, 29, t0);
        multiplyReduce(t0, t1, t0);
        squareRepeated(t0, 58, t1);
        multiplyReduce(t1, t0, t1);
        squareRepeated(t1, 116, t0);
        multiplyReduce(t0, t1, t0);
        // One last squaring turns 2^232 - 1 into 2^233 - 2.
        square(t0, z);
    }

    /**
     * z may alias x or y, since the product is built in tmp first.
     */
    public static void multiplyReduce(long[] x, long[] y, long[] z) {
        long[] tmp = Nat256.createExt64();
        multiplyRaw(x, y, tmp);
        reduceWide(tmp, z);
    }

    // Reduces an 8-limb product into 4 limbs.
    public static void reduceWide(long[] zz, long[] z) {
        long _zz0 = zz[0];
        long _zz1 = zz[1];
        long _zz2 = zz[2];
        long _zz3 = zz[3];
        long _zz4 = zz[4];
        long _zz5 = zz[5];
        long _zz6 = zz[6];
        long _zz7 = zz[7];

        // A bit at 233 + k lands at k and at 74 + k, which across word boundaries shows up as the
        // >>> 41 with << 23 and >>> 31 with << 33 pairs; words 7 down to 4 are folded this way.
        long r5 = _zz5 ^ _zz7 >>> 31;
        long r4 = _zz4 ^ (_zz7 >>> 41 ^ _zz7 << 33) ^ _zz6 >>> 31;
        long r3 = _zz3 ^ _zz7 << 23 ^ (_zz6 >>> 41 ^ _zz6 << 33) ^ r5 >>> 31;
        // t is what still sits at bit 233 or above; it folds into bit 0 and bit 74 (t << 10 in
        // word 1).
        long t = r3 >>> 41;

        z[0] = _zz0 ^ r4 << 23 ^ t;
        z[1] = t << 10 ^ (_zz1 ^ r5 << 23 ^ (r4 >>> 41 ^ r4 << 33));
        z[2] = _zz2 ^ _zz6 << 23 ^ (r5 >>> 41 ^ r5 << 33) ^ r4 >>> 31;
        z[3] = MASK41 & r3;
    }

    /**
     * Leaves the sum unreduced, so several products can be added before one reduceWide.
     */
    public static void multiplyAccumulate(long[] lf1, long[] lf2, long[] accum) {
        long[] tmp = Nat256.createExt64();
        multiplyRaw(lf1, lf2, tmp);
        xorInto(accum, tmp, accum);
    }

    /**
     * Each compacted word is split at bit 32: low halves join into even0/even1, high halves into
     * odd0/odd1. The odd part is multiplied by 1 + x^37 into t0..t2, then by x^32 + x^117 + x^191
     * through shifted XORs, reduced, and the even part is added to the low two words.
     */
    public static void mulByConstant(long[] x, long[] z) {
        long lo0 = MortonCode.compactBits64(x[0]);
        long hi0 = MortonCode.compactBits64(x[1]);
        long even0 = lo0 & 0xFFFFFFFFL | hi0 << 32;
        long odd0 = lo0 >>> 32 | hi0 & ~0xFFFFFFFFL;

        long lo1 = MortonCode.compactBits64(x[2]);
        long hi1 = MortonCode.compactBits64(x[3]);
        long even1 = 0xFFFFFFFFL & lo1 | hi1 << 32;
        long odd1 = lo1 >>> 32 | hi1 & ~0xFFFFFFFFL;

        long t2 = odd1 >>> 27;
        long t1 = odd1 ^ (odd0 >>> 27 | odd1 << 37);
        long t0 = odd0 ^ odd0 << 37;

        long[] r = Nat256.createExt64();

        {
            int[] shifts = {32, 117, 191};
            for (int i = 0; i < shifts.length; ++i) {
                // For shift 117, word is 1 and bit is 53; none of these shifts has bit 0, so t >>>
                // -bit is a real shift by 64 - bit.
                int word = shifts[i] >>> 6;
                int bit = shifts[i] & 63;

                r[word] ^= t0 << bit;
                r[word + 1] ^= t1 << bit | t0 >>> -bit;
                r[word + 2] ^= t2 << bit | t1 >>> -bit;
                r[word + 3] ^= t2 >>> -bit;
            }
        }

        reduceWide(r, z);
        z[0] ^= even0;
        z[1] ^= even1;
    }
}
