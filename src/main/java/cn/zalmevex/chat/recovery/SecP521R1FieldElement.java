/*
 * Holds a value modulo the SecP521R1 prime Q as 17 little-endian 32-bit words and implements
 * ECFieldElement arithmetic on it. Each arithmetic method allocates a fresh 17-word array, has
 * SecP521R1Field or Mod compute into it, and wraps that array in a new element, so the receiver's
 * words are only read. Division and inversion invert modulo Q with Mod.invert. sqrt raises the
 * value to the power 2^519 and then checks the result by squaring it.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.ec.custom.sec.SecP521R1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.ec.custom.sec.SecP521R1Curve;
import org.bouncycastle.util.Arrays;

/**
 * Element of the SecP521R1 field, held in 17 int words.
 */
public class SecP521R1FieldElement
    extends ECFieldElement
{
    public static final BigInteger Q = SecP521R1Curve.q;

    /**
     * Words are ordered least significant first. Seventeen words give 544 bits, which is enough
     * for a 521-bit value.
     */
    public int[] limbs;

    public SecP521R1FieldElement()
    {
        // Nat.create fills the array with zeros, so the new element is zero.
        this.limbs = Nat.create(17);
    }

    public SecP521R1FieldElement(BigInteger x)
    {
        // Only canonical values 0 ≤ x < Q are accepted. Null, negative values and values of Q or
        // more are rejected before conversion.
        if (x == null || x.signum() < 0 || x.compareTo(Q) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP521R1FieldElement");
        }

        this.limbs = SecP521R1Field.fromBigInteger(x);
    }

    public SecP521R1FieldElement(int[] x)
    {
        // The given array is stored as is and not copied, so later writes to it change this
        // element. Every caller in this class passes a fresh 17-word array.
        this.limbs = x;
    }

    @Override
    public boolean isZero()
    {
        return Nat.isZero(17, limbs);
    }

    @Override
    public boolean isOne()
    {
        return Nat.isOne(17, limbs);
    }

    @Override
    public boolean testBitZero()
    {
        // Bit 0 of the lowest word is the value's parity: 5 gives true and 6 gives false.
        return Nat.getBit(limbs, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat.toBigInteger(17, limbs);
    }

    @Override
    public String getFieldName()
    {
        return "SecP521R1Field";
    }

    @Override
    public int getFieldSize()
    {
        // Q is 2^521 − 1, so its bit length, and the returned size, is 521.
        return Q.bitLength();
    }

    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        int[] z = Nat.create(17);
        // The argument is cast, so a ECFieldElement of another class throws ClassCastException. Each
        // operation writes into a new array and wraps it.
        SecP521R1Field.add(limbs, ((SecP521R1FieldElement)b).limbs, z);
        return new SecP521R1FieldElement(z);
    }

    @Override
    public ECFieldElement addOne()
    {
        int[] z = Nat.create(17);
        SecP521R1Field.addOne(limbs, z);
        return new SecP521R1FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        int[] z = Nat.create(17);
        SecP521R1Field.subtract(limbs, ((SecP521R1FieldElement)b).limbs, z);
        return new SecP521R1FieldElement(z);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        int[] z = Nat.create(17);
        SecP521R1Field.multiply(limbs, ((SecP521R1FieldElement)b).limbs, z);
        return new SecP521R1FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        int[] z = Nat.create(17);
        // Nat.fromBigInteger(521, Q) fills 17 words, the same count as the limbs. The inverse of b
        // goes into z, and the multiply then uses z as both input and output.
        Mod.invert(Nat.fromBigInteger(521, Q), ((SecP521R1FieldElement)b).limbs, z);
        SecP521R1Field.multiply(z, limbs, z);
        return new SecP521R1FieldElement(z);
    }

    @Override
    public ECFieldElement negate()
    {
        int[] z = Nat.create(17);
        SecP521R1Field.negate(limbs, z);
        return new SecP521R1FieldElement(z);
    }

    @Override
    public ECFieldElement square()
    {
        int[] z = Nat.create(17);
        SecP521R1Field.square(limbs, z);
        return new SecP521R1FieldElement(z);
    }

    @Override
    public ECFieldElement invert()
    {
        int[] z = Nat.create(17);
        // Computes the inverse modulo Q in the same way divide does, without the multiply step.
        Mod.invert(Nat.fromBigInteger(521, Q), limbs, z);
        return new SecP521R1FieldElement(z);
    }

    /**
     * return a sqrt root - the routine verifies that the calculation returns the right value - if
     * none exists it returns null.
     */
    @Override
    public ECFieldElement sqrt()
    {
        // Raise this element to the power 2^519

        int[] x = this.limbs;
        // Zero and one are their own square roots, so they are returned unchanged without the 519
        // squarings.
        if (Nat.isZero(17, x) || Nat.isOne(17, x))
        {
            return this;
        }

        int[] x2519 = Nat.create(17);
        int[] t519 = Nat.create(17);
        // With Q = 2^521 − 1, Q ≡ 3 mod 4 and (Q + 1)/4 = 2^519. So 519 squarings give
        // x^((Q+1)/4), the square root whenever x is a square.
        SecP521R1Field.squareN(x, 519, x2519);
        SecP521R1Field.square(x2519, t519);
        // For a non-square, the candidate's square equals −x rather than x, so this comparison
        // sends non-squares to the null return.
        if (Nat.eq(17, x, t519))
        {
            return new SecP521R1FieldElement(x2519);
        }

        return null;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof SecP521R1FieldElement))
        {
            return false;
        }

        // All 17 words are compared, so equal values held in different arrays are equal. hashCode
        // hashes the same 17 words, which keeps the two consistent.
        return Nat.eq(17, limbs, ((SecP521R1FieldElement)other).limbs);
    }

    @Override
    public int hashCode()
    {
        return Q.hashCode() ^ Arrays.hashCode(limbs, 0, 17);
    }
}
