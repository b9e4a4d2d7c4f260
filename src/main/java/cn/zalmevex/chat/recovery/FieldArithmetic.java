package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat160;

// Modular arithmetic on 5-word values; 10-word arrays hold double-width intermediate results.
public class FieldArithmetic
{
    public static final int MODULUS_TOP_WORD = -1;
    public static final int EXT_TOP_WORD = -1;
    public static final int REDUCTION_WORD = 21389;

    public static final int[] MODULUS = { -21389, -2, -1, -1, -1 };
    public static final int[] MODULUS_ALT = { 457489321, 42778, 1, 0, 0, -42778, -3, -1, -1, -1 };
    public static final int[] ORDER = { -457489321, -42779, -2, -1, -1, 42777, 2 };
    
    /**
     * A carry out of the top word triggers one reduction step on z.
     */
    public static void addMod(int[] x, int[] y, int[] z)
    {
        int c = Nat160.sub(x, y, z);
        if (c != 0)
        {
            Nat.sub33From(5, REDUCTION_WORD, z);
        }
    }

    public static void mulLimbs(int[] x, int[] y, int[] z)
    {
        int c = Nat.add(10, x, y, z);
        // The top-word test on z[9] is cheap and skips the full comparison unless all its bits are
        // set.
        if (c != 0 || (z[9] == EXT_TOP_WORD && Nat.gte(10, z, MODULUS_ALT)))
        {
            c = Nat.addTo(ORDER.length, ORDER, z);
            if (c != 0)
            {
                Nat.incAt(10, z, ORDER.length);
            }
        }
    }

    public static void multiplyAddExt(int[] x, int[] y, int[] zz)
    {
        int c = Nat160.mulAddTo(x, y, zz);
        if (c != 0 || (zz[9] == EXT_TOP_WORD && Nat.gte(10, zz, MODULUS_ALT)))
        {
            c = Nat.addTo(ORDER.length, ORDER, zz);
            if (c != 0)
            {
                Nat.incAt(10, zz, ORDER.length);
            }
        }
    }

    public static void negateIfOdd(int[] x, int[] z)
    {
        // Even values are shifted down one bit. Odd ones get MODULUS added first, and the carry word
        // comes back in as the top bit in shiftDownBit.
        if ((x[0] & 1) == 0)
        {
            Nat.shiftDownBit(5, x, 0, z);
        }
        else
        {
            int c = Nat160.add(x, MODULUS, z);
            Nat.shiftDownBit(5, z, c);
        }
    }

    public static void reduceSmall(int i, int[] z)
    {
        // Because of the short-circuit, mul33WordAdd runs only when i is nonzero.
        if ((i != 0 && Nat160.mul33WordAdd(REDUCTION_WORD, i, z, 0) != 0)
            || (z[4] == MODULUS_TOP_WORD && Nat160.gte(z, MODULUS)))
        {
            Nat.add33To(5, REDUCTION_WORD, z);
        }
    }

    public static void squareMul(int[] x, int[] y, int[] z)
    {
        int[] tt = Nat160.createExt();
        Nat160.mul(x, y, tt);
        squareReduce(tt, z);
    }

    public static void squareReduce(int[] xx, int[] z)
    {
        // The upper five words of xx, from index 5, are folded into the lower five using the same
        // REDUCTION_WORD as the other reductions.
        long cc = Nat160.mul33Add(REDUCTION_WORD, xx, 5, xx, 0, z, 0);
        int c = Nat160.mul33DWordAdd(REDUCTION_WORD, cc, z, 0);

        if (c != 0 || (z[4] == MODULUS_TOP_WORD && Nat160.gte(z, MODULUS)))
        {
            Nat.add33To(5, REDUCTION_WORD, z);
        }
    }

    /**
     * The counter is checked after the first pass, so n <= 0 still squares once. Otherwise it
     * squares n times.
     */
    public static void powSquare(int[] x, int n, int[] z)
    {
        int[] tt = Nat160.createExt();

        Nat160.square(x, tt);

        while (true)
        {
            squareReduce(tt, z);
            if (--n <= 0)
            {
                return;
            }
            // Each round reads the previous result, so z is copied back into tt.
            Nat160.square(z, tt);
        }
    }

    public static void reduceFrom(int[] x, int[] z)
    {
        int c = Nat.shiftUpBit(5, x, 0, z);
        if (c != 0 || (z[4] == MODULUS_TOP_WORD && Nat160.gte(z, MODULUS)))
        {
            Nat.add33To(5, REDUCTION_WORD, z);
        }
    }

    public static void reduceCopy(int[] x, int[] z)
    {
        int c = Nat.inc(5, x, z);
        if (c != 0 || (z[4] == MODULUS_TOP_WORD && Nat160.gte(z, MODULUS)))
        {
            Nat.add33To(5, REDUCTION_WORD, z);
        }
    }

    public static void invert(int[] x, int[] z)
    {
        // Zero maps to zero. Any other x gives MODULUS minus x by sub, and the borrow is
        // discarded.
        if (Nat160.isZero(x))
        {
            Nat160.zero(z);
        }
        else
        {
            Nat160.sub(MODULUS, x, z);
        }
    }

    public static void squareInto(int[] x, int[] z)
    {
        int[] tt = Nat160.createExt();
        Nat160.square(x, tt);
        squareReduce(tt, z);
    }

    public static void mulReduce(int[] x, int[] y, int[] z)
    {
        int c = Nat160.add(x, y, z);
        if (c != 0 || (z[4] == MODULUS_TOP_WORD && Nat160.gte(z, MODULUS)))
        {
            Nat.add33To(5, REDUCTION_WORD, z);
        }
    }

    public static void subMod(int[] x, int[] y, int[] z)
    {
        int c = Nat.sub(10, x, y, z);
        if (c != 0)
        {
            c = Nat.subFrom(ORDER.length, ORDER, z);
            if (c != 0)
            {
                Nat.decAt(10, z, ORDER.length);
            }
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat160.fromBigInteger(x);
        // A value at or above MODULUS gets MODULUS subtracted once before it is returned.
        if (z[4] == MODULUS_TOP_WORD && Nat160.gte(z, MODULUS))
        {
            Nat160.subFrom(MODULUS, z);
        }
        return z;
    }
}
