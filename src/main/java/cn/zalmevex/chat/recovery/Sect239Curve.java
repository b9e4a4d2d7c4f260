package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;

public class Sect239Curve extends ECCurve.AbstractF2m {
    public static final int EXTENSION_DEGREE = 6;

    /**
     * Single shared point at infinity with null coordinates. getInfinity always returns this
     * instance.
     */
    public CurvePoint infinity = new CurvePoint(this, null, null);

    public Sect239Curve() {
        super(239, 158, 0, 0);
        // Zero and one are built through fromInteger, so they are BinaryFieldElement values like
        // every other element of this curve.
        this.zero = fromInteger(BigInteger.valueOf(0L));
        this.one = fromInteger(BigInteger.valueOf(1L));
        // Signum 1 makes the decoded bytes a non-negative order.
        this.order = new BigInteger(1, SectUtil.decodeHex("2000000000000000000000000000005A79FEC67CB6E91F1C1DA800E478A5"));
        this.cofactor = BigInteger.valueOf(4);
        // Coordinate system 6 is the only one supportsCoordinate accepts, so the default must
        // match it.
        this.coordinate = EXTENSION_DEGREE;
    }

    @Override
    public ECCurve newCurve() {
        return new Sect239Curve();
    }

    @Override
    public boolean supportsCoordinate(int aCoord) {
        return aCoord == 6;
    }

    @Override
    public ECPoint getInfinity() {
        return infinity;
    }

    @Override
    public ECFieldElement fromInteger(BigInteger bigInteger) {
        // Field elements are built only from the given integer. No field size is passed along
        // here.
        return new BinaryFieldElement(bigInteger);
    }

    @Override
    public int getFieldSize() {
        return 239;
    }

    @Override
    public ECPoint createPoint(ECFieldElement x, ECFieldElement y, boolean withCompression) {
        return new CurvePoint(this, x, y, withCompression);
    }

    @Override
    public ECPoint createPointWithZs(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        return new CurvePoint(this, x, y, zs, withCompression);
    }

    @Override
    public boolean isCharacteristicTwo() {
        return true;
    }

    public int getCurveOrderBits() {
        return 158;
    }

    public boolean supportsRandom() {
        return true;
    }

    public int getCoefficientA() {
        return 0;
    }

    public int getCoefficientB() {
        return 0;
    }

    public int getFieldSizeBits() {
        return 239;
    }

    @Override
    public PointMultiplier createRandomizer() {
        return new TnafMultiplier();
    }
}
