/*
 * Defines an elliptic curve over GF(2^233) with reduction term 74, a = 1, a fixed b, a fixed order
 * and cofactor 2. It accepts only lambda-projective coordinates. Field elements come from
 * SecT233FieldElement and points from BinaryProjectivePoint. The constructor creates a single
 * infinity point, which getInfinity returns on every call. cloneCurve builds a fresh instance from
 * the same constants.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP224K1Field;
import org.bouncycastle.math.raw.Nat224;
import org.bouncycastle.math.raw.Nat160;
import org.bouncycastle.math.ec.custom.sec.SecT409Field;
import org.bouncycastle.math.ec.custom.sec.SecT571Field;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.math.ec.custom.sec.SecT233FieldElement;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.math.raw.Mod;
import org.bouncycastle.math.ec.custom.sec.SecP256R1Field;
import org.bouncycastle.math.ec.custom.sec.SecP521R1Field;

public class Sect233R1Curve extends ECCurve.AbstractF2m {
    /**
     * Same value as ECCurve.COORD_LAMBDA_PROJECTIVE, the only coordinate system
     * supportsCoordinateSystem accepts.
     */
    public static final int COORD_LD = 6;
    public BinaryProjectivePoint infinity;

    public Sect233R1Curve() {
        // Passes m = 233, k1 = 74 and k2 = k3 = 0, which selects the trinomial basis x^233 + x^74
        // + 1.
        super(233, 74, 0, 0);
        // The infinity point has null coordinates and is built before a and b are assigned, so it
        // depends on neither.
        this.infinity = new BinaryProjectivePoint(this, null, null);
        this.a = fromBigInteger(BigInteger.valueOf(1));
        this.b = fromBigInteger(new BigInteger(1, Hex.decode(
                "0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD")));
        this.order = new BigInteger(1, Hex.decode(
                "01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7"));
        // The curve's point count is order times this cofactor, that is 2 * order.
        this.cofactor = BigInteger.valueOf(2);
        this.coord = COORD_LD;
    }

    public boolean isKoblitzCurve() {
        return false;
    }

    public boolean isSupersingular() {
        return false;
    }

    public int getM() {
        return 233;
    }

    public int getK1() {
        return 74;
    }

    public int getK2() {
        return 0;
    }

    public int getK3() {
        return 0;
    }

    @Override
    public ECCurve cloneCurve() {
        // Builds the curve again from constants instead of copying fields, so the clone gets its
        // own infinity point.
        return new Sect233R1Curve();
    }

    @Override
    public ECPoint getInfinity() {
        return infinity;
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new SecT233FieldElement(x);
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
    public boolean supportsCoordinateSystem(int coord) {
        // Only coordinate system 6 is accepted; every other value returns false.
        switch (coord) {
            case Sect233R1Curve.COORD_LD:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getFieldSize() {
        return 233;
    }
}
