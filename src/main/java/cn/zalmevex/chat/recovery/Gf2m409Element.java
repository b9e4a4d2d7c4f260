/*
 * Implements Bouncy Castle's ECFieldElement for the 409-bit binary field, holding an element as a
 * seven-word long array and passing every arithmetic step to SecT409Field. Each operation
 * allocates a fresh result array and leaves its operands untouched. negate, and squarePow with a
 * count below one, return this. Because the field has characteristic two, subtraction equals
 * addition and negation is the identity. The accessors report a trinomial with m = 409 and k1 =
 * 87, the same shape that BinaryFieldId's two-argument constructor encodes.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.util.Arrays;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT409Field;
import org.bouncycastle.math.raw.Nat448;
import org.bouncycastle.math.raw.Nat;

public class Gf2m409Element extends ECFieldElement
{
    /**
     * Seven 64-bit words from Nat448, 448 bits in all, with the lowest bits in word 0, as
     * testBitZero relies on.
     */
    public long[] x;

    public Gf2m409Element()
    {
        // Nat448.create64 returns a zeroed array, so this is the field's zero element.
        this.x = Nat448.create64();
    }

    public Gf2m409Element(BigInteger x)
    {
        // Accepts only 0 through 2^409 - 1: 2^409 has bitLength 410 and is rejected, while 2^409 -
        // 1 passes.
        if (x == null || x.signum() < 0 || x.bitLength() > 409)
        {
            throw new IllegalArgumentException("x value invalid for SecT409FieldElement");
        }

        this.x = SecT409Field.fromBigInteger(x);
    }

    public Gf2m409Element(long[] x)
    {
        // The array is kept by reference, not copied, so later writes to it by the caller change
        // this element.
        this.x = x;
    }

    // is one
    @Override
    public boolean isOne()
    {
        return Nat448.isOne64(x);
    }

    // is zero
    @Override
    public boolean isZero()
    {
        return Nat448.isZero64(x);
    }

    // lowest bit set
    @Override
    public boolean testBitZero()
    {
        return (x[0] & 1L) != 0;
    }

    // value as BigInteger
    @Override
    public BigInteger toBigInteger()
    {
        return Nat448.toBigInteger64(x);
    }

    // field name
    @Override
    public String getFieldName()
    {
        return "SecT409Field";
    }

    // field size in bits
    @Override
    public int getFieldSize()
    {
        return 409;
    }

    // add
    @Override
    public ECFieldElement add(ECFieldElement b)
    {
        long[] z = Nat448.create64();
        // The cast means an operand of any other ECFieldElement class throws ClassCastException;
        // the same holds in every method below that casts its arguments.
        SecT409Field.add(x, ((Gf2m409Element)b).x, z);
        return new Gf2m409Element(z);
    }

    // add one
    @Override
    public ECFieldElement addOne()
    {
        long[] z = Nat448.create64();
        SecT409Field.addOne(x, z);
        return new Gf2m409Element(z);
    }

    // subtract
    @Override
    public ECFieldElement subtract(ECFieldElement b)
    {
        // Addition and subtraction are identical in a characteristic 2 field
        return add(b);
    }

    // multiply
    @Override
    public ECFieldElement multiply(ECFieldElement b)
    {
        long[] z = Nat448.create64();
        SecT409Field.multiply(x, ((Gf2m409Element)b).x, z);
        return new Gf2m409Element(z);
    }

    // multiply minus product
    @Override
    public ECFieldElement multiplyMinusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y)
    {
        // Multiplication and multiply-subtract are identical in a characteristic 2 field
        return multiplyPlusProduct(b, x, y);
    }

    // multiply plus product
    @Override
    public ECFieldElement multiplyPlusProduct(ECFieldElement b, ECFieldElement x, ECFieldElement y)
    {
        long[] ax = this.x, bx = ((Gf2m409Element)b).x, xx = ((Gf2m409Element)x).x, yx = ((Gf2m409Element)y).x;

        // Thirteen words, 832 bits, hold an unreduced product of up to 817 bits. Both products are
        // accumulated here so that a*b + x*y needs only one reduction.
        long[] uv = Nat.create64(13);

        SecT409Field.multiplyAddToExt(ax, bx, uv);
        SecT409Field.multiplyAddToExt(xx, yx, uv);

        long[] z = Nat448.create64();
        SecT409Field.reduce(uv, z);
        return new Gf2m409Element(z);
    }

    // divide: multiply by the inverse of b
    @Override
    public ECFieldElement divide(ECFieldElement b)
    {
        // Costs a full field inversion followed by a multiplication.
        return multiply(b.invert());
    }

    // negate: identity in a characteristic 2 field
    @Override
    public ECFieldElement negate()
    {
        // Since -a equals a in this field, the same instance is returned without a copy.
        return this;
    }

    // square
    @Override
    public ECFieldElement square()
    {
        long[] z = Nat448.create64();
        SecT409Field.square(x, z);
        return new Gf2m409Element(z);
    }

    // square minus product
    @Override
    public ECFieldElement squareMinusProduct(ECFieldElement x, ECFieldElement y)
    {
        // Squaring and square-subtract are identical in a characteristic 2 field
        return squarePlusProduct(x, y);
    }

    // square plus product
    @Override
    public ECFieldElement squarePlusProduct(ECFieldElement x, ECFieldElement y)
    {
        long[] ax = this.x, xx = ((Gf2m409Element)x).x, yx = ((Gf2m409Element)y).x;

        long[] uv = Nat.create64(13);
        // a squared and x*y are summed in the double-width buffer and then reduced once, as in
        // multiplyPlusProduct.
        SecT409Field.squareAddToExt(ax, uv);
        SecT409Field.multiplyAddToExt(xx, yx, uv);

        long[] z = Nat448.create64();
        SecT409Field.reduce(uv, z);
        return new Gf2m409Element(z);
    }

    // repeated squaring
    @Override
    public ECFieldElement squarePow(int pow)
    {
        // pow n computes a^(2^n); for example pow 3 gives a^8. Zero or negative counts return the
        // element itself.
        if (pow < 1)
        {
            return this;
        }

        long[] z = Nat448.create64();
        SecT409Field.squareN(x, pow, z);
        return new Gf2m409Element(z);
    }

    // invert
    @Override
    public ECFieldElement invert()
    {
        long[] z = Nat448.create64();
        SecT409Field.invert(x, z);
        return new Gf2m409Element(z);
    }

    // square root
    @Override
    public ECFieldElement sqrt()
    {
        long[] z = Nat448.create64();
        SecT409Field.sqrt(x, z);
        return new Gf2m409Element(z);
    }

    public int getRepresentation()
    {
        return 2;
    }

    public int getM()
    {
        return 409;
    }

    /**
     * k1 = 87 with k2 = k3 = 0 describes the reduction trinomial together with m = 409.
     */
    public int getK1()
    {
        return 87;
    }

    public int getK2()
    {
        return 0;
    }

    public int getK3()
    {
        return 0;
    }

    @Override
    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof Gf2m409Element))
        {
            return false;
        }

        Gf2m409Element o = (Gf2m409Element)other;
        // Compares all seven words, so two elements built from different arrays with the same
        // value are equal.
        return Nat448.eq64(x, o.x);
    }

    @Override
    public int hashCode()
    {
        // The hash covers words 0 through 6, the same words equals compares, so equal elements
        // always hash alike.
        return 0x3e68e7 ^ Arrays.hashCode(x, 0, 7);
    }
}
