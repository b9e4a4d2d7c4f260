/*
 * Group operations for a binary-field point kept in lambda-projective form. x holds X, y holds the
 * lambda value L, and zs[0] holds Z, so getYCoord converts y back to the affine value when it is
 * asked for. A point with X = 0 keeps its plain affine y. For that reason add, twice and twicePlus
 * test for X = 0 first, and any result with X3 = 0 is returned in affine form as (0, sqrt(b)).
 * Field operations go through the generic ECFieldElement interface.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

/**
 * Point on a binary-field curve in lambda-projective coordinates.
 */
public class BinaryProjectivePoint
    extends ECPoint.AbstractF2m
{
    public BinaryProjectivePoint(ECCurve curve, ECFieldElement x, ECFieldElement y)
    {
        this(curve, x, y, false);
    }

    public BinaryProjectivePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression)
    {
        super(curve, x, y);

        boolean infCoords = (x == null);
        if (infCoords != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.withCompression = withCompression;
    }

    public BinaryProjectivePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression)
    {
        super(curve, x, y, zs);

        this.withCompression = withCompression;
    }

    @Override
    public ECFieldElement getYCoord()
    {
        ECFieldElement X1 = this.x, Y1 = this.y;

        // At infinity, or when X is zero, the stored y is already the affine y.
        if (this.isInfinity() || X1.isZero())
        {
            return Y1;
        }

        // Y is actually Lambda (X + Y/X) here; convert to affine value on the fly
        ECFieldElement L = Y1, Z1 = zs[0];
        // Computes (L + X)·X, divided by Z unless Z is one.
        ECFieldElement Y = L.add(X1).multiply(X1);
        if (!Z1.isOne())
        {
            Y = Y.divide(Z1);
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

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x;
        ECFieldElement X2 = b.getRawXCoord();
        // If this point has X = 0, the operands are swapped so that the X2 == 0 branch below
        // handles it. Two points with X = 0 sum to infinity.
        if (X1.isZero())
        {
            if (X2.isZero())
            {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];
        ECFieldElement L2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U2 = X2, S2 = L2;
        // Each side is cross-multiplied by the other point's Z so that both use the same
        // denominator: U = X·Z_other and S = L·Z_other.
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

        // A = S1 + S2 and B = U1 + U2. In a binary field, addition and subtraction are the same
        // operation.
        ECFieldElement A = S1.add(S2);
        ECFieldElement B = U1.add(U2);

        // B zero means the x values match. If A is also zero the points are equal and get doubled;
        // otherwise the sum is infinity.
        if (B.isZero())
        {
            if (A.isZero())
            {
                return twice();
            }
            // Result is infinity
            return curve.getInfinity();
        }

        ECFieldElement X3, L3, Z3;
        // When b has X = 0, its y is affine, so this point is normalized and the sum uses the
        // affine slope LL = (pY + L2)/pX.
        if (X2.isZero())
        {
            ECPoint p = normalize();

            ECFieldElement pX = p.getXCoord(), pY = p.getYCoord();
            ECFieldElement LL = pY.add(L2).divide(pX);

            // X3 = LL² + LL + pX + a. A zero X3 returns (0, sqrt(b)) in affine form.
            X3 = LL.square().add(LL).add(pX).add(curve.getA());
            if (X3.isZero())
            {
                return new BinaryProjectivePoint(curve, X3, curve.getB().sqrt(), withCompression);
            }

            ECFieldElement Y3 = LL.multiply(pX.add(X3));
            // L3 is the lambda value of the result, and Z3 = 1 leaves the result affine.
            L3 = Y3.add(X3).add(pY).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(BigIntegerConstants.ONE);
        }
        else
        {
            // General case: B becomes (U1 + U2)², and X3 = (A·U1)·(A·U2).
            B = B.square();

            ECFieldElement AU1 = A.multiply(U1);
            ECFieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            if (X3.isZero())
            {
                return new BinaryProjectivePoint(curve, X3, curve.getB().sqrt(), withCompression);
            }

            // Z3 = A·B·Z2. The Z1 factor is multiplied in only after L3 has used the partial Z3.
            Z3 = A.multiply(B);
            if (!Z2IsOne)
            {
                Z3 = Z3.multiply(Z2);
            }

            // L3 = (A·U2 + B)² + Z3·(L1 + Z1), where Z3 still lacks the Z1 factor.
            L3 = AU2.add(B).squarePlusProduct(Z3, L1.add(Z1));

            if (!Z1IsOne)
            {
                Z3 = Z3.multiply(Z1);
            }
        }

        return new BinaryProjectivePoint(curve, X3, L3, new ECFieldElement[]{ Z3 }, withCompression);
    }

    @Override
    public ECPoint detach()
    {
        // The detached copy has affine coordinates, no curve, and withCompression false.
        return new BinaryProjectivePoint(null, this.getAffineXCoord(), this.getAffineYCoord());
    }

    @Override
    public ECPoint twicePlus(ECPoint b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x;
        if (X1.isZero())
        {
            // Doubling a point with X == 0 gives infinity
            return b;
        }

        ECFieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);
        // The combined formula needs b affine (Z2 = 1) with X2 ≠ 0. Otherwise it falls back to
        // twice().add(b).
        if (X2.isZero() || !Z2.isOne())
        {
            return twice().add(b);
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];
        ECFieldElement L2 = b.getRawYCoord();

        ECFieldElement X1Sq = X1.square();
        ECFieldElement L1Sq = L1.square();
        ECFieldElement Z1Sq = Z1.square();
        ECFieldElement L1Z1 = L1.multiply(Z1);

        // T = a·Z1² + L1² + L1·Z1, the same T that twice() computes.
        ECFieldElement T = curve.getA().multiply(Z1Sq).add(L1Sq).add(L1Z1);
        ECFieldElement L2plus1 = L2.addOne();
        // A = ((a + L2 + 1)·Z1² + L1²)·T + X1²·Z1², and B = (X2·Z1² + T)².
        ECFieldElement A = curve.getA().add(L2plus1).multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
        ECFieldElement X2Z1Sq = X2.multiply(Z1Sq);
        ECFieldElement B = X2Z1Sq.add(T).square();

        // B zero means 2P and b share an x value. If A is also zero they are equal, so the result
        // is 2b; otherwise it is infinity.
        if (B.isZero())
        {
            if (A.isZero())
            {
                return b.twice();
            }
            return curve.getInfinity();
        }

        // A zero makes X3 zero, so the result is (0, sqrt(b)).
        if (A.isZero())
        {
            return new BinaryProjectivePoint(curve, A, curve.getB().sqrt(), withCompression);
        }

        // X3 = A²·X2·Z1², Z3 = A·B·Z1², and L3 = (A + B)²·T + (L2 + 1)·Z3.
        ECFieldElement X3 = A.square().multiply(X2Z1Sq);
        ECFieldElement Z3 = A.multiply(B).multiply(Z1Sq);
        ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

        return new BinaryProjectivePoint(curve, X3, L3, new ECFieldElement[]{ Z3 }, withCompression);
    }

    @Override
    public ECPoint twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        ECCurve curve = this.getCurve();

        ECFieldElement X1 = this.x;
        // A point with X = 0 doubles to infinity.
        if (X1.isZero())
        {
            return curve.getInfinity();
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        // With Z1 one, every product by Z1 is skipped: L1Z1 = L1 and Z1Sq = Z1.
        ECFieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
        ECFieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();
        ECFieldElement aZ1Sq = curve.getA();

        if (!Z1IsOne)
        {
            aZ1Sq = aZ1Sq.multiply(Z1Sq);
        }

        // T = L1² + L1·Z1 + a·Z1². If T is zero then X3 = T² is zero, so the affine point (0,
        // sqrt(b)) is returned.
        ECFieldElement T = L1.square().add(L1Z1).add(aZ1Sq);
        if (T.isZero())
        {
            return new BinaryProjectivePoint(curve, T, curve.getB().sqrt(), withCompression);
        }

        // X3 = T², Z3 = T·Z1², and L3 = (X1·Z1)² + T·L1Z1 + X3 + Z3.
        ECFieldElement X3 = T.square();
        ECFieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);

        ECFieldElement X1Z1 = Z1IsOne ? X1 : X1.multiply(Z1);
        ECFieldElement L3 = X1Z1.squarePlusProduct(T, L1Z1).add(X3).add(Z3);

        return new BinaryProjectivePoint(curve, X3, L3, new ECFieldElement[]{ Z3 }, this.withCompression);
    }

    @Override
    public boolean getCompressionYTilde()
    {
        // Reads the raw X and L without normalizing. X = 0 always gives false. Otherwise the
        // result compares bit zero of L with bit zero of X.
        ECFieldElement X = this.getRawXCoord();
        if (X.isZero())
        {
            return false;
        }

        return this.getRawYCoord().testBitZero() != X.testBitZero();
    }

    @Override
    public ECPoint negate()
    {
        if (this.isInfinity())
        {
            return this;
        }

        ECFieldElement X = this.x;
        // A point with X = 0 is returned as its own negative. Otherwise the lambda form negates as
        // (X, L + Z, Z).
        if (X.isZero())
        {
            return this;
        }

        ECFieldElement L = this.y, Z = zs[0];
        return new BinaryProjectivePoint(curve, X, L.add(Z), new ECFieldElement[]{ Z }, withCompression);
    }
}
