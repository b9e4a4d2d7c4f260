package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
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
        int c = Nat160.addWithCarry(x, y, z);
        if (c != 0)
        {
            Nat521.reduceOnce(5, 21389, z);
        }
    }

    public static void mulLimbs(int[] x, int[] y, int[] z)
    {
        int c = Nat521.addInto(10, x, y, z);
        // The top-word test on z[9] is cheap and skips the full comparison unless all its bits are
        // set.
        if (c != 0 || (z[9] == -1 && Nat521.isAtLeast(10, z, MODULUS_ALT)))
        {
            c = Nat521.subtractFrom(ORDER.length, ORDER, z);
            if (c != 0)
            {
                Nat521.addModulusTo(10, z, ORDER.length);
            }
        }
    }

    public static void multiplyAddExt(int[] x, int[] y, int[] zz)
    {
        int c = Nat160.multiplyAddTo(x, y, zz);
        if (c != 0 || (zz[9] == -1 && Nat521.isAtLeast(10, zz, MODULUS_ALT)))
        {
            c = Nat521.subtractFrom(ORDER.length, ORDER, zz);
            if (c != 0)
            {
                Nat521.addModulusTo(10, zz, ORDER.length);
            }
        }
    }

    public static void negateIfOdd(int[] x, int[] z)
    {
        // Even values are copied straight through. Odd ones go through mul with MODULUS, and the
        // returned carry word is stored by setWord.
        if ((x[0] & 1) == 0)
        {
            Nat521.copyShifted(5, x, 0, z);
        }
        else
        {
            int c = Nat160.mul(x, MODULUS, z);
            Nat521.setWord(5, z, c);
        }
    }

    public static void reduceSmall(int i, int[] z)
    {
        // Because of the short-circuit, mulWord runs only when i is nonzero.
        if ((i != 0 && Nat160.mulWord(21389, i, z, 0) != 0)
            || (z[4] == -1 && Nat160.isGreaterOrEqual(z, MODULUS)))
        {
            Nat521.reduce(5, 21389, z);
        }
    }

    public static void squareMul(int[] x, int[] y, int[] z)
    {
        int[] tt = Nat160.create();
        Nat160.multiplyRaw(x, y, tt);
        squareReduce(tt, z);
    }

    public static void squareReduce(int[] xx, int[] z)
    {
        // The upper five words of xx, from index 5, are folded into the lower five using the same
        // 21389 as REDUCTION_WORD.
        int cc = Nat160.mulAdd(21389, xx, 5, xx, 0, z, 0);
        int c = Nat160.subtractCarry(21389, cc, z, 0);

        if (c != 0 || (z[4] == -1 && Nat160.isGreaterOrEqual(z, MODULUS)))
        {
            Nat521.reduce(5, 21389, z);
        }
    }

    /**
     * The counter is checked after the first pass, so n <= 0 still squares once. Otherwise it
     * squares n times.
     */
    public static void powSquare(int[] x, int n, int[] z)
    {
        int[] tt = Nat160.create();

        Nat160.copy(x, tt);

        while (true)
        {
            squareReduce(tt, z);
            if (--n <= 0)
            {
                return;
            }
            // Each round reads the previous result, so z is copied back into tt.
            Nat160.copy(z, tt);
        }
    }

    public static void reduceFrom(int[] x, int[] z)
    {
        int c = Nat521.shiftAdd(5, x, 0, z);
        if (c != 0 || (z[4] == -1 && Nat160.isGreaterOrEqual(z, MODULUS)))
        {
            Nat521.reduce(5, 21389, z);
        }
    }

    public static void reduceCopy(int[] x, int[] z)
    {
        int c = Nat521.copy(5, x, z);
        if (c != 0 || (z[4] == -1 && Nat160.isGreaterOrEqual(z, MODULUS)))
        {
            Nat521.reduce(5, 21389, z);
        }
    }

    public static void invert(int[] x, int[] z)
    {
        // Zero maps to zero. Any other x gives MODULUS combined with x by addWithCarry, and the
        // carry is discarded.
        if (Nat160.isZero(x))
        {
            Nat160.setZero(z);
        }
        else
        {
            Nat160.addWithCarry(MODULUS, x, z);
        }
    }

    public static void squareInto(int[] x, int[] z)
    {
        int[] tt = Nat160.create();
        Nat160.copy(x, tt);
        squareReduce(tt, z);
    }

    public static void mulReduce(int[] x, int[] y, int[] z)
    {
        int c = Nat160.mul(x, y, z);
        if (c != 0 || (z[4] == -1 && Nat160.isGreaterOrEqual(z, MODULUS)))
        {
            Nat521.reduce(5, 21389, z);
        }
    }

    public static void subMod(int[] x, int[] y, int[] z)
    {
        int c = Nat521.multiplyNat(10, x, y, z);
        if (c != 0)
        {
            c = Nat521.subtractAt(ORDER.length, ORDER, z);
            if (c != 0)
            {
                Nat521.addOrder(10, z, ORDER.length);
            }
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat160.fromBigInteger(x);
        // A value at or above MODULUS gets MODULUS added once before it is returned.
        if (z[4] == -1 && Nat160.isGreaterOrEqual(z, MODULUS))
        {
            Nat160.add(MODULUS, z);
        }
        return z;
    }
}
