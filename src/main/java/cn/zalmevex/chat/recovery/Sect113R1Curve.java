/*
 * Binary-field elliptic curve of degree 113 with a trinomial reduction polynomial, built on Bouncy
 * Castle's curve classes. The constructor fixes a, b, the group order and cofactor 2, and selects
 * the single coordinate system the curve supports. Points are created as BinaryProjectivePoint and
 * field elements as SecT113FieldElement. Because isKoblitz is false, the inherited default
 * multiplier applies.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT113FieldElement;
import org.bouncycastle.util.encoders.Hex;

public class Sect113R1Curve extends ECCurve.AbstractF2m {
    public static final int COORDINATE_SYSTEM = 6;
    /**
     * This is created during field initialisation, after the super constructor but before a and b
     * are set. Null coordinates mark the point at infinity, and getInfinity returns this same
     * instance every time.
     */
    public BinaryProjectivePoint infinity = new BinaryProjectivePoint(this, null, null);

    public Sect113R1Curve() {
        // m = 113, k1 = 9 and k2 = k3 = 0 give the trinomial x^113 + x^9 + 1. getM and getK1
        // through getK3 repeat these values and must stay in step with them.
        super(113, 9, 0, 0);

        this.a = fromBigInteger(
                new BigInteger(1, Hex.decode("003088250CA6E7C7FE649CE85820F7")));
        this.b = fromBigInteger(
                new BigInteger(1, Hex.decode("00E8BEE4D3E2260744188BE0E9C723")));
        this.order = new BigInteger(1, Hex.decode("0100000000000000D9CCEC8A39E56F"));
        this.cofactor = BigInteger.valueOf(2);
        // Points made by this curve use this system, and supportsCoordinateSystem accepts no other
        // value.
        this.coord = COORDINATE_SYSTEM;
    }

    @Override
    public ECCurve cloneCurve() {
        // Returns a fresh instance with identical parameters, so a clone shares no state with this
        // curve, including the infinity point.
        return new Sect113R1Curve();
    }

    @Override
    public boolean supportsCoordinateSystem(int i) {
        switch (i) {
            case COORDINATE_SYSTEM: {
                return true;
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new SecT113FieldElement(x);
    }

    @Override
    public int getFieldSize() {
        return 113;
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, boolean withCompression) {
        // Wraps the coordinates without validating that they lie on the curve.
        return new BinaryProjectivePoint(this, x, y, withCompression);
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        return new BinaryProjectivePoint(this, x, y, zs, withCompression);
    }

    @Override
    public ECPoint getInfinity()
    {
        return infinity;
    }

    public int getK1() {
        return 9;
    }

    public int getK2() {
        return 0;
    }

    public int getK3() {
        return 0;
    }

    @Override
    public boolean isKoblitz() {
        return false;
    }

    public int getM() {
        return 113;
    }

    public boolean isTrinomial() {
        return true;
    }
}
