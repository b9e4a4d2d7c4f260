/*
 * Arithmetic on this field element writes into a freshly created limb array and returns a new
 * element, so the operand's limbs are left untouched. The BigInteger constructor range-checks
 * against Q before converting. The int[] constructor adopts the caller's array as given. Binary
 * operations cast their argument to this class and combine limbs through Field224Arithmetic, or
 * through Mod.invert with the modulus complement. sqrt runs a fixed chain of operations and
 * accepts a candidate only if squaring it gives back the input.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Field;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Curve;

/**
 * Element of the prime field modulo Q, stored as an int array of 32-bit limbs handled by Nat224
 * and Field224Arithmetic.
 */
public class Secp224k1FieldElement
    extends ECFieldElement
{
    public static final BigInteger Q = SecP224K1Curve.q;
    /**
     * Seven-limb constant that is multiplied into the first sqrt candidate when that candidate
     * fails its check; the result is the second and last candidate tried.
     */
    public static final int[] SQRT_CONST = { 868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679,
        -1897982644 };

    /**
     * Public and possibly shared: an element built from an int[] holds the caller's array itself,
     * so outside writes change its value.
     */
    public int[] limbs;

    public Secp224k1FieldElement()
    {
        this.limbs = Nat224.create();
    }

    public Secp224k1FieldElement(BigInteger x)
    {
        // Accepts only 0 <= x < Q; null, negative values and Q itself throw
        // IllegalArgumentException.
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP224K1FieldElement");
        }

        this.limbs = Field224Arithmetic.fromBigInteger(x);
    }

    public Secp224k1FieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }

    @Override
    public boolean isZero()
    {
        return Nat224.isZero(limbs);
    }

    @Override
    public boolean isOne()
    {
        return Nat224.isOne(limbs);
    }

    @Override
    public ECFieldElement negate()
    {
        int[] r = Nat224.create();
        // Fills r from this element's limbs through Field224Arithmetic.invert; the result is
        // returned as a new element.
        Field224Arithmetic.invert(limbs, r);
        return new Secp224k1FieldElement(r);
    }

    @Override
    public ECFieldElement addOne()
    {
        int[] r = Nat224.create();
        // Fills r through Field224Arithmetic.square applied to this element's limbs.
        Field224Arithmetic.square(limbs, r);
        return new Secp224k1FieldElement(r);
    }

    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        int[] r = Nat224.create();
        // The argument must be a Secp224k1FieldElement; any other ECFieldElement fails the cast with
        // a ClassCastException.
        Field224Arithmetic.multiply(limbs, ((Secp224k1FieldElement)b).limbs, r);
        return new Secp224k1FieldElement(r);
    }

    @Override
    public ECFieldElement sqrt()
    {
        int[] x = this.limbs;
        // Zero and one are their own square roots (0*0 = 0, 1*1 = 1), so they return this without
        // running the chain.
        if (Nat224.isOne(x) || Nat224.isZero(x))
        {
            return this;
        }

        /*
         * Fixed chain of squarings and products; each candidate root is checked by squaring it
         * and comparing with the original value.
         */
        int[] x1 = x;
        int[] x2 = Nat224.create();
        Field224Arithmetic.squareCopy(x1, x2);
        Field224Arithmetic.multiplyThenSquare(x2, x1, x2);
        Field224Arithmetic.squareCopy(x2, x2);
        Field224Arithmetic.multiplyThenSquare(x2, x1, x2);
        int[] u5 = Nat224.create();
        Field224Arithmetic.squareCopy(x2, u5);
        Field224Arithmetic.multiplyThenSquare(u5, x1, u5);
        int[] u6 = Nat224.create();
        Field224Arithmetic.powSquare(u5, 4, u6);
        Field224Arithmetic.multiplyThenSquare(u6, u5, u6);
        int[] u7 = Nat224.create();
        Field224Arithmetic.powSquare(u6, 3, u7);
        Field224Arithmetic.multiplyThenSquare(u7, x2, u7);
        Field224Arithmetic.powSquare(u7, 8, u7);
        Field224Arithmetic.multiplyThenSquare(u7, u6, u7);
        Field224Arithmetic.powSquare(u7, 4, u6);
        Field224Arithmetic.multiplyThenSquare(u6, u5, u6);
        Field224Arithmetic.powSquare(u6, 19, u5);
        Field224Arithmetic.multiplyThenSquare(u5, u7, u5);

        int[] t1 = Nat224.create();
        Field224Arithmetic.powSquare(u5, 42, t1);
        Field224Arithmetic.multiplyThenSquare(t1, u5, t1);
        Field224Arithmetic.powSquare(t1, 23, u5);
        Field224Arithmetic.multiplyThenSquare(u5, u6, u5);
        Field224Arithmetic.powSquare(u5, 84, u6);
        Field224Arithmetic.multiplyThenSquare(u6, t1, u6);
        Field224Arithmetic.powSquare(u6, 20, u6);
        Field224Arithmetic.multiplyThenSquare(u6, u7, u6);
        Field224Arithmetic.powSquare(u6, 3, u6);
        Field224Arithmetic.multiplyThenSquare(u6, x1, u6);
        Field224Arithmetic.powSquare(u6, 2, u6);
        Field224Arithmetic.multiplyThenSquare(u6, x1, u6);
        Field224Arithmetic.powSquare(u6, 4, u6);
        Field224Arithmetic.multiplyThenSquare(u6, x2, u6);
        Field224Arithmetic.squareCopy(u6, u6);

        Field224Arithmetic.squareCopy(u6, t1);
        // First candidate: it is returned only if its square equals the input limb for limb.
        if (Nat224.eq(x, t1))
        {
            return new Secp224k1FieldElement(u6);
        }

        // Second candidate: the first one times SQRT_CONST, checked the same way.
        Field224Arithmetic.multiplyThenSquare(u6, SQRT_CONST, u6);
        Field224Arithmetic.squareCopy(u6, t1);
        if (Nat224.eq(x, t1))
        {
            return new Secp224k1FieldElement(u6);
        }

        // Neither candidate squares back to x, so the result is null; callers must handle a null
        // root.
        return null;
    }

    @Override
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        // Equality needs the same class and equal limbs, so elements of other ECFieldElement types
        // are never equal to this one.
        if (!(o instanceof Secp224k1FieldElement))
        {
            return false;
        }
        Secp224k1FieldElement other = (Secp224k1FieldElement)o;
        return Nat224.eq(limbs, other.limbs);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        int[] r = Nat224.create();
        Field224Arithmetic.multiplyThenSquare(limbs, ((Secp224k1FieldElement)b).limbs, r);
        return new Secp224k1FieldElement(r);
    }

    @Override
    public ECFieldElement square()
    {
        int[] r = Nat224.create();
        Field224Arithmetic.squareCopy(limbs, r);
        return new Secp224k1FieldElement(r);
    }

    @Override
    public int hashCode()
    {
        // Hashes the first seven limbs, which are the same limbs Nat224.eq compares in equals, so
        // equal elements hash alike; Q's hash is the same for every instance.
        return Q.hashCode() ^ Arrays.hashCode(limbs, 0, 7);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        int[] r = Nat224.create();
        // Computes b's inverse with Mod.invert into r, then combines r with this element's limbs
        // through multiplyThenSquare.
        Mod.invert(Field224Arithmetic.MODULUS_COMPLEMENT, ((Secp224k1FieldElement)b).limbs, r);
        Field224Arithmetic.multiplyThenSquare(r, limbs, r);
        return new Secp224k1FieldElement(r);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        int[] r = Nat224.create();
        // Combines the two limb arrays through Field224Arithmetic.conditionalSubtract into a new
        // result array.
        Field224Arithmetic.conditionalSubtract(limbs, ((Secp224k1FieldElement)b).limbs, r);
        return new Secp224k1FieldElement(r);
    }

    @Override
    public String getFieldName()
    {
        return "SecP224K1Field";
    }

    @Override
    public boolean testBitZero()
    {
        // Reads bit 0 of the lowest limb, which is the parity of the element's integer value.
        return Nat224.getBit(limbs, 0) == 1;
    }

    @Override
    public int getFieldSize()
    {
        // Derived from Q on each call, so it always matches the modulus.
        return Q.bitLength();
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat224.toBigInteger(limbs);
    }

    @Override
    public ECFieldElement invert()
    {
        int[] r = Nat224.create();
        Mod.invert(Field224Arithmetic.MODULUS_COMPLEMENT, limbs, r);
        return new Secp224k1FieldElement(r);
    }
}
