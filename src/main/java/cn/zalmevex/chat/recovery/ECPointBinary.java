/*
 * Point arithmetic for an elliptic curve over a binary field, built on Bouncy Castle's
 * ECPoint.AbstractF2m. The y field does not hold the affine y: getYCoord derives y from it, from x
 * and from the single z in zs. add, twice, twicePlus and negate each build a new ECPointBinary
 * that keeps this point's compression flag and carries its own z as the projective denominator.
 * Points with x equal to zero are handled apart in every operation: they are built with y set to
 * the curve's b, double to infinity, and negate to themselves.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

public class ECPointBinary extends ECPoint.AbstractF2m {
	
	/**
	 * @param curve base curve
	 * @param x x point
	 * @param y y point
	 */
	public ECPointBinary(ECCurve curve, ECFieldElement x, ECFieldElement y) {
		// Compression is off by default.
		this(curve, x, y, false);
	}

	/**
	 * @param curve base curve
	 * @param x x point
	 * @param y y point
	 * @param withCompression compression flag
	 */
	public ECPointBinary(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression) {
		super(curve, x, y);

		// Both coordinates null is accepted, and Bouncy Castle treats that as the point at
		// infinity; one null without the other is rejected.
		if ((x == null) != (y == null)) {
			throw new IllegalArgumentException("Exactly one of the field elements is null");
		}

		this.withCompression = withCompression;
	}

	/**
	 * Used by the arithmetic below to attach the projective z; unlike the four-argument form, it
	 * does no null check.
	 */
	public ECPointBinary(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
		super(curve, x, y, zs);

		this.withCompression = withCompression;
	}

	@Override
	public ECFieldElement getYCoord() {
		ECFieldElement x = this.x, y = this.y;
		// A zero-x point keeps the curve's b in y (see add and twice), so that value is returned
		// as it is.
		if (isInfinity() || x.isZero()) {
			return y;
		}

		// (y + x) * x, divided by z unless z is one
		ECFieldElement L = y.add(x).multiply(x);

		ECFieldElement Z = zs[0];
		if (!Z.isOne())
		{
			L = L.divide(Z);
		}

		return L;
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
		ECFieldElement X1 = x;
		ECFieldElement X2 = b.getXCoord();

		// With X1 zero the general formulas below cannot run, so the operands are swapped to put
		// the nonzero x first; two zero-x points sum to infinity.
		if (X1.isZero()) {
			if (X2.isZero()) {
				return curve.getInfinity();
			}
			return b.add(this);
		}

		ECFieldElement L1 = y;
		ECFieldElement Z1 = zs[0];
		ECFieldElement L2 = b.getRawYCoord();
		ECFieldElement Z2 = b.getZCoord(0);

		// Each side is scaled by the other's z so both share one denominator; when a z is one,
		// that multiplication is skipped.
		boolean Z1IsOne = Z1.isOne();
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
		// B zero means equal x. If A is zero too the points are equal and the sum is a doubling;
		// otherwise they are negatives and the sum is infinity.
		if (B.isZero()) {
			if (A.isZero()) {
				return twice();
			}
			return curve.getInfinity();
		}
		ECFieldElement L3, X3, Z3;
		// When b has zero x, this point is normalized to affine form and the sum is computed
		// there, so Z3 ends up as one.
		if (X2.isZero()) {
			ECPoint p = normalize();
			ECFieldElement X = p.getXCoord();
			ECFieldElement Y = p.getYCoord();
			ECFieldElement L = Y.add(L2).divide(X);
			X3 = L.square().add(L).add(X);
			// A zero x result is returned with y = b and no z.
			if (X3.isZero()) {
				return new ECPointBinary(curve, X3, curve.getB(), withCompression);
			}
			L3 = L.multiply(X.add(X3)).add(X3).add(Y).divide(X3).add(X3);
			Z3 = curve.fromBigInteger(BigIntegerConstants.ONE);
		} else {
			// General case: X3 = A·U1·A·U2, and Z3 collects A·B², then Z2 and Z1 when they are not
			// one.
			ECFieldElement B2 = B.square();
			ECFieldElement AU1 = A.multiply(U1);
			ECFieldElement AU2 = A.multiply(U2);
			X3 = AU1.multiply(AU2);
			if (X3.isZero()) {
				return new ECPointBinary(curve, X3, curve.getB(), withCompression);
			}
			Z3 = A.multiply(B2);
			if (!Z2IsOne)
			{
				Z3 = Z3.multiply(Z2);
			}
			L3 = AU2.add(B2).squarePlusProduct(Z3, L1.add(Z1));
			if (!Z1IsOne)
			{
				Z3 = Z3.multiply(Z1);
			}
		}

		return new ECPointBinary(curve, X3, L3, new ECFieldElement[] { Z3 }, withCompression);
	}

	@Override
	public ECPoint detach() {
		// Copies the affine coordinates into a point with no curve and compression off.
		return new ECPointBinary(null, getAffineXCoord(), getAffineYCoord());
	}

	@Override
	public ECPoint twicePlus(ECPoint b) {
		// Computes 2·this + b.
		if (isInfinity()) {
			return b;
		}

		if (b.isInfinity()) {
			return twice();
		}

		ECCurve curve = getCurve();
		ECFieldElement X1 = x;
		// A zero-x point doubles to infinity (see twice), so 2·this + b is just b.
		if (X1.isZero()) {
			return b;
		}

		ECFieldElement X2 = b.getXCoord();
		ECFieldElement Z2 = b.getZCoord(0);
		// The combined formula needs b to have a nonzero x and z equal to one; any other b falls
		// back to a separate twice() and add() at the end.
		if (!X2.isZero() && Z2.isOne()) {
			ECFieldElement L1 = y;
			ECFieldElement Z1 = zs[0];
			ECFieldElement L2 = b.getRawYCoord();

			ECFieldElement X1S = X1.square(), L1S = L1.square(), Z1S = Z1.square();
			ECFieldElement Wb = L1S.add(L1.multiply(Z1));
			ECFieldElement Da = L2.addOne();
			ECFieldElement Wc = Da.multiply(Z1S).add(L1S).multiplyPlusProduct(Wb, X1S, Z1S);
			ECFieldElement Vb = X2.multiply(Z1S);
			ECFieldElement Wd = Vb.add(Wb).square();

			// Wd zero means 2·this and b share an x: either they are equal, giving b.twice(), or
			// they are negatives, giving infinity.
			if (Wd.isZero()) {
				if (Wc.isZero()) {
					return b.twice();
				}
				return curve.getInfinity();
			}

			if (Wc.isZero()) {
				return new ECPointBinary(curve, Wc, curve.getB(), withCompression);
			}

			ECFieldElement W3 = Wc.square().multiply(Vb);
			ECFieldElement Z3 = Wc.multiply(Wd).multiply(Z1S);
			ECFieldElement Y3 = Wc.add(Wd).square().multiplyPlusProduct(Wb, Da, Z3);

			return new ECPointBinary(curve, W3, Y3, new ECFieldElement[] { Z3 }, withCompression);
		}

		return twice().add(b);
	}

	@Override
	public ECPoint twice() {
		if (isInfinity()) {
			return this;
		}

		ECCurve curve = getCurve();

		ECFieldElement X1 = x;
		// A zero-x point is its own negative, so doubling it gives infinity.
		if (X1.isZero()) {
			return curve.getInfinity();
		}

		ECFieldElement L1 = y, Z1 = zs[0];

		boolean Z1IsOne = Z1.isOne();
		ECFieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();

		// With Z1 one, L1·(L1 + Z1) reduces to L1² + L1 and Z1² to Z1, which skips the
		// multiplications.
		ECFieldElement Da = Z1IsOne ? L1.square().add(L1) : L1.add(Z1).multiply(L1);

		// A zero Da gives a result with zero x and y = b.
		if (Da.isZero()) {
			return new ECPointBinary(curve, Da, curve.getB(), withCompression);
		}

		ECFieldElement X3 = Da.square();
		// Vc becomes the result's z, scaled by Z1² unless Z1 is one.
		ECFieldElement Vc = Z1IsOne ? Da : Da.multiply(Z1Squared);
		ECFieldElement W2 = L1.add(X1).square();
		ECFieldElement Z1Fourth = Z1IsOne ? Z1 : Z1Squared.square();
		ECFieldElement L3 = W2.add(Da).add(Z1Squared).multiply(W2).add(Z1Fourth).add(X3).add(Vc);

		return new ECPointBinary(curve, X3, L3, new ECFieldElement[] { Vc }, withCompression);
	}

	@Override
	public boolean getCompressionYTilde() {
		// The flag is whether the low bits of the stored y and of x differ; zero x always gives
		// false.
		ECFieldElement x = getXCoord();
		if (x.isZero()) {
			return false;
		}
		return getRawYCoord().testBitZero() != x.testBitZero();
	}

	@Override
	public ECPoint negate() {
		if (isInfinity()) {
			return this;
		}

		ECFieldElement X1 = x;
		// A zero-x point is returned as its own negative.
		if (X1.isZero()) {
			return this;
		}

		ECFieldElement L1 = y;
		ECFieldElement Z1 = zs[0];
		// The negative keeps x and z and adds Z1 to the stored y.
		return new ECPointBinary(curve, X1, L1.add(Z1), new ECFieldElement[] { Z1 }, withCompression);
	}
}
