/*
 * Represents an element of the prime field under the secp160r1 curve as five 32-bit words and
 * delegates arithmetic to SecP160R1Field. Every operation allocates a fresh word array for its
 * result and wraps it in a new element; the other operand must also be a Prime160FieldElement.
 * Division and inversion go through Mod.invert against the prime, and sqrt builds a candidate by
 * an exponent chain and checks it by squaring.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.ec.custom.sec.SecP160R1Field;
import org.bouncycastle.math.ec.custom.sec.SecP160R1Curve;
import org.bouncycastle.util.Arrays;

public class Prime160FieldElement extends ECFieldElement
{
    /**
     * Modulus q of secp160r1; values accepted from a BigInteger must lie in [0, PRIME).
     */
    public static final BigInteger PRIME = SecP160R1Curve.q;
    public int[] x;

    public Prime160FieldElement()
    {
        x = Nat160.create();
    }

    public Prime160FieldElement(BigInteger bigInteger)
    {
        if (bigInteger == null || bigInteger.signum() < 0 || bigInteger.compareTo(PRIME) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP160R1FieldElement");
        }
        x = SecP160R1Field.fromBigInteger(bigInteger);
    }

    public Prime160FieldElement(int[] x)
    {
        // Keeps the given array itself, so later changes to it change this element; it should hold
        // a reduced five-word value.
        this.x = x;
    }

    @Override
    public ECFieldElement add(ECFieldElement ecFieldElement)
    {
        int[] z = Nat160.create();
        // A different ECFieldElement subclass fails here with ClassCastException.
        SecP160R1Field.add(x, ((Prime160FieldElement)ecFieldElement).x, z);
        return new Prime160FieldElement(z);
    }

    @Override
    public ECFieldElement addOne()
    {
        int[] z = Nat160.create();
        SecP160R1Field.addOne(x, z);
        return new Prime160FieldElement(z);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement ecFieldElement)
    {
        int[] z = Nat160.create();
        SecP160R1Field.subtract(x, ((Prime160FieldElement)ecFieldElement).x, z);
        return new Prime160FieldElement(z);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement ecFieldElement)
    {
        int[] z = Nat160.create();
        SecP160R1Field.multiply(x, ((Prime160FieldElement)ecFieldElement).x, z);
        return new Prime160FieldElement(z);
    }

    @Override
    public ECFieldElement divide(ECFieldElement ecFieldElement)
    {
        // z = inverse of the divisor modulo the prime, then z * x
        int[] z = Nat160.create();
        // The prime is converted to words on each call; the multiply then overwrites the inverse
        // in z with the product.
        Mod.invert(Nat160.fromBigInteger(PRIME), ((Prime160FieldElement)ecFieldElement).x, z);
        SecP160R1Field.multiply(z, x, z);
        return new Prime160FieldElement(z);
    }

    @Override
    public ECFieldElement negate()
    {
        int[] z = Nat160.create();
        SecP160R1Field.negate(x, z);
        return new Prime160FieldElement(z);
    }

    @Override
    public ECFieldElement square()
    {
        int[] z = Nat160.create();
        SecP160R1Field.square(x, z);
        return new Prime160FieldElement(z);
    }

    @Override
    public ECFieldElement invert()
    {
        int[] z = Nat160.create();
        Mod.invert(Nat160.fromBigInteger(PRIME), x, z);
        return new Prime160FieldElement(z);
    }

    @Override
    public ECFieldElement sqrt()
    {
        int[] t = this.x;
        // Zero and one are their own square roots and are returned without computation.
        if (Nat160.isOne(t) || Nat160.isZero(t))
        {
            return this;
        }

        int[] t0 = t;

        // candidate root by a fixed chain of squarings and multiplications
        int[] t1 = Nat160.create();
        SecP160R1Field.square(t0, t1);
        // t1 = x^3 = x^(2^2-1); each squareN(k) followed by a multiply doubles the run of one bits
        // in the exponent, giving x^(2^4-1), x^(2^8-1) and so on up to x^(2^128-1) in t1.
        SecP160R1Field.multiply(t1, t0, t1);

        int[] t2 = Nat160.create();
        SecP160R1Field.squareN(t1, 2, t2);
        SecP160R1Field.multiply(t2, t1, t2);

        SecP160R1Field.squareN(t2, 4, t1);
        SecP160R1Field.multiply(t1, t2, t1);

        SecP160R1Field.squareN(t1, 8, t2);
        SecP160R1Field.multiply(t2, t1, t2);

        SecP160R1Field.squareN(t2, 16, t1);
        SecP160R1Field.multiply(t1, t2, t1);

        SecP160R1Field.squareN(t1, 32, t2);
        SecP160R1Field.multiply(t2, t1, t2);

        SecP160R1Field.squareN(t2, 64, t1);
        SecP160R1Field.multiply(t1, t2, t1);

        SecP160R1Field.square(t1, t2);
        SecP160R1Field.multiply(t2, t0, t2);
        // t2 becomes x^(2^129-1), and 29 further squarings raise it to x^((2^129-1)·2^29).
        SecP160R1Field.squareN(t2, 29, t2);

        // the candidate is a root only if its square equals x
        SecP160R1Field.square(t2, t1);
        if (Nat160.eq(t0, t1))
        {
            return new Prime160FieldElement(t2);
        }

        // Reached when the candidate squared is not x, meaning x has no square root in the field.
        return null;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof Prime160FieldElement))
        {
            return false;
        }

        Prime160FieldElement o = (Prime160FieldElement)other;
        return Nat160.eq(x, o.x);
    }

    @Override
    public int hashCode()
    {
        // Hashes the five words and mixes in the prime's hash, consistent with equals comparing
        // the words.
        return PRIME.hashCode() ^ Arrays.hashCode(x, 0, 5);
    }

    @Override
    public String getFieldName()
    {
        return "SecP160R1Field";
    }

    @Override
    public int getFieldSize()
    {
        // Bit length of the prime, 160 here.
        return PRIME.bitLength();
    }

    @Override
    public boolean isOne()
    {
        return Nat160.isOne(x);
    }

    @Override
    public boolean isZero()
    {
        return Nat160.isZero(x);
    }

    @Override
    public boolean testBitZero()
    {
        // Bit 0 of the integer value, that is whether it is odd.
        return Nat160.getBit(x, 0) == 1;
    }

    @Override
    public BigInteger toBigInteger()
    {
        return Nat160.toBigInteger(x);
    }
}
