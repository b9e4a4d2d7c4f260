package cn.zalmevex.chat.recovery;

/**
 * Point on a binary-field curve in lambda-projective coordinates.
 */
public class BinaryProjectivePoint
    extends EcPoint.AbstractF2mPoint
{
    public BinaryProjectivePoint(EcCurve curve, FieldElement x, FieldElement y)
    {
        this(curve, x, y, false);
    }

    /**
     * Both coordinates null marks infinity. Exactly one null is rejected.
     */
    public BinaryProjectivePoint(EcCurve curve, FieldElement x, FieldElement y, boolean withCompression)
    {
        super(curve, x, y);

        boolean infCoords = (x == null);
        if (infCoords != (y == null))
        {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }

        this.withCompression = withCompression;
    }

    public BinaryProjectivePoint(EcCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression)
    {
        super(curve, x, y, zs);

        this.withCompression = withCompression;
    }

    @Override
    public FieldElement getYCoord()
    {
        FieldElement X1 = this.x, Y1 = this.y;

        // The point with X zero keeps its plain y instead of lambda, since lambda = x + y/x needs
        // x ≠ 0. The X-zero results built below store sqrt(b) this way.
        if (this.isInfinity() || X1.isZero())
        {
            return Y1;
        }

        // Y is actually Lambda (X + Y/X) here; convert to affine value on the fly
        FieldElement L = Y1, Z1 = zs[0];
        FieldElement Y = L.add(X1).multiply(X1);
        if (!Z1.isOne())
        {
            Y = Y.divide(Z1);
        }
        return Y;
    }

    @Override
    public EcPoint add(EcPoint b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        EcCurve curve = this.getCurve();

        FieldElement X1 = this.x;
        FieldElement X2 = b.getRawXCoord();
        // At most one point has x zero, and it is its own negative, so two of them sum to
        // infinity. If only this one is zero, the operands are swapped so this side is nonzero.
        if (X1.isZero())
        {
            if (X2.isZero())
            {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        FieldElement L1 = this.y, Z1 = zs[0];
        FieldElement L2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        // U and S put both points on the common scale Z1·Z2 before x and lambda are compared.
        boolean Z1IsOne = Z1.isOne();
        FieldElement U2 = X2, S2 = L2;
        if (!Z1IsOne)
        {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        FieldElement U1 = X1, S1 = L1;
        if (!Z2IsOne)
        {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        FieldElement A = S1.add(S2);
        FieldElement B = U1.add(U2);

        // Equal x means equal points when the lambdas match, and negatives otherwise.
        if (B.isZero())
        {
            if (A.isZero())
            {
                return twice();
            }
            // Result is infinity
            return curve.getInfinity();
        }

        FieldElement X3, L3, Z3;
        // b stores plain y when its x is zero, so this path works in affine form. LL is the chord
        // slope (y1 + y2)/x1.
        if (X2.isZero())
        {
            EcPoint p = normalize();

            FieldElement pX = p.getXCoord(), pY = p.getYCoord();
            FieldElement LL = pY.add(L2).divide(pX);

            X3 = LL.square().add(LL).add(pX).add(curve.getA());
            // An x3 of zero is the point (0, sqrt(b)), which must be stored with plain y.
            if (X3.isZero())
            {
                return new BinaryProjectivePoint(curve, X3, curve.getB().sqrt(), withCompression);
            }

            // y3 = LL(x1 + x3) + x3 + y1. It is then converted to lambda = y3/x3 + x3, with Z set
            // to one.
            FieldElement Y3 = LL.multiply(pX.add(X3));
            L3 = Y3.add(X3).add(pY).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(BigIntegerConstants.ONE);
        }
        else
        {
            B = B.square();

            FieldElement AU1 = A.multiply(U1);
            FieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            if (X3.isZero())
            {
                return new BinaryProjectivePoint(curve, X3, curve.getB().sqrt(), withCompression);
            }

            // Z3 = A·B²·Z2 comes first, because L3 needs this value before the Z1 factor is
            // applied below.
            Z3 = A.multiply(B);
            if (!Z2IsOne)
            {
                Z3 = Z3.multiply(Z2);
            }

            L3 = AU2.add(B).squarePlusProduct(Z3, L1.add(Z1));

            if (!Z1IsOne)
            {
                Z3 = Z3.multiply(Z1);
            }
        }

        return new BinaryProjectivePoint(curve, X3, L3, new FieldElement[]{ Z3 }, withCompression);
    }

    @Override
    public EcPoint detach()
    {
        return new BinaryProjectivePoint(null, this.getAffineXCoord(), this.getAffineYCoord());
    }

    /**
     * Computes 2·this + b in one pass when b has Z one and nonzero x. Other cases fall back to
     * twice().add(b).
     */
    @Override
    public EcPoint twicePlus(EcPoint b)
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return twice();
        }

        EcCurve curve = this.getCurve();

        FieldElement X1 = this.x;
        if (X1.isZero())
        {
            // Doubling a point with X == 0 gives infinity
            return b;
        }

        FieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);
        if (X2.isZero() || !Z2.isOne())
        {
            return twice().add(b);
        }

        FieldElement L1 = this.y, Z1 = zs[0];
        FieldElement L2 = b.getRawYCoord();

        FieldElement X1Sq = X1.square();
        FieldElement L1Sq = L1.square();
        FieldElement Z1Sq = Z1.square();
        FieldElement L1Z1 = L1.multiply(Z1);

        FieldElement T = curve.getA().multiply(Z1Sq).add(L1Sq).add(L1Z1);
        FieldElement L2plus1 = L2.addOne();
        FieldElement A = curve.getA().add(L2plus1).multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
        FieldElement X2Z1Sq = X2.multiply(Z1Sq);
        FieldElement B = X2Z1Sq.add(T).square();

        // B zero means x of 2·this equals x of b. The sum is then 2b when A is zero, and infinity
        // otherwise.
        if (B.isZero())
        {
            if (A.isZero())
            {
                return b.twice();
            }
            return curve.getInfinity();
        }

        // A zero gives the x-zero point, stored with plain y.
        if (A.isZero())
        {
            return new BinaryProjectivePoint(curve, A, curve.getB().sqrt(), withCompression);
        }

        FieldElement X3 = A.square().multiply(X2Z1Sq);
        FieldElement Z3 = A.multiply(B).multiply(Z1Sq);
        FieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

        return new BinaryProjectivePoint(curve, X3, L3, new FieldElement[]{ Z3 }, withCompression);
    }

    @Override
    public EcPoint twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        EcCurve curve = this.getCurve();

        FieldElement X1 = this.x;
        // The x-zero point is its own negative, so doubling it yields infinity.
        if (X1.isZero())
        {
            return curve.getInfinity();
        }

        FieldElement L1 = this.y, Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        FieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
        FieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();
        FieldElement aZ1Sq = curve.getA();

        if (!Z1IsOne)
        {
            aZ1Sq = aZ1Sq.multiply(Z1Sq);
        }

        // The result's x is T/Z1², so T zero means the doubled point has x zero.
        FieldElement T = L1.square().add(L1Z1).add(aZ1Sq);
        if (T.isZero())
        {
            return new BinaryProjectivePoint(curve, T, curve.getB().sqrt(), withCompression);
        }

        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);

        FieldElement X1Z1 = Z1IsOne ? X1 : X1.multiply(Z1);
        // L3 = (X1·Z1)² + T·L1Z1 + X3 + Z3.
        FieldElement L3 = X1Z1.squarePlusProduct(T, L1Z1).add(X3).add(Z3);

        return new BinaryProjectivePoint(curve, X3, L3, new FieldElement[]{ Z3 }, this.withCompression);
    }

    @Override
    public boolean getCompressionYTilde()
    {
        FieldElement X = this.getRawXCoord();
        // The x-zero point has a single y, so its compression bit is fixed at false.
        if (X.isZero())
        {
            return false;
        }

        // For a normalized point, lambda = x + y/x, so bit zero of lambda xor bit zero of x gives
        // bit zero of y/x.
        return this.getRawYCoord().testBitZero() != X.testBitZero();
    }

    @Override
    public EcPoint negate()
    {
        if (this.isInfinity())
        {
            return this;
        }

        FieldElement X = this.x;
        // The x-zero point is its own negative.
        if (X.isZero())
        {
            return this;
        }

        // Negation adds one to lambda, which in projective form is L + Z.
        FieldElement L = this.y, Z = zs[0];
        return new BinaryProjectivePoint(curve, X, L.add(Z), new FieldElement[]{ Z }, withCompression);
    }
}
