/*
 * Arithmetic modulo MODULUS_COMPLEMENT on 7-limb int arrays stored least significant first.
 * 14-limb double-width values are handled against MODULUS_LIMBS and NEG_MODULUS_LIMBS.
 * Single-width results are corrected once with add33To or sub33From using MODULUS_SMALL, and
 * mulPlain reduces 14-limb products and squares back to 7 limbs.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;

public class Field224Arithmetic {
    public static final int NEG_ONE_TOP = -1;
    public static final int NEG_ONE_LIMB = -1;
    public static final int MODULUS_SMALL = 6803;

    public static final int[] MODULUS_COMPLEMENT =
    {
        -MODULUS_SMALL, -2, -1, -1, -1, -1, -1
    };

    /** Double-width modulus limbs, least significant first. */
    public static final int[] MODULUS_LIMBS =
    {
        46280809, 13606, 1, 0, 0, 0, 0,
        -13606, -3, -1, -1, -1, -1, -1
    };

    public static final int[] NEG_MODULUS_LIMBS =
    {
        -46280809, -13607, -2, -1, -1, -1, -1, 13605, 2
    };

    public static void conditionalReduce(int k, int[] x)
    {
        // A zero k skips the fold. The top limb of MODULUS_COMPLEMENT is all ones, so a value can
        // only reach it when its own top limb is -1. That cheap test guards the full gte
        // comparison here and throughout the class.
        if (k != 0 && Nat224.mul33WordAdd(MODULUS_SMALL, k, x, 0) != 0 ||
                x[6] == NEG_ONE_LIMB && Nat224.gte(x, MODULUS_COMPLEMENT))
        {
            Nat.add33To(7, MODULUS_SMALL, x);
        }
    }

    /** Applies the square-and-reduce step n times. */
    public static void powSquare(int[] x, int n, int[] z)
    {
        int[] tmp = Nat224.createExt();
        Nat224.square(x, tmp);
        mulPlain(tmp, z);

        // An n of 1 or less gives a single squaring; each further pass squares z again.
        while (--n > 0)
        {
            Nat224.square(z, tmp);
            mulPlain(tmp, z);
        }
    }

    public static void square(int[] x, int[] z)
    {
        // Computes x + 1. A carry out of the seventh limb also triggers the correction.
        if (Nat.inc(7, x, z) != 0 ||
                z[6] == NEG_ONE_LIMB && Nat224.gte(z, MODULUS_COMPLEMENT))
        {
            Nat.add33To(7, MODULUS_SMALL, z);
        }
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        // Computes the sum x + y, with at most one correction.
        if (Nat224.add(x, y, z) != 0 ||
                z[6] == NEG_ONE_LIMB && Nat224.gte(z, MODULUS_COMPLEMENT))
        {
            Nat.add33To(7, MODULUS_SMALL, z);
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat224.fromBigInteger(x);
        if (z[6] == NEG_ONE_LIMB && Nat224.gte(z, MODULUS_COMPLEMENT))
        {
            Nat.add33To(7, MODULUS_SMALL, z);
        }
        return z;
    }

    public static void invert(int[] x, int[] z)
    {
        if (Nat224.isZero(x))
        {
            Nat224.zero(z);
        }
        else
        {
            // Zero maps to zero, keeping the result below MODULUS_COMPLEMENT; any other x becomes
            // MODULUS_COMPLEMENT minus x.
            Nat224.sub(MODULUS_COMPLEMENT, x, z);
        }
    }

    public static void multiplyThenSquare(int[] x, int[] y, int[] z)
    {
        int[] tmp = Nat224.createExt();
        Nat224.mul(x, y, tmp);
        mulPlain(tmp, z);
    }

    public static void halve(int[] x, int[] z)
    {
        if ((x[0] & 1) == 0){
            Nat.shiftDownBit(7, x, 0, z);
            return;
        }
        // An odd x is made even by adding MODULUS_COMPLEMENT. The carry tih is shifted back in as
        // the top bit, so no bit of the sum is lost.
        int tih = Nat224.add(x, MODULUS_COMPLEMENT, z);
        Nat.shiftDownBit(7, z, tih);
        return;
    }

    public static void reduceProduct(int[] zz, int[] xx, int[] yy)
    {
        // On a carry, or on a value reaching MODULUS_LIMBS, the nine NEG_MODULUS_LIMBS are added
        // as the correction, and incAt runs their carry through the remaining limbs.
        if (Nat.add(14, zz, xx, yy) !=0 ||
                yy[13] == NEG_ONE_LIMB && Nat.gte(14, yy, MODULUS_LIMBS))
        {
           int cuy = Nat.addTo(NEG_MODULUS_LIMBS.length, NEG_MODULUS_LIMBS,yy);
            if (cuy != 0)
            {
                Nat.incAt(14, yy, NEG_MODULUS_LIMBS.length);
            }
        }
    }

    public static void reduceSquare(int[] xx, int[] x, int[] z)
    {
        // Applies the same correction as reduceProduct after adding the product of xx and x into
        // z.
        if (Nat224.mulAddTo(xx, x, z) != 0 ||
                z[13] == NEG_ONE_LIMB && Nat.gte(14, z, MODULUS_LIMBS))
        {
            int cuy = Nat.addTo(NEG_MODULUS_LIMBS.length, NEG_MODULUS_LIMBS,z);
            if (cuy != 0)
            {
                Nat.incAt(14, z, NEG_MODULUS_LIMBS.length);
            }
        }
    }

    /** Reduces the 14-limb value x into the 7-limb result z. */
    public static void mulPlain(int[] x, int[] z)
    {
        // Combines the high seven limbs, scaled through mul33Add with MODULUS_SMALL, with the low
        // seven into z. The returned carry c is folded in once more before the final check.
        long c = Nat224.mul33Add(MODULUS_SMALL, x, 7, x, 0, z, 0);
        if (Nat224.mul33DWordAdd(MODULUS_SMALL, c, z, 0) != 0 ||
                z[6] == NEG_ONE_LIMB && Nat224.gte(z, MODULUS_COMPLEMENT))
        {
            Nat.add33To(7, MODULUS_SMALL, z);
        }
    }

    public static void squareCopy(int[] x, int[] z)
    {
        int[] tmp = Nat224.createExt();
        Nat224.square(x, tmp);
        mulPlain(tmp, z);
    }

    public static void neg(int[] x, int[] z)
    {
        if (Nat.shiftUpBit(7, x, 0, z) != 0 ||
                z[6] == NEG_ONE_LIMB && Nat224.gte(z, MODULUS_COMPLEMENT))
        {
            Nat.add33To(7, MODULUS_SMALL, z);
        }
    }

    public static void mulReduce(int[] xx, int[] x, int[] z)
    {
        // On a borrow, NEG_MODULUS_LIMBS is subtracted and any further borrow is passed up through
        // decAt, mirroring reduceProduct.
        if (Nat.sub(14, xx, x, z) != 0)
        {
            if (Nat.subFrom(NEG_MODULUS_LIMBS.length, NEG_MODULUS_LIMBS,z) != 0)
            {
                Nat.decAt(14, z, NEG_MODULUS_LIMBS.length);
            }
        }
    }

    public static void conditionalSubtract(int[] x, int[] y, int[] z)
    {
        // On a borrow, sub33From with MODULUS_SMALL is applied to the wrapped difference.
        if(Nat224.sub(x, y, z) != 0
        ) {
                Nat.sub33From(7, MODULUS_SMALL, z);
        }
    }
}
