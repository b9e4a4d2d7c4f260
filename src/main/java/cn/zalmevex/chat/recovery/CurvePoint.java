package cn.zalmevex.chat.recovery;

/**
 * Binary-field curve point: y holds the value the methods call L, and zs[0] holds Z; a Z of one
 * means affine.
 */
public class CurvePoint extends EcPoint.AbstractF2mPoint {

    public CurvePoint(EcCurve curve, FieldElement x, FieldElement y) {
        this(curve, x, y, false);
    }

    public CurvePoint(EcCurve curve, FieldElement x, FieldElement y, boolean withCompression) {
        super(curve, x, y);

        // Both coordinates null marks the point at infinity; exactly one null is rejected.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    public CurvePoint(EcCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override
    public FieldElement negate() {
        // Returns a field element, not a point: (L + X)·X, divided by Z unless Z is one.
        FieldElement X = this.x, L = this.y;

        // At infinity or with x zero, L itself is returned unchanged, and at infinity it may be
        // null.
        if (this.isInfinity() || X.isZero()) {
            return L;
        }

        FieldElement Y = L.add(X).multiply(X);

        FieldElement Z = this.zs[0];

        if (!Z.isOne()) {
            Y = Y.divide(Z);
        }

        return Y;
    }

    @Override
    public EcPoint add(EcPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        EcCurve curve = getCurve();

        FieldElement X1 = this.x;
        FieldElement X2 = other.getXCoord();
        // With this x zero the operands are swapped so the other point does the work; both x zero
        // yields infinity.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        FieldElement L1 = this.y, Z1 = zs[0];
        FieldElement L2 = other.getYCoord(), Z2 = other.getZCoord(0);
        boolean Z1IsOne = Z1.isOne();
        FieldElement U2 = X2, S2 = L2;
        // Each side's coordinates are scaled by the other point's Z so both share a denominator;
        // the multiply is skipped when Z is one.
        if (!Z1IsOne) {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }
        boolean Z2IsOne = Z2.isOne();
        FieldElement U1 = X1, S1 = L1;

        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }
        FieldElement A = S1.add(S2);
        FieldElement B = U1.add(U2);
        // Equal x: matching A means the same point, so it is doubled; otherwise the points are
        // negatives and the sum is infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        // Other point with x zero takes a separate path through getAltPoint and returns a result
        // with Z of one.
        if (X2.isZero()) {
            EcPoint p = getAltPoint();
            FieldElement X9 = p.getXField();
            FieldElement Y9 = p.negate();
            FieldElement lambda7 = Y9.add(L2).divide(X9);
            FieldElement lambda8 = lambda7.square().add(lambda7).add(X9);
            if (lambda8.isZero()) {
                return new CurvePoint(curve, lambda8, curve.getB(), withCompression);
            }
            FieldElement X10 = lambda7.multiply(X9.add(lambda8)).add(lambda8).add(Y9).divide(lambda8).add(lambda8);
            FieldElement Z9 = curve.fromBigInteger(BigIntegerConstants.one);
            return new CurvePoint(curve, lambda8, X10, new FieldElement[]{Z9}, withCompression);
        }
        FieldElement B2 = B.square();
        FieldElement lambda5 = A.multiply(U1);
        FieldElement W = A.multiply(U2);
        FieldElement X3 = lambda5.multiply(W);
        // A zero x result is returned as the point (0, b) of the curve.
        if (X3.isZero()) {
            return new CurvePoint(curve, X3, curve.getB(), withCompression);
        }
        FieldElement Z3 = A.multiply(B2);
        // Z3 gets Z2 before L3 is built and Z1 only afterwards, so L3 uses A·B²·Z2; swapping the
        // order changes L3.
        if (!Z2IsOne) {
            Z3 = Z3.multiply(Z2);
        }
        FieldElement L3 = W.add(B2).combine(Z3, L1.add(Z1));
        if (!Z1IsOne) {
            Z3 = Z3.multiply(Z1);
        }
        return new CurvePoint(curve, X3, L3, new FieldElement[]{Z3}, withCompression);
    }

    @Override
    public EcPoint doubleNegate() {
        return new CurvePoint(null, getRawY(), getRawZ());
    }

    @Override
    public EcPoint subtract(EcPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        EcCurve curve = getCurve();

        FieldElement X1 = this.x;
        if (X1.isZero()) {
            return other;
        }
        FieldElement X2 = other.getXCoord(), Z2 = other.getZCoord(0);

        // only support affine coordinates for the second arg
        if (X2.isZero() || !Z2.isOne()) {
            return twice().add(other);
        }

        FieldElement L1 = this.y, Z1 = zs[0];
        FieldElement L2 = other.getYCoord();

        FieldElement X1Squared = X1.square();
        FieldElement L1Squared = L1.square();
        FieldElement Z1Squared = Z1.square();
        FieldElement T = L1Squared.add(L1.multiply(Z1));

        FieldElement L2plus1 = L2.addOne();
        FieldElement A = L2plus1.multiply(Z1Squared).add(L1Squared).combine3(T, X1Squared, Z1Squared);
        FieldElement X2Z1Squared = X2.multiply(Z1Squared);
        FieldElement B = X2Z1Squared.add(T).square();
        // B zero with A zero hands off to doubling the other point; B zero alone gives infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return other.twice();
            }
            return curve.getInfinity();
        }
        if (A.isZero()) {
            return new CurvePoint(curve, A, curve.getB(), withCompression);
        }

        FieldElement X3 = A.square().multiply(X2Z1Squared);
        FieldElement Z3 = A.multiply(B).multiply(Z1Squared);
        FieldElement L3 = A.add(B).square().combine3(T, L2plus1, Z3);

        return new CurvePoint(curve, X3, L3, new FieldElement[]{Z3}, withCompression);
    }

    @Override
    public EcPoint twice() {
        if (isInfinity()) {
            return this;
        }
        EcCurve curve = getCurve();

        FieldElement X1 = this.x;
        // A point with x zero doubles to infinity.
        if (X1.isZero()) {
            return curve.getInfinity();
        }

        FieldElement L1 = this.y;
        FieldElement Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        // When Z is one, Z1 stands in for its own powers, saving multiplications.
        FieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();
        FieldElement T = Z1IsOne ? L1.square().add(L1) : L1.add(Z1).multiply(L1);
        // T zero gives the point (0, b).
        if (T.isZero()) {
            return new CurvePoint(curve, T, curve.getB(), withCompression);
        }
        FieldElement X3 = T.square();
        FieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Squared);
        FieldElement t1 = L1.add(X1).square();
        FieldElement t2 = Z1IsOne ? Z1 : Z1Squared.square();
        FieldElement L3 = t1.add(T).add(Z1Squared).multiply(t1).add(t2).add(X3).add(Z3);

        return new CurvePoint(curve, X3, L3, new FieldElement[]{Z3}, withCompression);
    }

    @Override
    public boolean isSingular() {
        FieldElement xCoord = getXCoord();
        if (xCoord.isZero()) {
            return false;
        }

        FieldElement yCoord = getYCoord();
        return yCoord.toBigInteger() != xCoord.toBigInteger();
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

        return new CurvePoint(curve, X1, L1.add(Z1), new FieldElement[]{Z1}, withCompression);
    }
}
