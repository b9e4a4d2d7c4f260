/*
 * Implements point arithmetic for an elliptic curve over a binary field. It keeps x in the x
 * field, a value L in the y field and a single Z in zs[0], and recovers affine y as (L + X)·X / Z.
 * add, twice and twicePlus work on these raw coordinates and build new CurvePoint results that
 * carry this point's compression flag. Points with x zero are handled by early branches in most
 * operations, since the formulas multiply or divide by x.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

public class CurvePoint extends ECPoint.AbstractF2m {

    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        this(curve, x, y, false);
    }

    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression) {
        super(curve, x, y);

        // Rejects a point where only one coordinate is given; both null is allowed, as used for
        // the point at infinity.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    public CurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement X = this.x, L = this.y;

        // At infinity or with x zero the stored y is returned unchanged, since the (L + X)·X
        // product would be zero.
        if (this.isInfinity() || X.isZero()) {
            return L;
        }

        // Affine y is (L + X)·X, divided by Z when Z is not one; e.g. with Z one, X = a and L = b
        // give y = (b + a)·a.
        ECFieldElement Y = L.add(X).multiply(X);

        ECFieldElement Z = this.zs[0];

        if (!Z.isOne()) {
            Y = Y.divide(Z);
        }

        return Y;
    }

    @Override
    public ECPoint add(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();

        ECFieldElement X1 = this.x;
        ECFieldElement X2 = other.getXCoord();
        // When this point has x zero, the sum is handed to the other point's add so the code below
        // can rely on X1 being non-zero; two such points sum to infinity.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return other.add(this);
        }
        ECFieldElement L1 = this.y, Z1 = zs[0];
        ECFieldElement L2 = other.getRawYCoord(), Z2 = other.getZCoord(0);
        boolean Z1IsOne = Z1.isOne();
        // Cross-multiplying by the opposite Z puts both points over a common denominator, so U1
        // and U2 are comparable x values and S1 and S2 comparable L values.
        ECFieldElement U2 = X2, S2 = L2;
        if (!Z1IsOne) {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }
        boolean Z2IsOne = Z2.isOne();
        ECFieldElement U1 = X1, S1 = L1;

        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }
        ECFieldElement A = S1.add(S2);
        ECFieldElement B = U1.add(U2);
        // Equal x values (B zero) mean the points are equal or opposite; A zero picks doubling,
        // otherwise the sum is infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }
        // Other point with x zero takes a separate path through normalize() and returns a result
        // with Z of one.
        if (X2.isZero()) {
            ECPoint p = normalize();
            ECFieldElement X9 = p.getXCoord();
            ECFieldElement Y9 = p.getYCoord();
            ECFieldElement lambda7 = Y9.add(L2).divide(X9);
            ECFieldElement lambda8 = lambda7.square().add(lambda7).add(X9);
            if (lambda8.isZero()) {
                return new CurvePoint(curve, lambda8, curve.getB(), withCompression);
            }
            ECFieldElement X10 = lambda7.multiply(X9.add(lambda8)).add(lambda8).add(Y9).divide(lambda8).add(lambda8);
            ECFieldElement Z9 = curve.fromBigInteger(BigIntegerConstants.ONE);
            return new CurvePoint(curve, lambda8, X10, new ECFieldElement[]{Z9}, withCompression);
        }
        ECFieldElement B2 = B.square();
        ECFieldElement lambda5 = A.multiply(U1);
        ECFieldElement W = A.multiply(U2);
        ECFieldElement X3 = lambda5.multiply(W);
        // A zero x result yields the x-zero point, with y set to the curve's b coefficient.
        if (X3.isZero()) {
            return new CurvePoint(curve, X3, curve.getB(), withCompression);
        }
        ECFieldElement Z3 = A.multiply(B2);
        if (!Z2IsOne) {
            Z3 = Z3.multiply(Z2);
        }
        // L3 must be computed from Z3 before Z3 is multiplied by Z1 on the next lines, so this
        // order has to stay.
        ECFieldElement L3 = W.add(B2).squarePlusProduct(Z3, L1.add(Z1));
        if (!Z1IsOne) {
            Z3 = Z3.multiply(Z1);
        }
        return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3}, withCompression);
    }

    @Override
    public ECPoint detach() {
        // The detached copy has no curve and holds affine x and y rather than the raw L and Z.
        return new CurvePoint(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECPoint twicePlus(ECPoint other) {
        if (isInfinity()) {
            return other;
        }
        if (other.isInfinity()) {
            return twice();
        }
        ECCurve curve = getCurve();

        ECFieldElement X1 = this.x;
        // A point with x zero doubles to infinity, so 2·this + other is just other.
        if (X1.isZero()) {
            return other;
        }
        ECFieldElement X2 = other.getXCoord(), Z2 = other.getZCoord(0);

        // only support affine coordinates for the second arg
        if (X2.isZero() || !Z2.isOne()) {
            // The combined formula below assumes other has Z one, so any other case falls back to
            // twice() followed by add.
            return twice().add(other);
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];
        ECFieldElement L2 = other.getRawYCoord();

        ECFieldElement X1Squared = X1.square();
        ECFieldElement L1Squared = L1.square();
        ECFieldElement Z1Squared = Z1.square();
        ECFieldElement T = L1Squared.add(L1.multiply(Z1));

        ECFieldElement L2plus1 = L2.addOne();
        ECFieldElement A = L2plus1.multiply(Z1Squared).add(L1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        ECFieldElement X2Z1Squared = X2.multiply(Z1Squared);
        ECFieldElement B = X2Z1Squared.add(T).square();
        // B zero means other shares x with 2·this; then A zero gives other.twice() and any other A
        // gives infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return other.twice();
            }
            return curve.getInfinity();
        }
        if (A.isZero()) {
            return new CurvePoint(curve, A, curve.getB(), withCompression);
        }

        ECFieldElement X3 = A.square().multiply(X2Z1Squared);
        ECFieldElement Z3 = A.multiply(B).multiply(Z1Squared);
        ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

        return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3}, withCompression);
    }

    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            return this;
        }
        ECCurve curve = getCurve();

        ECFieldElement X1 = this.x;
        // A point with x zero is its own negative, so doubling it gives infinity.
        if (X1.isZero()) {
            return curve.getInfinity();
        }

        ECFieldElement L1 = this.y;
        ECFieldElement Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();
        // T is L² + L·Z, which reduces to L² + L when Z is one; T zero means the doubled point has
        // x zero.
        ECFieldElement T = Z1IsOne ? L1.square().add(L1) : L1.add(Z1).multiply(L1);
        if (T.isZero()) {
            return new CurvePoint(curve, T, curve.getB(), withCompression);
        }
        ECFieldElement X3 = T.square();
        ECFieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Squared);
        ECFieldElement t1 = L1.add(X1).square();
        ECFieldElement t2 = Z1IsOne ? Z1 : Z1Squared.square();
        ECFieldElement L3 = t1.add(T).add(Z1Squared).multiply(t1).add(t2).add(X3).add(Z3);

        return new CurvePoint(curve, X3, L3, new ECFieldElement[]{Z3}, withCompression);
    }

    @Override
    public boolean getCompressionYTilde() {
        ECFieldElement xCoord = getXCoord();
        if (xCoord.isZero()) {
            return false;
        }

        ECFieldElement yCoord = getRawYCoord();
        // The compression bit is the lowest bit of L compared with the lowest bit of x, and x zero
        // always gives false.
        return yCoord.testBitZero() != xCoord.testBitZero();
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }

        ECFieldElement X1 = this.x;
        if (X1.isZero()) {
            return this;
        }

        ECFieldElement L1 = this.y;
        ECFieldElement Z1 = zs[0];

        // Negation adds Z to L and keeps x and Z; with Z one this is L + 1.
        return new CurvePoint(curve, X1, L1.add(Z1), new ECFieldElement[]{Z1}, withCompression);
    }
}
