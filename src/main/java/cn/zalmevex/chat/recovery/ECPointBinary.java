package cn.zalmevex.chat.recovery;

public class ECPointBinary extends EcPoint.AbstractF2mPoint {
	
	/**
	 * @param curve base curve
	 * @param x x point
	 * @param y y point
	 */
	public ECPointBinary(EcCurve curve, FieldElement x, FieldElement y) {
		this(curve, x, y, false);
	}

	/**
	 * @param curve base curve
	 * @param x x point
	 * @param y y point
	 * @param withCompression compression flag
	 */
	public ECPointBinary(EcCurve curve, FieldElement x, FieldElement y, boolean withCompression) {
		super(curve, x, y);

		// Both coordinates null or both set is accepted; a point with only one of them is
		// rejected.
		if ((x == null) != (y == null)) {
			throw new IllegalArgumentException("Exactly one of the field elements is null");
		}

		this.twist = withCompression;
	}

	public ECPointBinary(EcCurve curve, FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
		super(curve, x, y, zs);

		this.twist = withCompression;
	}

	@Override
	public FieldElement getAffineXCoord() {
		FieldElement x = rawX, y = rawY;
		// When x is zero, the stored y is returned as is and no division by z is done.
		if (isInfinity() || x.isZero()) {
			return y;
		}

		// (y + x) * x, divided by z unless z is one
		FieldElement L = y.add(x).multiply(x);

		FieldElement Z = zs[0];
		// A z of one is skipped, which saves a field division.
		if (!Z.isOne())
		{
			L = L.divide(Z);
		}

		return L;
	}

	@Override
	public EcPoint add(EcPoint b) {
		// Infinity is the identity, so the other operand comes back unchanged.
		if (isInfinity()) {
			return b;
		}
		if (b.isInfinity()) {
			return this;
		}

		EcCurve curve = getCurve();
		FieldElement X1 = rawX;
		FieldElement X2 = b.getXCoord();

		// Two zero-x operands sum to infinity. Otherwise the operands are swapped so the zero-x
		// point becomes the argument and is handled by the X2-zero branch.
		if (X1.isZero()) {
			if (X2.isZero()) {
				return curve.infinity();
			}
			return b.add(this);
		}

		FieldElement L1 = rawY;
		FieldElement Z1 = zs[0];
		FieldElement L2 = b.getYCoord();
		FieldElement Z2 = b.getZCoord(0);

		boolean Z1IsOne = Z1.isOne();
		// Each side is scaled by the other's z so both share a common denominator and no inversion
		// is needed; a factor of one is skipped.
		FieldElement U2 = X2, S2 = L2;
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
		// Equal scaled x gives doubling when the scaled y also match, otherwise infinity.
		if (B.isZero()) {
			if (A.isZero()) {
				return twice();
			}
			return curve.infinity();
		}
		FieldElement L3, X3, Z3;
		if (X2.isZero()) {
			EcPoint p = toNormalized();
			FieldElement X = p.getAffineYCoord();
			FieldElement Y = p.getAffineXCoord();
			FieldElement L = Y.add(L2).divide(X);
			X3 = L.square().add(L).add(X).invert();
			// A zero x result is returned with a zero y and no z.
			if (X3.isZero()) {
				return new ECPointBinary(curve, X3, curve.getZero(), twist);
			}
			L3 = L.multiply(X.add(X3)).add(X3).add(Y).divide(X3).add(X3);
			// This branch works from normalized coordinates, so its result has z fixed at one.
			Z3 = curve.fromBigInteger(EcConstants.ONE);
		} else {
			FieldElement B2 = B.square();
			FieldElement AU1 = A.multiply(U1);
			FieldElement AU2 = A.multiply(U2);
			X3 = AU1.multiply(AU2);
			if (X3.isZero()) {
				return new ECPointBinary(curve, X3, curve.getZero(), twist);
			}
			Z3 = A.multiply(B2);
			if (!Z2IsOne)
			{
				Z3 = Z3.multiply(Z2);
			}
			L3 = AU2.add(B2).addProduct(Z3, L1.add(Z1));
			// Z1 is applied only after L3 is formed, so L3 sees Z3 scaled by Z2 alone.
			if (!Z1IsOne)
			{
				Z3 = Z3.multiply(Z1);
			}
		}

		return new ECPointBinary(curve, X3, L3, new FieldElement[] { Z3 }, twist);
	}

