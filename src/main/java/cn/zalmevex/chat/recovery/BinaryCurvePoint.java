/*
 * Implements point arithmetic on a binary-field elliptic curve in lambda-projective form, where
 * the stored y is the lambda value L and zs[0] holds the projective Z. add, twice and twicePlus
 * read the raw X, L and Z of the operands and first settle infinity and the x == 0 point of order
 * two. They then return new points that keep this point's withCompression flag. getYCoord and
 * getCompressionYTilde map the lambda form back to affine terms, and detach copies the affine
 * coordinates into a point with no curve.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

public class BinaryCurvePoint extends ECPoint.AbstractF2m {
    /**
     * Defaults yTilde to false, so points built this way don't request compression.
     */
    public BinaryCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        this(curve, x, y, false);
    }

    /**
     * Accepts both coordinates null or both present, and rejects a point where only one of them is
     * null.
     */
    public BinaryCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean yTilde) {
        super(curve, x, y);
        boolean by = x == null ? true : false
                ;
        boolean tobezero = y == null ? true : false;
        if(by != tobezero){
            throw new IllegalArgumentException("Exactly one of the field elements is null");
        }
        this.withCompression = yTilde;
    }

    /**
     * Takes the Z coordinates as given and, unlike the three-coordinate form, doesn't check for a
     * lone null.
     */
    public BinaryCurvePoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean yTilde) {
        super(curve, x, y, zs);
        this.withCompression = yTilde;
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement x = this.x,
                y = this.y;

        // For these points the raw y is kept as a plain y, for example sqrt(b) for the x == 0
        // point, so no lambda conversion applies.
        if ((isInfinity() || x.isZero())) {
            return y;
        }

        // The stored y is the lambda coordinate: Y = (L + X) * X / Z
        ECFieldElement l = y.add(x).multiply(x);
        ECFieldElement z = zs[0];
        // Skips the field division when Z is one, as for a normalized point.
        return z.isOne() ? l : l.divide(z);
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

        // Calling b.add(this) swaps the roles, so the x == 0 operand becomes b and takes the
        // affine branch below.
        if (X1.isZero()) {
            if (X2.isZero()) {
                // this + b is also infinity
                return curve.getInfinity();
            }
            return b.add(this);
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];
        ECFieldElement L2 = b.getRawYCoord(), Z2 = b.getZCoord(0);

        // Cross-multiplying by the other Z puts both points over a common denominator: U2 = X2*Z1
        // and S2 = L2*Z1, while X1 and S1 are scaled by Z2.
        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U2 = X2, S2 = L2;
        if (!Z1IsOne) {
            U2 = U2.multiply(Z1);
            S2 = S2.multiply(Z1);
        }
        boolean Z2IsOne = Z2.isOne();
        ECFieldElement S1 = L1;
        if (!Z2IsOne) {
            X1 = X1.multiply(Z2);
            S1 = S1.multiply(Z2);
        }

        ECFieldElement A = S1.add(S2);
        ECFieldElement B = X1.add(U2);

        // B is zero when the scaled x values match and A is zero when the lambdas match, so both
        // zero means the two points are equal.
        if (B.isZero()) {
            if (A.isZero()) {
                // this == b, i.e. this must be doubled
                return twice();
            }
            // this == -b, i.e. the result is the point at infinity
            return curve.getInfinity();
        }

        ECFieldElement X3;
        ECFieldElement L3;
        ECFieldElement Z3;

        // With X2 zero the lambda of b is undefined, so this point is normalized and the sum is
        // computed from affine x and y.
        if (X2.isZero()) {
            // b is the point with x == 0, so add in affine form
            ECPoint p = normalize();
            ECFieldElement PX = p.getXCoord();
            ECFieldElement PY = p.getYCoord();

            ECFieldElement T = PY.add(L2).divide(PX);
            X3 = T.square().add(T).add(PX);

            // A zero x result is stored with the square root of b as y, the same as in twice and
            // twicePlus.
            if (X3.isZero()) {
                return new BinaryCurvePoint(curve, X3, curve.getB().sqrt(), withCompression);
            }

            ECFieldElement Y3 = T.multiply(PX.add(X3)).add(X3).add(PY);
            L3 = Y3.divide(X3).add(X3);
            // Z is one because X3 and L3 in this branch are already affine.
            Z3 = curve.fromBigInteger(BigIntegerConstants.ONE);
        } else {
            // X1 here already holds X1*Z2, so AU1 and AU2 are A times the two scaled x values.
            ECFieldElement B2 = B.square();
            ECFieldElement AU1 = A.multiply(X1);
            ECFieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            if (X3.isZero()) {
                return new BinaryCurvePoint(curve, X3, curve.getB().sqrt(), withCompression);
            }

            // Z3 collects A*B² and then the factors Z2 and Z1 where they aren't one; Z1 is applied
            // after L3 because L3 needs Z3 without it.
            Z3 = A.multiply(B2);
            if (!Z2IsOne) {
                Z3 = Z3.multiply(Z2);
            }

            L3 = AU2.add(B2).squarePlusProduct(Z3, L1.add(Z1));

            if (!Z1IsOne) {
                Z3 = Z3.multiply(Z1);
            }
        }

        return new BinaryCurvePoint(curve, X3, L3, new ECFieldElement[]{Z3}, withCompression);
    }

    @Override
    public ECPoint detach() {
        // Uses affine coordinates, so the copy needs no Z and carries no curve.
        return new BinaryCurvePoint(null, getAffineXCoord(), getAffineYCoord());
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
            // this is already at infinity
            return b;
        }

        ECFieldElement X2 = b.getRawXCoord(), Z2 = b.getZCoord(0);
        // The single-step formula below needs b affine with a usable lambda, so any other b falls
        // back to twice().add(b).
        if (X2.isZero() || !Z2.isOne()) {
            return twice().add(b);
        }

        ECFieldElement L1 = this.y, Z1 = zs[0];
        ECFieldElement L2 = b.getRawYCoord();

        ECFieldElement X1Squared = X1.square();
        ECFieldElement L1Squared = L1.square();
        ECFieldElement Z1Squared = Z1.square();
        ECFieldElement L1Z1 = L1.multiply(Z1);

        ECFieldElement T = L1Squared.add(L1Z1);
        ECFieldElement L2plus1 = L2.addOne();
        ECFieldElement A = L2plus1.multiply(Z1Squared).add(L1Squared).multiplyPlusProduct(T, X1Squared, Z1Squared);
        
        ECFieldElement X2Z1Squared = X2.multiply(Z1Squared);
         
        ECFieldElement B = X2Z1Squared.add(T).square();

        // B zero means 2*this and b share an x value: the result is 2b when A is also zero, and
        // infinity otherwise.
        if (B.isZero()) {
            if (A.isZero()) {
                return b.twice();
            }
            return curve.getInfinity();
        }

        // A zero gives x3 = 0, which is stored with sqrt(b) as y, as in the other methods.
        if (A.isZero()) {
            return new BinaryCurvePoint(curve, A, curve.getB().sqrt(), withCompression);
        }

        ECFieldElement X3 = A.square().multiply(X2Z1Squared);
        
        ECFieldElement ABZ2 = A.multiply(B); 
        ECFieldElement Z3 = ABZ2.multiply(Z1Squared);  
        
        ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3); 
        
        return new BinaryCurvePoint(curve, X3, L3, new ECFieldElement[] { Z3 }, withCompression);
    }

    /**
     *  double 操作
     */
    @Override
    public ECPoint twice() {
        if (isInfinity()) {
            // Twice identity element (point at infinity) is identity
            return this;
        }

        ECCurve curve = getCurve();

        ECFieldElement X1 = this.x;
        if (X1.isZero()) {
            // Twice on the point of order 2 is the point at infinity
            return curve.getInfinity();
        }

        ECFieldElement L1 = this.y;
        ECFieldElement Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();
         
        ECFieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();
        
        // T = L1² + L1*Z1, and the Z1 == 1 case drops the multiplications.
        ECFieldElement T = Z1IsOne ? L1.square().add(L1) : L1.add(Z1).multiply(L1);
        
        // T zero makes X3 zero, so the result is the x == 0 point with sqrt(b) as y.
        if (T.isZero()) {
            return new BinaryCurvePoint(curve, T, curve.getB().sqrt(), withCompression);
        }

        ECFieldElement X3 = T.square();
        ECFieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Squared);

        ECFieldElement X1L1Squared = L1.add(X1).square();
        // Each Z1IsOne shortcut reuses Z1 itself because every power of 1 is 1.
        ECFieldElement Z1Pow4 = Z1IsOne ? Z1 : Z1Squared.square();
        ECFieldElement L3 = X1L1Squared.add(T).add(Z1Squared).multiply(X1L1Squared).add(Z1Pow4).add(X3).add(Z3);

        return new BinaryCurvePoint(curve, X3, L3, new ECFieldElement[] { Z3 }, withCompression);
    }

    @Override
    public boolean getCompressionYTilde() {
        // With Z = 1, L = X + Y/X, so the XOR of the low bits of L and X is the low bit of Y/X;
        // the x == 0 point gives false.
        ECFieldElement X = getRawXCoord();
        if (X.isZero()) {
            return false;
        }

        ECFieldElement Y = getRawYCoord();

        // Compare the lowest bits of the raw coordinates
        return Y.testBitZero() != X.testBitZero();
    }

    @Override
    public ECPoint negate() {
        if (isInfinity()) {
            return this;
        }

        ECFieldElement X1 = this.x;
        // The x == 0 point is its own negative.
        if (X1.isZero()) {
            return this;
        }

        ECFieldElement L1 = this.y;
        ECFieldElement Z1 = zs[0];

        return new BinaryCurvePoint(curve, X1, L1.add(Z1), new ECFieldElement[] { Z1 }, withCompression);
    }
}
