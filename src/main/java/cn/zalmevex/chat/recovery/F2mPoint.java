/*
 * Point arithmetic on binary-field elliptic curves in Bouncy Castle's lambda-projective form: the
 * stored x is X, the stored y is L, and zs[0] holds a single Z. add, twice and twicePlus work on
 * these raw coordinates and return new F2mPoint instances that keep this point's compression flag.
 * getYCoord recovers an ordinary Y on demand. The point with X zero is handled apart everywhere,
 * because its lambda y/x + x is undefined.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

/**
 * Elliptic curve points over F2m
 */
public class F2mPoint
    extends ECPoint.AbstractF2m
{
    /**
     * @param curve base curve
     * @param x x point
     * @param y y point
     */
    public F2mPoint(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        this(curve, x, y, false);
    }

    /**
     * @param curve base curve
     * @param x x point
     * @param y y point
     * @param withCompression true if encode with compression
     */
    public F2mPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression)
    {
        super(curve, x, y);

        // Both null, Bouncy Castle's encoding of infinity, is allowed; only a mismatch is
        // rejected.
        if ((x == null) != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.withCompression = withCompression;
    }

    public F2mPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression)
    {
        // zs must hold the Z coordinate at index 0, because the other methods read zs[0] directly.
        super(curve, x, y, zs);

        this.withCompression = withCompression;
    }

    @Override
    public ECFieldElement getYCoord()
    {
        ECFieldElement X = x, L = y;

        // For infinity and for the X-zero point no lambda conversion applies, so the raw y is
        // returned unchanged.
        if (this.isInfinity() || X.isZero())
        {
            return L;
        }

        // Y is actually Lambda (X + Y/X) here so convert to affine value on the fly
        ECFieldElement Y = L.add(X).multiply(X);

        ECFieldElement Z = zs[0];
        // One division by Z keeps the result on the same Z scale as the raw X; when Z is one it is
        // the affine y.
        if (!Z.isOne())
        {
            Y = Y.divide(Z);
        }

        return Y;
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

        ECCurve eC = this.getCurve();

        ECFieldElement X1 = this.x;
        ECFieldElement X2 = b.getRawXCoord();
        // With this at X zero, a b also at X zero is the same point, so the sum is infinity;
        // otherwise the operands are swapped so the X2-zero branch runs with the roles reversed.
        if (X1.isZero())
        {
            if (X2.isZero())
            {
                return eC.getInfinity();
            }
            return b.add(this);
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];
        ECFieldElement L2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U2 = X2, S2 = L2;
        // Cross-multiplying by the other point's Z puts both points on a common scale: U1 and U2
        // are the X values, S1 and S2 the L values.
        if (!Z1IsOne)
        {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        ECFieldElement U1 = X1, S1 = L1;
        if (!Z2IsOne)
        {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        // In characteristic two addition is subtraction, so B zero means equal x. A zero then
        // means equal lambda and the same point, while equal x with a different lambda means b is
        // the negation.
        ECFieldElement A = S1.add(S2);
        ECFieldElement B = U1.add(U2);
        if (B.isZero())
        {
            if (A.isZero())
            {
                return this.twice();
            }

            return eC.getInfinity();
        }

        ECFieldElement X3, L3, Z3;
        if (X2.isZero())
        {
            // b is the X-zero point, whose lambda does not exist, so this branch uses the affine x
            // and y of this and treats L2 as b's raw y.
            ECPoint p = this.normalize();
            ECFieldElement px = p.getXCoord();
            ECFieldElement py = p.getYCoord();

            ECFieldElement lambda = py.add(L2).divide(px);
            X3 = lambda.square().add(lambda).add(px).addOne();
            if (X3.isZero())
            {
                // A zero X result is returned as X zero, y the square root of b, with the default Z.
                return new F2mPoint(eC, X3, eC.getB().sqrt(), this.withCompression);
            }

            ECFieldElement lambda3 = lambda.multiply(px.add(X3)).add(X3).add(py);
            L3 = lambda3.divide(X3).add(X3);
            Z3 = eC.fromBigInteger(BigIntegerConstants.ONE);
        }
        else
        {
            B = B.square();

            ECFieldElement AU1 = A.multiply(U1);
            ECFieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            if (X3.isZero())
            {
                return new F2mPoint(eC, X3, eC.getB().sqrt(), this.withCompression);
            }

            ECFieldElement ABZ2 = A.multiply(B);
            if (!Z2IsOne)
            {
                ABZ2 = ABZ2.multiply(Z2);
            }

            L3 = AU2.add(B).squarePlusProduct(ABZ2, L1.add(Z1));
            Z3 = ABZ2;
            if (!Z1IsOne)
            {
                Z3 = Z3.multiply(Z1);
            }
        }

        return new F2mPoint(eC, X3, L3, new ECFieldElement[]{ Z3 }, this.withCompression);
    }

    @Override
    public ECPoint detach()
    {
        // The copy has no curve and uses affine coordinates, so Z is dropped; the three-argument
        // constructor also sets the compression flag to false.
        return new F2mPoint(null, this.getAffineXCoord(), this.getAffineYCoord());
    }

    /**
     * Computes twice() plus b; the shortcut below applies only when b's Z coordinate is one.
     */
    @Override
    public ECPoint twicePlus(ECPoint b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this.twice();
        }

        ECCurve eC = this.getCurve();

        ECFieldElement X1 = this.x;
        if (X1.isZero())
        {
            // this at X zero doubles to infinity, so twice() plus b is just b.
            return b;
        }

        ECFieldElement X2 = b.getRawXCoord();
        ECFieldElement Z2 = b.getZCoord(0);

        // The shortcut needs b in affine form and not at X zero; otherwise it falls back to two
        // separate operations.
        if (X2.isZero() || !Z2.isOne())
        {
            return this.twice().add(b);
        }

        ECFieldElement L1 = this.y, Z1 = this.zs[0];
        ECFieldElement L2 = b.getRawYCoord();

        ECFieldElement X1Squared = X1.square(), L1Squared = L1.square();
        ECFieldElement Z1Squared = Z1.square();
        ECFieldElement L1Z1 = L1.multiply(Z1);

        ECFieldElement T = Z1Squared.add(L1Squared).add(L1Z1);
        ECFieldElement L2plus1 = L2.addOne();
        ECFieldElement A = L2.multiply(Z1Squared).add(L1Squared).multiplyPlusProduct(T, X1Squared,
            Z1Squared);
        ECFieldElement X2Z1Squared = X2.multiply(Z1Squared);
        ECFieldElement B = X2Z1Squared.add(T).square();

        if (B.isZero())
        {
            if (A.isZero())
            {
                return b.twice();
            }

            return eC.getInfinity();
        }

        if (A.isZero())
        {
            return new F2mPoint(eC, A, eC.getB().sqrt(), this.withCompression);
        }

        ECFieldElement X3 = A.square().multiply(X2Z1Squared);
        ECFieldElement Z3 = A.multiply(B).multiply(Z1Squared);
        ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

        return new F2mPoint(eC, X3, L3, new ECFieldElement[]{ Z3 }, this.withCompression);

    }

    @Override
    public ECPoint twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        ECCurve eC = this.getCurve();

        ECFieldElement X1 = this.x;
        if (X1.isZero())
        {
            // A point with X == 0 is its own additive inverse
            return eC.getInfinity();
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
        ECFieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();
        ECFieldElement T = L1.square().add(L1Z1).add(Z1Squared);
        // T zero means the doubled point has X zero, so it is rebuilt with y set to the square
        // root of b.
        if (T.isZero())
        {
            return new F2mPoint(eC, T, eC.getB().sqrt(), this.withCompression);
        }

        // X3 = T² and Z3 = T·Z1², and squarePlusProduct gives (X1·Z1)² + T·L1·Z1 before X3 and Z3
        // are added.
        ECFieldElement X3 = T.square();
        ECFieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Squared);

        ECFieldElement X1Z1 = Z1IsOne ? X1 : X1.multiply(Z1);
        ECFieldElement L3 = X1Z1.squarePlusProduct(T, L1Z1).add(X3).add(Z3);

        return new F2mPoint(eC, X3, L3, new ECFieldElement[]{ Z3 }, this.withCompression);
    }

    @Override
    public ECPoint negate()
    {
        if (this.isInfinity())
        {
            return this;
        }

        ECFieldElement X1 = x;
        if (X1.isZero())
        {
            return this;
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];

        // Negation maps lambda to lambda + 1, which on the Z scale is L + Z; X and Z stay
        // unchanged.
        return new F2mPoint(curve, X1, L1.add(Z1), new ECFieldElement[]{ Z1 },
            this.withCompression);
    }

    @Override
    public boolean getCompressionYTilde()
    {
        ECFieldElement X = getRawXCoord();
        if (X.isZero())
        {
            return false;
        }

        // Bit zero of y/x is the XOR of bit zero of L and bit zero of X, so unequal bits give
        // true; raw values are used, so this matches the affine bit only when Z is one.
        return getRawYCoord().testBitZero() != X.testBitZero();
    }
}
