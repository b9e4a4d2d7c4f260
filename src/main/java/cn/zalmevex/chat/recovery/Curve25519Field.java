/*
 * Modular arithmetic on 8-limb int arrays against MODULUS_LIMBS, with 16-limb double-width values
 * handled against WRAP_LIMBS. Limbs are stored least significant first and read as unsigned
 * through MASK_32. Full products and squares go into a 16-limb temporary, and squareAndDouble
 * brings them back to 8 limbs. Several single-width methods end the same way: they compare with
 * MODULUS_LIMBS and apply addModulusTerm once. Results go into a caller-supplied array or update z
 * in place, except in fromBigInteger, which returns a new array.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat256;

public class Curve25519Field {
    public static final int REDUCTION_CONST = 19;
    public static final long MASK_32 = 0xffffffffL;

    /** Modulus limbs, least significant first. */
    public static final int[] MODULUS_LIMBS =
    {
        0xffffffed, 0xffffffff, 0xffffffff, 0xffffffff,
        0xffffffff, 0xffffffff, 0xffffffff, 0x7fffffff
    };

    /** Double-width wrapping constant, least significant limb first. */
    public static final int[] WRAP_LIMBS =
    {
        0x00000169, 0, 0, 0,
        0, 0, 0, 0,
        0xffffffed, 0xffffffff, 0xffffffff, 0xffffffff,
        0xffffffff, 0xffffffff, 0xffffffff, 0x3fffffff
    };

    public static final int MAX_POSITIVE_INT = 0x7fffffff;

    /** Adds {@link #WRAP_LIMBS} to the 16-limb value z in place; returns the carry. */
    public static int addWrap(int[] z)
    {
        long c = (z[0] & MASK_32) + (WRAP_LIMBS[0] & MASK_32);
        z[0] = (int)c;
        c >>= 32;
        if (c != 0) { c = Nat.incAt(8, z, 1); }
        // WRAP_LIMBS[8] is 2^32 minus 19, so adding it is done here as subtracting
        // REDUCTION_CONST. The spare 2^32 and the all-ones limbs 9 to 14 pass a single carry
        // straight up and leave those limbs unchanged; that carry is the +1 added at limb 15. A
        // nonzero c at this point can only be a borrow, so decAt handles it.
        c += (z[8] & MASK_32) - REDUCTION_CONST;
        z[8] = (int)c;
        c >>= 32;
        if (c != 0) { c = Nat.decAt(15, z, 9); }
        c += (z[15] & MASK_32) + ((WRAP_LIMBS[15] + 1) & MASK_32);
        z[15] = (int)c;
        c >>= 32;
        return (int)c;
    }

    /** Adds 19 to the low limb and subtracts 2^31 from the top limb, in place; returns the carry. */
    public static int addModulusTerm(int[] z)
    {
        long c = (z[0] & MASK_32) + REDUCTION_CONST;
        z[0] = (int)c;
        c >>= 32;
        if (c != 0) { c = Nat.incAt(7, z, 1); }
        c += (z[7] & MASK_32) - 0x80000000L;
        z[7] = (int)c;
        c >>= 32;
        return (int)c;
    }

    /** Subtracts {@link #WRAP_LIMBS} from the 16-limb value z in place; returns the borrow. */
    public static int subWrap(int[] z)
    {
        long c = (z[0] & MASK_32) - (WRAP_LIMBS[0] & MASK_32);
        z[0] = (int)c;
        c >>= 32;
        if (c != 0) { c = Nat.decAt(8, z, 1); }
        // This mirrors the single-argument addWrap. Limb 8 gets 19 added and limb 15 loses one
        // extra, and a carry out of limb 8 is passed up by incAt.
        c += (z[8] & MASK_32) + REDUCTION_CONST;
        z[8] = (int)c;
        c >>= 32;
        if (c != 0) { c = Nat.incAt(15, z, 9); }
        c += (z[15] & MASK_32) - ((WRAP_LIMBS[15] + 1) & MASK_32);
        z[15] = (int)c;
        c >>= 32;
        return (int)c;
    }

    /** Subtracts 19 from the low limb and adds 2^31 to the top limb, in place; returns the carry. */
    public static int subModulusTerm(int[] z)
    {
        long c = (z[0] & MASK_32) - REDUCTION_CONST;
        z[0] = (int)c;
        c >>= 32;
        if (c != 0) { c = Nat.decAt(7, z, 1); }
        c += (z[7] & MASK_32) + 0x80000000L;
        z[7] = (int)c;
        c >>= 32;
        return (int)c;
    }

    public static void addWrap(int[] x, int[] y, int[] z)
    {
        Nat.add(16, x, y, z);
        if (Nat.gte(16, z, WRAP_LIMBS))
        {
            subWrap(z);
        }
    }

    public static void subtract(int[] x, int[] y, int[] z)
    {
        if (Nat256.sub(x, y, z) != 0)
        {
            subModulusTerm(z);
        }
    }

    public static void multiply(int[] x, int[] y, int[] z)
    {
        // Computes the sum x + y, then applies at most one correction. For x = y = 1, z is 2.
        Nat256.add(x, y, z);
        if (Nat256.gte(z, MODULUS_LIMBS))
        {
            addModulusTerm(z);
        }
    }

    public static void multiplyPlain(int[] x, int[] y, int[] z){
        // Accumulates the full product into the 16-limb z, so the prior contents of z count toward
        // the result.
        Nat256.mulAddTo(x, y, z);
        if (Nat.gte(16, z, WRAP_LIMBS)){
            subWrap(z);
        };
    }

    public static void square(int[] x, int[] z)
    {
        // Computes x + 1 into z, so 5 gives 6. A result that reaches MODULUS_LIMBS gets the single
        // correction.
        Nat.inc(8, x, z);
        if (Nat256.gte(z, MODULUS_LIMBS))
        {
            addModulusTerm(z);
        }
    }

    public static void squareCopy(int[] x, int[] z){
        int[] tmp = Nat256.createExt();
        Nat256.square(x, tmp);
        squareAndDouble(tmp, z);
    }

    public static void mulWrap(int[] x, int[] y, int[] z){
        if (Nat.sub(16, x, y, z) != 0){
            addWrap(z);
        }
    }

    /** Folds the overflow word x and the top bit of z back into z. */
    public static void mulSmall(int x, int[] z)
    {
        int z7 = z[7];
        // The folded word is the overflow x doubled, plus the top bit of z, times 19. It is added
        // into limbs 0 to 6, and its carry lands on the low 31 bits of z7. For x = 1 with the top
        // bit set, 57 is added.
        z[7] = (z7 & 0x7fffffff) + Nat.addWordTo(7, ((x << 1) | (z7 >>> 31)) * 19, z);
        if (Nat256.gte(z, MODULUS_LIMBS))
        {
            addModulusTerm(z);
        }
    }

    public static void inv(int[] x, int[] z)
    {
        if (Nat256.isZero(x))
        {
            Nat256.zero(z);
            return;
        }
        // Returns MODULUS_LIMBS minus x. Zero is handled first, so the result stays below
        // MODULUS_LIMBS instead of equalling it.
        Nat256.sub(MODULUS_LIMBS, x, z);
    }

    public static void neg(int[] x, int[] z)
    {
        Nat.shiftUpBit(8, x, 0, z);
        if (Nat256.gte(z, MODULUS_LIMBS))
        {
            addModulusTerm(z);
        }
    }

    public static void half(int[] x, int[] z){
        if ((x[0] & 1) == 0){
            Nat.shiftDownBit(8, x, 0, z);
        }else{
            Nat256.add(x, MODULUS_LIMBS, z);
            Nat.shiftDownBit(8, z, 0);
        }
    }

    /** Reduces the 16-limb value x into the 8-limb result z. */
    public static void squareAndDouble(int[] x, int[] z)
    {
        int x7 = x[7];
        // Doubles the high half x[8..15] into z and shifts in the top bit of x7 as the new lowest
        // bit; the next line then adds 19 times the low half and keeps the carry word.
        Nat.shiftUpBit(8, x, 8, x7, z, 0);
        int c = Nat256.mulByWordAddTo(REDUCTION_CONST, x, z);
        c <<= 1;
        int z7 = z[7];
        // Doubles the carry and adds the top bit of z7. Subtracting the top bit of x7 offsets that
        // bit being counted twice: once by the shift and once inside 19 times the low half.
        c += ((z7 >>> 31) - (x7 >>> 31));
        z[7] = (z7 & 0x7FFFFFFF) + Nat.addWordTo(7, c * 19, z);
        if (Nat256.gte(z, MODULUS_LIMBS))
        {
            addModulusTerm(z);
        }
    }

    public static void multiplyThenSquare(int[] x, int[] y, int[] z){
        int[] tmp = Nat256.createExt();
        Nat256.mul(x, y, tmp);
        squareAndDouble(tmp, z);
    }

    /** Applies the square-and-reduce step n times. */
    public static void powSquare(int[] x, int n, int[] z)
    {
        int[] tmp = Nat256.createExt();
        // The first squaring happens before the loop, so an n of 0 or less still squares once, and
        // n = 3 squares three times in all.
        Nat256.square(x, tmp);
        while (true)
        {
            squareAndDouble(tmp, z);
            if (--n <= 0)
            {
                return;
            }
            Nat256.square(z, tmp);
        }
    }

    public static int[] fromBigInteger(BigInteger x)
    {
        int[] z = Nat256.fromBigInteger(x);
        // Keeps subtracting MODULUS_LIMBS until z is below it.
        while (Nat256.gte(z, MODULUS_LIMBS))
        {
            Nat256.subFrom(MODULUS_LIMBS, z);
        }
        return z;
    }
}
