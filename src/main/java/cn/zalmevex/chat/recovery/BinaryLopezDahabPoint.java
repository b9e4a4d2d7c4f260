/*
 * Elliptic-curve group operations for points whose coordinates are Secp224k1FieldElement values.
 * The arithmetic runs directly on their int limb arrays through SecP224K1Field and Nat224, and
 * intermediate values live in a few scratch arrays that are reused under several names. add and
 * twice keep the projective Z in zs[0] and skip multiplications when a Z equals one. threeTimes
 * and twicePlus are built from twice and add. New points built by add, twice and negate take this
 * point's withCompression flag.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Field;
import org.bouncycastle.math.raw.Nat;
import org.bouncycastle.math.raw.Nat224;

/**
 * Point on a 224-bit prime-field curve in Jacobian coordinates, using word-array field arithmetic.
 */
public class BinaryLopezDahabPoint
    extends ECPoint.AbstractFp
{
    public BinaryLopezDahabPoint(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        this(curve, x, y, false);
    }

    /**
     * Rejects a point with exactly one null coordinate. Both null is allowed.
     */
    public BinaryLopezDahabPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression)
    {
        super(curve, x, y);

        boolean infCoords = (x == null);
        if (infCoords != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.withCompression = withCompression;
    }

    /**
     * Takes the Z coordinates as given, without the null-pairing check the other constructor
     * makes.
     */
    public BinaryLopezDahabPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression)
    {
        super(curve, x, y, zs);

        this.withCompression = withCompression;
    }

    @Override
    public ECPoint add(ECPoint b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }
        // This is reference equality only. An equal but distinct point reaches the H == 0 branch
        // below, which also doubles.
        if (this == b)
        {
            return this.twice();
        }

        ECCurve curve = this.getCurve();

        // Both points must hold Secp224k1FieldElement coordinates. Any other element type throws
        // ClassCastException here.
        Secp224k1FieldElement X1 = (Secp224k1FieldElement)this.x;
        Secp224k1FieldElement Y1 = (Secp224k1FieldElement)this.y;
        Secp224k1FieldElement X2 = (Secp224k1FieldElement)b.getXCoord();
        Secp224k1FieldElement Y2 = (Secp224k1FieldElement)b.getYCoord();

        Secp224k1FieldElement Z1 = (Secp224k1FieldElement)this.zs[0];
        Secp224k1FieldElement Z2 = (Secp224k1FieldElement)b.getZCoord(0);

        // tt1 is double width because it later holds the unreduced product S1·(−H³) for
        // multiplyAddToExt. t2 serves as U2 and then as R. t3 serves as S2, then H², then V. So
        // the order of writes below must be kept.
        int[] tt1 = Nat224.createExt();
        int[] t2 = Nat224.create();
        int[] t3 = Nat224.create();
        int[] t4 = Nat224.create();

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        // U2 = X2·Z1² and S2 = Y2·Z1³ bring b onto this point's Z. When Z1 is one, b's limb arrays
        // are used directly and are only read.
        if (Z1IsOne)
        {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        }
        else
        {
            S2 = t3;
            SecP224K1Field.square(Z1.limbs, S2);

            U2 = t2;
            SecP224K1Field.multiply(S2, X2.limbs, U2);

            SecP224K1Field.multiply(S2, Z1.limbs, S2);
            SecP224K1Field.multiply(S2, Y2.limbs, S2);
        }

        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        // The mirror step: U1 = X1·Z2² and S1 = Y1·Z2³. When Z2 is not one, U1 lives in tt1 and S1
        // lives in t4.
        if (Z2IsOne)
        {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        }
        else
        {
            S1 = t4;
            SecP224K1Field.square(Z2.limbs, S1);

            U1 = tt1;
            SecP224K1Field.multiply(S1, X1.limbs, U1);

            SecP224K1Field.multiply(S1, Z2.limbs, S1);
            SecP224K1Field.multiply(S1, Y1.limbs, S1);
        }

        int[] H = Nat224.create();
        SecP224K1Field.subtract(U1, U2, H);

        // R overwrites t2, which held U2. U2 is not read after H has been computed.
        int[] R = t2;
        SecP224K1Field.subtract(S1, S2, R);

        // Equal x coordinates: the sum is either a doubling or infinity
        if (Nat224.isZero(H))
        {
            if (Nat224.isZero(R))
            {
                return this.twice();
            }
            return curve.getInfinity();
        }

        int[] HSquared = t3;
        SecP224K1Field.square(H, HSquared);

        int[] G = Nat224.create();
        SecP224K1Field.multiply(HSquared, H, G);

        int[] V = t3;
        SecP224K1Field.multiply(HSquared, U1, V);

        // After the negation G holds −H³, and tt1 receives S1·(−H³) unreduced.
        SecP224K1Field.negate(G, G);
        Nat224.mul(S1, G, tt1);

        // G becomes V + V + (−H³) = 2V − H³. addBothTo returns a carry word, which reduce32 folds
        // back into the field.
        SecP224K1Field.reduce32(Nat224.addBothTo(V, V, G), G);

        // X3 = R² − (2V − H³). It reuses t4, because S1 is only needed in tt1 from here on.
        Secp224k1FieldElement X3 = new Secp224k1FieldElement(t4);
        SecP224K1Field.square(R, X3.limbs);
        SecP224K1Field.subtract(X3.limbs, G, X3.limbs);

        // Y3 = (V − X3)·R + S1·(−H³). The sum is accumulated in the double-width tt1 and reduced
        // once.
        Secp224k1FieldElement Y3 = new Secp224k1FieldElement(G);
        SecP224K1Field.subtract(V, X3.limbs, Y3.limbs);
        SecP224K1Field.multiplyAddToExt(Y3.limbs, R, tt1);
        SecP224K1Field.reduce(tt1, Y3.limbs);

        // Z3 = H·Z1·Z2, skipping any factor equal to one. For example, two affine inputs give Z3 =
        // H.
        Secp224k1FieldElement Z3 = new Secp224k1FieldElement(H);
        if (!Z1IsOne)
        {
            SecP224K1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }
        if (!Z2IsOne)
        {
            SecP224K1Field.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        ECFieldElement[] zs = { Z3 };

        return new BinaryLopezDahabPoint(curve, X3, Y3, zs, this.withCompression);
    }

    @Override
    public ECPoint detach()
    {
        // The detached copy has affine coordinates, no curve, and withCompression false through
        // the three-argument constructor.
        return new BinaryLopezDahabPoint(null, this.getAffineXCoord(), this.getAffineYCoord());
    }

    @Override
    public ECPoint threeTimes()
    {
        // Both cases return this point itself: three times infinity is infinity, and with y = 0
        // the doubling is infinity, so the sum is the point again.
        if (this.isInfinity() || this.y.isZero())
        {
            return this;
        }

        // Double when Y1 == 0 results in infinity
        return this.twice().add(this);
    }

    /**
     * Computes twice this point plus the given point.
     */
    @Override
    public ECPoint twicePlus(ECPoint other)
    {
        // Reference equality gives 3P through threeTimes.
        if (this == other)
        {
            return this.threeTimes();
        }
        if (isInfinity())
        {
            return other;
        }
        if (other.isInfinity())
        {
            return this.twice();
        }

        // With y = 0, twice() is infinity, so 2P + other is just other.
        if (this.y.isZero())
        {
            return other;
        }

        return this.twice().add(other);
    }

    @Override
    public ECPoint twice()
    {
        if (isInfinity())
        {
            return this;
        }

        ECCurve curve = this.getCurve();
        Secp224k1FieldElement Y1 = (Secp224k1FieldElement)this.y;
        // A zero y makes the doubling infinity.
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }

        Secp224k1FieldElement X1 = (Secp224k1FieldElement)this.x;
        Secp224k1FieldElement Z1 = (Secp224k1FieldElement)this.zs[0];

        int[] t1 = Nat224.create();
        int[] t2 = Nat224.create();
        int[] t3 = Nat224.create();
        int[] t4 = Nat224.create();

        // t3 = Y² and t4 = Y⁴.
        SecP224K1Field.square(Y1.limbs, t3);
        SecP224K1Field.square(t3, t4);

        boolean Z1IsOne = Z1.isOne();
        int[] Z1Precomp = Z1.limbs;
        // When Z1 is one its square is also one, so the limbs are reused and no square is taken.
        if (!Z1IsOne)
        {
            SecP224K1Field.square(Z1Precomp, t2);
            Z1Precomp = t2;
        }

        // M = 3X² equals 3X² + aZ⁴ because the curve's a is zero. addBothTo(t2,
        // t2, t2) triples t2.
        SecP224K1Field.subtract(X1.limbs, Z1Precomp, t1);
        SecP224K1Field.square(X1.limbs, t2);
        SecP224K1Field.reduce32(Nat224.addBothTo(t2, t2, t2), t2);

        // t3 = 4·X·Y², formed by a multiply and then a 2-bit left shift, with the carried-out bits
        // folded in by reduce32.
        SecP224K1Field.multiply(t3, X1.limbs, t3);
        SecP224K1Field.reduce32(Nat.shiftUpBits(7, t3, 2, 0), t3);

        // t1 = 8·Y⁴, shifted 3 bits from t4 into t1.
        SecP224K1Field.reduce32(Nat.shiftUpBits(7, t4, 3, 0, t1), t1);

        // X3 = M² − 2·(4XY²), with M in t2. It reuses t4, because Y⁴ now lives in t1.
        Secp224k1FieldElement X3 = new Secp224k1FieldElement(t4);
        SecP224K1Field.square(t2, X3.limbs);
        SecP224K1Field.subtract(X3.limbs, t3, X3.limbs);
        SecP224K1Field.subtract(X3.limbs, t3, X3.limbs);

        // Y3 = M·(4XY² − X3) − 8Y⁴.
        Secp224k1FieldElement Y3 = new Secp224k1FieldElement(t3);
        SecP224K1Field.subtract(t3, X3.limbs, Y3.limbs);
        SecP224K1Field.multiply(Y3.limbs, t2, Y3.limbs);
        SecP224K1Field.subtract(Y3.limbs, t1, Y3.limbs);

        Secp224k1FieldElement Z3 = new Secp224k1FieldElement(t2);
        SecP224K1Field.twice(Y1.limbs, Z3.limbs);
        if (!Z1IsOne)
        {
            SecP224K1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        return new BinaryLopezDahabPoint(curve, X3, Y3, new ECFieldElement[] { Z3 }, this.withCompression);
    }

    @Override
    public ECPoint negate()
    {
        if (this.isInfinity())
        {
            return this;
        }

        // Negation changes only y. X and the Z array are handed over unchanged.
        return new BinaryLopezDahabPoint(curve, this.x, this.y.negate(), this.zs, this.withCompression);
    }
}
