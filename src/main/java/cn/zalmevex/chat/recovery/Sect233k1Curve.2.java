package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * Binary-field curve over F(2^233) that uses only the LD coordinate system.
 */
public class Sect233k1Curve extends EcCurve.AbstractF2mCurve {
    public static final int COORD_LD = 6;
    public Sect233k1Point infinity;

    public Sect233k1Curve() {
        // Field degree 233 with k1 = 74 and k2 = k3 = 0, a trinomial basis: x^233 + x^74 + 1.
        super(233, 74, 0, 0);
        // The point at infinity has null coordinates.
        this.infinity = new Sect233k1Point(this, null, null);
        this.a = fromBigInteger(BigInteger.valueOf(1));
        this.b = fromBigInteger(new BigInteger(1, HexUtil2.decode(
                "0066647EDE6C332C7F8C0923BB58213B333B20E9CE4281FE115F7D8F90AD")));
        this.order = new BigInteger(1, HexUtil2.decode(
                "01000000000000000000000000000013E974E72F8A6922031D2603CFE0D7"));
        this.cofactor = BigInteger.valueOf(2);
        // Must stay equal to COORD_LD, the only system supportsCoordinateSystem accepts.
        this.coordinateSystem = 6;
    }

    public boolean isKoblitzCurve() {
        return true;
    }

    @Override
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
    public EcCurve cloneCurve() {
        // Builds a new curve with the same fixed parameters.
        return new Sect233k1Curve();
    }

    @Override
    public EcPoint getInfinity() {
        return infinity;
    }

    @Override
    public FieldElement fromBigInteger(BigInteger x) {
        return new Sect233k1FieldElement(x);
    }

    @Override
    public EcPoint createRawPoint(FieldElement x, FieldElement y, boolean withCompression) {
        return new Sect233k1Point(this, x, y, withCompression);
    }

    @Override
    public EcPoint createRawPoint(FieldElement x, FieldElement y, FieldElement[] zs, boolean withCompression) {
        return new Sect233k1Point(this, x, y, zs, withCompression);
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        switch (coord) {
            case Sect233k1Curve.COORD_LD:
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
