/*
 * Bouncy Castle binary curve over GF(2^239) with coefficients a = 0 and b = 1, a fixed order and
 * cofactor 4. Field elements come from SecT239FieldElement, points from CurvePoint, and scalar
 * multiplication from WTauNafMultiplier. Only coordinate system 6, Bouncy Castle's
 * lambda-projective constant, is supported.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.WTauNafMultiplier;
import org.bouncycastle.math.ec.custom.sec.SecT239FieldElement;
import org.bouncycastle.util.encoders.Hex;

public class Sect239Curve extends ECCurve.AbstractF2m {
    public static final int COORD_LD = 6;

    /**
     * Point at infinity with null coordinates, built once per curve; getInfinity returns this same
     * object, and cloneCurve gives a new curve with its own.
     */
    public CurvePoint infinity = new CurvePoint(this, null, null);

    public Sect239Curve() {
        // Field degree 239 and reduction polynomial x^239 + x^158 + 1; zero for k2 and k3 selects
        // a trinomial.
        super(239, 158, 0, 0);
        // a = 0 and b = 1 are built through fromBigInteger, so they are SecT239FieldElement values like
        // every other element of this curve.
        this.a = fromBigInteger(BigInteger.valueOf(0L));
        this.b = fromBigInteger(BigInteger.valueOf(1L));
        // Signum 1 reads the decoded bytes as a positive big-endian number.
        this.order = new BigInteger(1, Hex.decode("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.cofactor = BigInteger.valueOf(4);
        // Coordinate system 6 is the only one supportsCoordinateSystem accepts, so the default must
        // match it.
        this.coord = COORD_LD;
    }

    @Override
    public ECCurve cloneCurve() {
        return new Sect239Curve();
    }

    @Override
    public boolean supportsCoordinateSystem(int aCoord) {
        return aCoord == COORD_LD;
    }

    @Override
    public ECPoint getInfinity() {
        return infinity;
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger bigInteger) {
        return new SecT239FieldElement(bigInteger);
    }

    @Override
    public int getFieldSize() {
        return 239;
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, boolean withCompression) {
        return new CurvePoint(this, x, y, withCompression);
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        return new CurvePoint(this, x, y, zs, withCompression);
    }

    public boolean isCharacteristicTwo() {
        return true;
    }

    public int getCurveOrderBits() {
        return order.bitLength();
    }

    public boolean supportsRandom() {
        return true;
    }

    /**
     * Constants matching the a and b set in the constructor; they are not read from the field
     * elements.
     */
    public int getCoefficientA() {
        return 0;
    }

    public int getCoefficientB() {
        return 1;
    }

    public int getFieldSizeBits() {
        return 239;
    }

    @Override
    public ECMultiplier createDefaultMultiplier() {
        // The tau-adic NAF multiplier needs a Koblitz curve, which b = 1 with a = 0, plus the
        // order and cofactor set above, provides.
        return new WTauNafMultiplier();
    }
}
