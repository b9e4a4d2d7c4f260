package cn.zalmevex.chat.recovery;

/**
 * Point on a binary-field curve in lambda-projective form: x is X, y holds the lambda value L, and
 * zs[0] holds Z. A point with x zero stores its y directly.
 */
public class BinaryCurvePoint extends EcPoint.AbstractF2mPoint {
    public BinaryCurvePoint(EcCurve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, false);
    }

    public BinaryCurvePoint(EcCurve curve, FieldElement x, FieldElement y, boolean yTilde) {
        super(curve, x, y);
        // x and y must be both null (the infinity point) or both non-null.
        boolean by = x == null ? true : false
                ;
        boolean tobezero = y == null ? true : false;
        if(by != tobezero){
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.yTilde = yTilde;
    }

    /**
     * This constructor does no null check. The arithmetic below uses it for its results.
     */
    public BinaryCurvePoint(EcCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean yTilde) {
        super(curve, x, y, zs);
        this.yTilde = yTilde;
    }

    @Override
    public FieldElement getAffineY() {
        FieldElement x = this.x,
                y = this.y;

        // Lambda needs a division by X, so infinity and the x-zero point keep a plain y that is
        // returned as stored.
        if ((isInfinity() || x.isZero())) {
            return y;
        }

        // The stored y is the lambda coordinate: Y = (L + X) * X / Z
        FieldElement l = y.add(x).multiply(x);
        FieldElement z = zs[0];
        return z.isOne() ? l : l.divide(z);
    }

    @Override
    public EcPoint add(EcPoint b) {
        if (isInfinity()) {
            return b;
        }

        if (b.isInfinity()) {
            return this;
        }

        EcCurve curve = getCurve();
        FieldElement X1 = this.x;
        FieldElement X2 = b.getRawXCoord();

        // The formulas below need X1 non-zero. Swapping the operands sends the x-zero case to the
        // affine branch further down.
        if (X1.isZero()) {
            if (X2.isZero()) {
                // this + b is also infinity
                return curve.getInfinity();
            }
            return b.add(this);
        }

        FieldElement L1 = this.y, Z1 = zs[0];
        FieldElement L2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        boolean Z1IsOne = Z1.isOne();
        // Cross-multiply by the other Z (U2 = X2·Z1, S2 = L2·Z1, X1·Z2, S1 = L1·Z2) so both points
        // can be compared without inversion.
        FieldElement U2 = X2, S2 = L2;
        if (!Z1IsOne) {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }
        boolean Z2IsOne = Z2.isOne();
        FieldElement S1 = L1;
        if (!Z2IsOne) {
            X1 = X1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        FieldElement A = S1.add(S2);
        FieldElement B = X1.add(U2);

        // B zero means equal x. If A is also zero, lambda is equal too.
        if (B.isZero()) {
            if (A.isZero()) {
                // this == b, i.e. this must be doubled
                return twice();
            }
            // this == -b, i.e. the result is the point at infinity
            return curve.getInfinity();
        }

        FieldElement X3;
        FieldElement L3;
        FieldElement Z3;

        // b has x zero, so its raw y is its affine y. Normalize this and use the affine slope
        // instead.
        if (X2.isZero()) {
            // b is the point with x == 0, so add in affine form
            EcPoint p = normalize();
            FieldElement PX = p.getXCoord();
            FieldElement PY = p.getAffineY();

            FieldElement T = PY.add(L2).divide(PX);
            X3 = T.square().add(T).add(PX);

            // A zero x result is stored with curve.getBSqrt() as y, the same as in twice and
            // twicePlus.
            if (X3.isZero()) {
                return new BinaryCurvePoint(curve, X3, curve.getBSqrt(), yTilde);
            }

            FieldElement Y3 = T.multiply(PX.add(X3)).add(X3).add(PY);
            // Convert affine Y3 back to lambda with L3 = Y3/X3 + X3 and Z = 1.
            L3 = Y3.divide(X3).add(X3);
            Z3 = curve.fromBigInteger(CurveConstants.ONE);
        } else {
            FieldElement B2 = B.square();
            FieldElement AU1 = A.multiply(X1);
            FieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            if (X3.isZero()) {
                return new BinaryCurvePoint(curve, X3, curve.getBSqrt(), yTilde);
            }

            Z3 = A.multiply(B2);
            if (!Z2IsOne) {
                Z3 = Z3.multiply(Z2);
            }

            // L3 needs Z3 before the Z1 factor, so the multiply by Z1 must stay after this line.
            L3 = AU2.add(B2).squarePlusProduct(Z3, L1.add(Z1));

            if (!Z1IsOne) {
                Z3 = Z3.multiply(Z1);
            }
        }

        return new BinaryCurvePoint(curve, X3, L3, new FieldElement[]{Z3}, yTilde);
    }

    @Override
    public EcPoint negate() {
        return new BinaryCurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public EcPoint twicePlus(EcPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }

        EcCurve curve = getCurve();

        FieldElement X1 = this.x;
        if (X1.isZero()) {
            // this is already at infinity
            return b;
        }

        FieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);
        if (X2.isZero() || !Z2.isOne()) {
            return twice().add(b);
        }

        FieldElement L1 = this.y, Z1 = zs[0];
        FieldElement L2 = b.getRawYCoord();

        FieldElement X1Squared = X1.square();
        FieldElement L1Squared = L1.square();
        FieldElement Z1Squared = Z1.square();
        FieldElement L1Z1 = L1.multiply(Z1);

        FieldElement T = L1Squared.add(L1Z1);
        FieldElement L2plus1 = L2.addOne();
        FieldElement A = L2plus1.multiply(Z1Squared).add(L1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        
        FieldElement X2Z1Squared = X2.multiply(Z1Squared);
         
        FieldElement B = X2Z1Squared.add(T).square();

        if (B.isZero()) {
            if (A.isZero()) {
                return b.twice();
            }
            return curve.getInfinity();
        }

        // A zero makes X3 zero, so the result is the x-zero point.
        if (A.isZero()) {
            return new BinaryCurvePoint(curve, A, curve.getBSqrt(), yTilde);
        }

        FieldElement X3 = A.square().multiply(X2Z1Squared);
        
        FieldElement ABZ2 = A.multiply(B); 
        FieldElement Z3 = ABZ2.multiply(Z1Squared);  
        
        FieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3); 
        
        return new BinaryCurvePoint(curve, X3, L3, new FieldElement[] { Z3 }, yTilde);
    }

    /**
     *  double 操作
     */
    @Override
    public EcPoint twice() {
        if (isInfinity()) {
            // Twice identity element (point at infinity) is identity
            return this;
        }

        EcCurve curve = getCurve();

        FieldElement X1 = this.x;
        if (X1.isZero()) {
            // Twice on the point of order 2 is the point at infinity
            return curve.getInfinity();
        }

        FieldElement L1 = this.y;
        FieldElement Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
         
        FieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();
        
        // T = L1² + L1·Z1. With Z1 one this is L1² + L1.
        FieldElement T = Z1IsOne ? L1.square().add(L1) : L1.add(Z1).multiply(L1);
        
        // T zero gives X3 = T² = 0, the x-zero point.
        if (T.isZero()) {
            return new BinaryCurvePoint(curve, T, curve.getBSqrt(), yTilde);
        }

        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Squared);

        FieldElement X1L1Squared = L1.add(X1).square();
        // When Z1 is one every power of Z is one, so Z1 is reused.
        FieldElement Z1Pow4 = Z1IsOne ? Z1 : Z1Squared.square();
        FieldElement L3 = X1L1Squared.add(T).add(Z1Squared).multiply(X1L1Squared).add(Z1Pow4).add(X3).add(Z3);

        return new BinaryCurvePoint(curve, X3, L3, new FieldElement[] { Z3 }, yTilde);
    }

    @Override
    public boolean isYTilde() {
        FieldElement X = getRawXCoord();
        // The x-zero point always reports false.
        if (X.isZero()) {
            return false;
        }

        FieldElement Y = getRawYCoord();

        // Compare the lowest bits of the raw coordinates
        return Y.testBitZero() != X.testBitZero();
    }

    @Override
    public EcPoint halve() {
        if (isInfinity()) {
            return this;
        }

        FieldElement X1 = this.x;
        if (X1.isZero()) {
            return this;
        }

        FieldElement L1 = this.y;
        FieldElement Z1 = zs[0];

        // Keeps X and Z and replaces L with L + Z.
        return new BinaryCurvePoint(curve, X1, L1.add(Z1), new FieldElement[] { Z1 }, yTilde);
    }
}
