/*
 * Defines a binary-field elliptic curve over GF(2^409) with a = 0, b = 1, cofactor 4 and a fixed
 * order, and reports itself as a Koblitz curve. Scalar multiplication defaults to
 * WTauNafMultiplier, field elements are Gf2m409Element instances and points are
 * BinaryProjectivePoint instances. All parameters are set in the constructor, so cloneCurve builds
 * a fresh instance, and only coordinate system 6 is supported.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.WTauNafMultiplier;
import org.bouncycastle.util.encoders.Hex;

public class BinaryCurve409 extends ECCurve.AbstractF2m {
    public static final int COORD_LD = 6;
    public BinaryProjectivePoint infinity;

    public BinaryCurve409() {
        // 87, 0, 0 describe a trinomial: reduction is by x^409 + x^87 + 1, and the zero k2 and k3
        // mark that form.
        super(409, 87, 0, 0);
        // The point at infinity has null coordinates and is built once; getInfinity returns this
        // field.
        this.infinity = new BinaryProjectivePoint(this, null, null);
        this.a = fromBigInteger(BigInteger.valueOf(0L));
        this.b = fromBigInteger(BigInteger.valueOf(1L));
        this.order = new BigInteger(1, Hex.decode("7FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE5F83B2D4EA20400EC4557D5ED3E3E7CA5B4B5C83B8E01E5FCF"));
        this.cofactor = BigInteger.valueOf(4L);
        // Must equal COORD_LD, because supportsCoordinateSystem accepts only 6.
        this.coord = COORD_LD;
    }

    @Override
    public ECCurve cloneCurve() {
        return new BinaryCurve409();
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        return coord == COORD_LD;
    }

    @Override
    public boolean isKoblitz() {
        return true;
    }

    public boolean isSuperSingular() {
        return true;
    }

    @Override
    public int getFieldSize() {
        return 409;
    }

    public int getDegree() {
        return 409;
    }

    public int getK1() {
        return 87;
    }

    public int getK2() {
        return 0;
    }

    public int getK3() {
        return 0;
    }

    /**
     * WTauNafMultiplier works in tau-adic form, which needs a Koblitz curve; a = 0 with b = 1
     * meets that, matching isKoblitz returning true.
     */
    @Override
    public ECMultiplier createDefaultMultiplier() {
        return new WTauNafMultiplier();
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new Gf2m409Element(x);
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, boolean withCompression) {
        return new BinaryProjectivePoint(this, x, y, withCompression);
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        return new BinaryProjectivePoint(this, x, y, zs, withCompression);
    }

    @Override
    public ECPoint getInfinity() {
        return this.infinity;
    }
}
