/*
 * Represents a point on an elliptic curve over a binary field in projective form, with a single Z
 * coordinate in zs[0], and implements the group operations that Bouncy Castle's point arithmetic
 * calls. The stored y is not the affine y: getYCoord rebuilds it as (y + x)·x / z, and negate only
 * adds z to y, so every operation reads and writes y in that same encoding. add, twice and
 * twicePlus build new points that keep this point's compression flag. A raw x of zero is handled
 * separately throughout, and infinity is short-circuited before any field arithmetic.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

/**
 * {@code EC} 点的投影坐标实现（二进制扩域）。
 */
public class BinaryCurvePoint2 extends ECPoint.AbstractF2m {

    /**
     * 创建一个非压缩格式的点。
     *
     * @param curve 所属曲线
     * @param x     X 坐标
     * @param y     Y 坐标
     */
    public BinaryCurvePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        this(curve, x, y, false);
    }

    /**
     * 创建点，可指定压缩标志。
     *
     * @param curve           所属曲线
     * @param x               X 坐标
     * @param y               Y 坐标
     * @param withCompression 压缩标志
     */
    public BinaryCurvePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression) {
        super(curve, x, y);
        // The superclass constructor has already run; this rejects a point given only one
        // coordinate, while both null or both present is accepted.
        if ((x == null) != (y == null)) {
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = withCompression;
    }

    /**
     * 按 (x, y, zs, withCompression) 创建点。
     */
    public BinaryCurvePoint2(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        // No null check is done here; each result built below from arithmetic goes through this
        // constructor with its computed Z.
        super(curve, x, y, zs);
        this.withCompression = withCompression;
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement x = this.x, y = this.y;
        // Infinity and a zero raw x return the stored y unchanged, so the encoding is never undone
        // for them.
        if (isInfinity() || x.isZero()) {
            return y;
        }

        ECFieldElement tmp = y.add(x).multiply(x);
        ECFieldElement z = zs[0];
        // The division by z is skipped when z is one; for example with z = 1 the result is just (y
        // + x)·x.
        return !z.isOne() ? tmp.divide(z) : tmp;
    }

    @Override
    public ECPoint add(ECPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }

        ECCurve curve = getCurve();

        ECFieldElement X1 = this.x;
        ECFieldElement X2 = b.getRawXCoord();

        // A zero x on this point is handed to b.add(this) so the case is handled from b's side;
        // two zero-x points sum to infinity.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        ECFieldElement Y1 = this.y, Z1 = zs[0];
        ECFieldElement Y2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        // Each point's x and y are scaled by the other's Z so both pairs share a denominator; a
        // multiplication is skipped when that Z is one.
        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U2 = X2, V2 = Y2;
        if (!Z1IsOne) {
            U2 = U2.multiply(Z1);
            V2 = V2.multiply(Z1);
        }

        boolean Z2IsOne = Z2.isOne();
        ECFieldElement U1 = X1, V1 = Y1;
        if (!Z2IsOne) {
            U1 = U1.multiply(Z2);
            V1 = V1.multiply(Z2);
        }

        // In a binary field addition is XOR, so u is zero exactly when the scaled x values match,
        // and vCandidate likewise for y; both zero means the same point, sent to twice, while u
        // alone zero gives infinity.
        ECFieldElement vCandidate = V1.add(V2);
        ECFieldElement u = U1.add(U2);

        if (u.isZero()) {
            if (vCandidate.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }

        ECFieldElement X3, L3, Z3;
        // When b has a zero x, this point is normalized so its affine x and y can be used, and the
        // result is returned with Z = 1.
        if (X2.isZero()) {
            // 使用仿射坐标计算
            ECPoint normalizedThis = normalize();
            X1 = normalizedThis.getXCoord();
            ECFieldElement normalizedY = normalizedThis.getYCoord();
            ECFieldElement L = normalizedY.add(Y2).divide(X1);
            X3 = L.square().add(L).add(X1);
            // A zero X3 is returned as the x-zero point with y = b. The compression flag is kept.
            if (X3.isZero()) {
                return new BinaryCurvePoint2(curve, X3, curve.getB(), withCompression);
            }

            // The new y is put into the stored encoding as Y3 / X3 + X3, which getYCoord turns
            // back into Y3 through (L3 + X3)·X3.
            L3 = L.multiply(X1.add(X3)).add(X3).add(normalizedY).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(BigIntegerConstants.ONE);
        } else {
            // X3 is formed from vCandidate·U1 and vCandidate·U2 before Z3 is built, so a zero X3
            // can return early without further work.
            ECFieldElement uSquared = u.square();
            ECFieldElement vU1 = vCandidate.multiply(U1);
            ECFieldElement vU2 = vCandidate.multiply(U2);
            X3 = vU1.multiply(vU2);
            if (X3.isZero()) {
                return new BinaryCurvePoint2(curve, X3, curve.getB(), withCompression);
            }
            Z3 = vCandidate.multiply(uSquared);
            // Z3 takes the Z2 factor before it enters squarePlusProduct and the Z1 factor only
            // afterwards; moving either multiplication changes L3.
            if (!Z2IsOne) {
                Z3 = Z3.multiply(Z2);
            }
            L3 = vU2.add(uSquared).squarePlusProduct(Z3, Y1.add(Z1));
            if (!Z1IsOne) {
                Z3 = Z3.multiply(Z1);
            }
        }
        return new BinaryCurvePoint2(curve, X3, L3, new ECFieldElement[]{Z3}, withCompression);
    }

    @Override
    public ECPoint detach() {
        // The copy is built from affine coordinates with a null curve and the compression flag is
        // not carried over.
        return new BinaryCurvePoint2(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECPoint twicePlus(ECPoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }

        ECCurve curve = getCurve();
        ECFieldElement X1 = this.x;
        if (X1.isZero()) {
            return b;
        }

        ECFieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);
        // The combined formula needs b with a non-zero x and Z = 1; any other b falls back to
        // twice().add(b).
        if (X2.isZero() || !Z2.isOne()) {
            return twice().add(b);
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];
        ECFieldElement L2 = b.getRawYCoord();

        ECFieldElement X1Squared = X1.square();
        ECFieldElement L1Squared = L1.square();
        ECFieldElement Z1Squared = Z1.square();
        ECFieldElement T = L1Squared.add(L1.multiply(Z1));
        // addOne gives b's y in negated form, since negate adds Z and b's Z is one on this path.
        ECFieldElement L2Negated = L2.addOne();
        ECFieldElement A = L2Negated.multiply(Z1Squared).add(L1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        ECFieldElement X2Z1Squared = X2.multiply(Z1Squared);
        ECFieldElement B = X2Z1Squared.add(T).square();

        // B and A both zero delegate to b.twice(), B zero alone gives infinity, and A zero alone
        // gives the zero-x point with y = b.
        if (B.isZero()) {
            if (A.isZero()) {
                return b.twice();
            }
            return curve.getInfinity();
        }
        if (A.isZero()) {
            return new BinaryCurvePoint2(curve, A, curve.getB(), withCompression);
        }

        ECFieldElement X3 = A.square().multiply(X2Z1Squared);
        ECFieldElement Z3 = A.multiply(B).multiply(Z1Squared);
        ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2Negated, Z3);

        return new BinaryCurvePoint2(curve, X3, L3, new ECFieldElement[]{Z3}, withCompression);
    }

    @Override
    public ECPoint twice() {
        // Infinity doubles to itself and a zero raw x doubles to infinity.
        if (isInfinity()) {
            return this;
        }

        ECCurve curve = getCurve();

        ECFieldElement X1 = this.x;
        if (X1.isZero()) {
            return curve.getInfinity();
        }

        ECFieldElement L1 = this.y;
        ECFieldElement Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement Z1Squared;
        // With Z1 = 1, the powers and products of Z1 collapse, so each step picks the cheaper
        // form: L1Z1 becomes L1² + L1 instead of (L1 + Z1)·L1.
        if (Z1IsOne) {
            Z1Squared = Z1;
        } else {
            Z1Squared = Z1.square();
        }

        ECFieldElement L1Z1;
        if (Z1IsOne) {
            L1Z1 = L1.square().add(L1);
        } else {
            L1Z1 = L1.add(Z1).multiply(L1);
        }

        // A zero L1Z1 yields the x-zero point with y = b.
        if (L1Z1.isZero()) {
            return new BinaryCurvePoint2(curve, L1Z1, curve.getB(), withCompression);
        }

        ECFieldElement X3 = L1Z1.square();
        ECFieldElement Z3;
        if (Z1IsOne) {
            Z3 = L1Z1;
        } else {
            Z3 = L1Z1.multiply(Z1Squared);
        }

        ECFieldElement L1PlusX1Squared = L1.add(X1).square();
        ECFieldElement Z1Fourth = !Z1IsOne ? Z1Squared.square() : Z1;
        ECFieldElement L3 = L1PlusX1Squared.add(L1Z1).add(Z1Squared).multiply(L1PlusX1Squared)
                .add(Z1Fourth).add(X3).add(Z3);
        return new BinaryCurvePoint2(curve, X3, L3, new ECFieldElement[]{Z3}, withCompression);
    }

    @Override
    public ECPoint negate() {
        // Negation keeps x and Z and adds Z to the stored y; infinity and zero-x points are
        // returned unchanged.
        if (isInfinity()) {
            return this;
        }

        ECFieldElement X = this.x;
        if (X.isZero()) {
            return this;
        }

        ECFieldElement L = this.y;
        ECFieldElement Z = zs[0];

        ECFieldElement X1Z = L.add(Z);

        return new BinaryCurvePoint2(curve, X, X1Z, new ECFieldElement[]{Z}, withCompression);
    }

    @Override
    public boolean getCompressionYTilde() {
        // Returns false for a zero x.
        ECFieldElement W = getRawXCoord();
        if (W.isZero()) {
            return false;
        }

        // The bit compares the low bits of raw y and raw x and ignores Z.
        return getRawYCoord().testBitZero() != W.testBitZero();
    }
}