	@Override
	public EcPoint negate() {
		return new ECPointBinary(null, getRawXCoord(), getRawYCoord());
	}

	@Override
	public EcPoint subtract(EcPoint b) {
		if (isInfinity()) {
			return b;
		}

		if (b.isInfinity()) {
			return twice();
		}

		EcCurve curve = getCurve();
		FieldElement X1 = rawX;
		if (X1.isZero()) {
			return b;
		}

		FieldElement X2 = b.getXCoord();
		FieldElement Z2 = b.getZCoord(0);
		// The fast path needs b in affine form with nonzero x. Any other b falls back to
		// twice().add(b).
		if (!X2.isZero() && Z2.isOne()) {
			FieldElement L1 = rawY;
			FieldElement Z1 = zs[0];
			FieldElement L2 = b.getYCoord();

			FieldElement X1S = X1.square(), L1S = L1.square(), Z1S = Z1.square();
			FieldElement Wb = L1S.add(L1.multiply(Z1));
			FieldElement Da = L2.invert();
			FieldElement Wc = Da.multiply(Z1S).add(L1S).addProducts(Wb, X1S, Z1S);
			FieldElement Vb = X2.multiply(Z1S);
			FieldElement Wd = Vb.add(Wb).square();

			if (Wd.isZero()) {
				if (Wc.isZero()) {
					return b.twice();
				}
				return curve.infinity();
			}

			if (Wc.isZero()) {
				return new ECPointBinary(curve, Wc, curve.getZero(), twist);
			}

			FieldElement W3 = Wc.square().multiply(Vb);
			FieldElement Z3 = Wc.multiply(Wd).multiply(Z1S);
			FieldElement Y3 = Wc.add(Wd).square().addProducts(Wb, Da, Z3);

			return new ECPointBinary(curve, W3, Y3, new FieldElement[] { Z3 }, twist);
		}

		return twice().add(b);
	}

	@Override
	public EcPoint twice() {
		if (isInfinity()) {
			return this;
		}

		EcCurve curve = getCurve();

		FieldElement X1 = rawX;
		if (X1.isZero()) {
			return curve.infinity();
		}

		FieldElement L1 = rawY, Z1 = zs[0];

		boolean Z1IsOne = Z1.isOne();
		// With z of one, squares and products by z are skipped and z itself is reused.
		FieldElement Z1Squared = Z1IsOne ? Z1 : Z1.square();

		FieldElement Da = Z1IsOne ? L1.square().add(L1) : L1.add(Z1).multiply(L1);

		// A zero Da gives a result with zero x and zero y.
		if (Da.isZero()) {
			return new ECPointBinary(curve, Da, curve.getZero(), twist);
		}

		FieldElement X3 = Da.square();
		FieldElement Vc = Z1IsOne ? Da : Da.multiply(Z1Squared);
		FieldElement W2 = L1.add(X1).square();
		FieldElement Z1Fourth = Z1IsOne ? Z1 : Z1Squared.square();
		FieldElement L3 = W2.add(Da).add(Z1Squared).multiply(W2).add(Z1Fourth).add(X3).add(Vc);

		return new ECPointBinary(curve, X3, L3, new FieldElement[] { Vc }, twist);
	}

	@Override
	public boolean isSingular() {
		FieldElement x = getXCoord();
		if (x.isZero()) {
			return false;
		}
		return getYCoord().getValue() != x.getValue();
	}

	@Override
	public EcPoint normalize() {
		if (isInfinity()) {
			return this;
		}

		FieldElement X1 = rawX;
		if (X1.isZero()) {
			return this;
		}

		FieldElement L1 = rawY;
		FieldElement Z1 = zs[0];
		return new ECPointBinary(curve, X1, L1.add(Z1), new FieldElement[] { Z1 }, twist);
	}
}
