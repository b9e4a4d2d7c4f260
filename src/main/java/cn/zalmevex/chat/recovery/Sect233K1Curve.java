/*
 * Koblitz binary-field curve of degree 233 with trinomial reduction, a = 0, b = 1, cofactor 4 and
 * the group order fixed in the constructor. Like the degree-113 curve, it supports a single
 * coordinate system, creates points as BinaryProjectivePoint, creates field elements as
 * SecT233FieldElement and keeps one infinity instance. Because it reports itself as Koblitz,
 * scalar multiplication defaults to WTauNafMultiplier instead of the inherited choice.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.ECMultiplier;
import org.bouncycastle.math.ec.WTauNafMultiplier;
import org.bouncycastle.math.ec.custom.sec.SecT233FieldElement;
import org.bouncycastle.util.encoders.Hex;

public class Sect233K1Curve extends ECCurve.AbstractF2m {
    public static final int COORDINATE_SYSTEM = 6;

    /**
     * This is built during field initialisation, before the constructor body sets a and b, and
     * getInfinity hands back this one instance.
     */
    public BinaryProjectivePoint infinity = new BinaryProjectivePoint(this, null, null);

    public Sect233K1Curve() {
        // m = 233, k1 = 74 and k2 = k3 = 0 give the trinomial x^233 + x^74 + 1. getM and getK1
        // through getK3 repeat these values.
        super(233, 74, 0, 0);

        // The tau-adic multiplier works only on Koblitz curves, where a is 0 or 1 and b is 1.
        // Changing these values or isKoblitz breaks the multiplier chosen below.
        this.a = fromBigInteger(BigInteger.valueOf(0L));
        this.b = fromBigInteger(BigInteger.valueOf(1L));
        this.order = new BigInteger(1, Hex.decode("8000000000000000000000000000069D5BB915BCD46EFB1AD5F173ABDF"));
        this.cofactor = BigInteger.valueOf(4);
        this.coord = COORDINATE_SYSTEM;
    }

    @Override
    public ECCurve cloneCurve() {
        // Returns a fresh instance with the same parameters, so a clone shares no infinity point
        // or other state with this curve.
        return new Sect233K1Curve();
    }

    @Override
    public boolean supportsCoordinateSystem(int i) {
        switch (i) {
            // This is the same value assigned to coord in the constructor, so every point this
            // curve creates is in a supported system.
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
        return new SecT233FieldElement(x);
    }

    @Override
    public int getFieldSize() {
        return 233;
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
    public boolean isKoblitz() {
        return true;
    }

    public int getM() {
        return 233;
    }

    public boolean isTrinomial() {
        return true;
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
    public ECMultiplier createDefaultMultiplier()
    {
        // Multiplication goes through a tau-adic non-adjacent-form expansion, which depends on the
        // Koblitz parameters set in the constructor.
        return new WTauNafMultiplier();
    }

    @Override
    public ECPoint getInfinity()
    {
        return infinity;
    }
}
