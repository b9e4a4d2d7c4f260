package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP160R2Curve;
import org.bouncycastle.math.ec.custom.sec.SecP160R2Field;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.util.Arrays;

/**
 * Element of the secp160r2/secp160k1 prime field held as five 32-bit words in value, as used by
 * FpPoint and BinaryFieldCurve.
 */
public class BigIntegerFieldElement extends ECFieldElement.AbstractFp
{
    public static final BigInteger PRIME = SecP160R2Curve.q;
    public int[] value;

    public BigIntegerFieldElement(BigInteger x)
    {
        if (x == null || x.signum() < 0 || x.compareTo(PRIME) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP160R2FieldElement");
        }
        value = SecP160R2Field.fromBigInteger(x);
    }

    public BigIntegerFieldElement(int[] value)
    {
        // Keeps the array itself: FpPoint writes results straight into it.
        this.value = value;
    }

    public ECFieldElement add(ECFieldElement b)
    {
        int[] z = Nat160.create();
        SecP160R2Field.add(value, ((BigIntegerFieldElement)b).value, z);
        return new BigIntegerFieldElement(z);
    }

    public ECFieldElement addOne()
    {
        int[] z = Nat160.create();
        SecP160R2Field.addOne(value, z);
        return new BigIntegerFieldElement(z);
    }

    public ECFieldElement subtract(ECFieldElement b)
    {
        int[] z = Nat160.create();
        SecP160R2Field.subtract(value, ((BigIntegerFieldElement)b).value, z);
        return new BigIntegerFieldElement(z);
    }

    public ECFieldElement multiply(ECFieldElement b)
    {
        int[] z = Nat160.create();
        SecP160R2Field.multiply(value, ((BigIntegerFieldElement)b).value, z);
        return new BigIntegerFieldElement(z);
    }

    public ECFieldElement divide(ECFieldElement b)
    {
        int[] z = Nat160.create();
        Mod.invert(Nat160.fromBigInteger(PRIME), ((BigIntegerFieldElement)b).value, z);
        SecP160R2Field.multiply(z, value, z);
        return new BigIntegerFieldElement(z);
    }

    public ECFieldElement negate()
    {
        int[] z = Nat160.create();
        SecP160R2Field.negate(value, z);
        return new BigIntegerFieldElement(z);
    }

    public ECFieldElement square()
    {
        int[] z = Nat160.create();
        SecP160R2Field.square(value, z);
        return new BigIntegerFieldElement(z);
    }

    public ECFieldElement invert()
    {
        int[] z = Nat160.create();
        Mod.invert(Nat160.fromBigInteger(PRIME), value, z);
        return new BigIntegerFieldElement(z);
    }

    public ECFieldElement sqrt()
    {
        // PRIME = 3 mod 4, so a root, if there is one, is x^((PRIME + 1) / 4); null when there is none.
        BigInteger x = toBigInteger();
        BigInteger r = x.modPow(PRIME.shiftRight(2).add(BigInteger.ONE), PRIME);
        return r.multiply(r).mod(PRIME).equals(x) ? new BigIntegerFieldElement(r) : null;
    }

    public boolean equals(Object other)
    {
        return other instanceof BigIntegerFieldElement && Nat160.eq(value, ((BigIntegerFieldElement)other).value);
    }

    public int hashCode()
    {
        return PRIME.hashCode() ^ Arrays.hashCode(value, 0, 5);
    }

    public String getFieldName()
    {
        return "SecP160R2Field";
    }

    public int getFieldSize()
    {
        return PRIME.bitLength();
    }

    public boolean isOne()
    {
        return Nat160.isOne(value);
    }

    public boolean isZero()
    {
        return Nat160.isZero(value);
    }

    public boolean testBitZero()
    {
        return Nat160.getBit(value, 0) == 1;
    }

    public BigInteger toBigInteger()
    {
        return Nat160.toBigInteger(value);
    }
}
