/*
 * Defines a binary-field elliptic curve over GF(2^163) in Bouncy Castle's AbstractF2m form, with a
 * = 1, cofactor 2 and a fixed b and order. Field elements are SecT163FieldElement instances and
 * points are BinaryProjectivePoint instances, so curve arithmetic runs through those two types.
 * The constructor sets every parameter, which is why cloneCurve can simply build a new instance,
 * and only coordinate system 6 is accepted.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecT163FieldElement;
import org.bouncycastle.util.encoders.Hex;

public class BinaryCurve163 extends ECCurve.AbstractF2m {
    public static final int COORD_LD = 6;
    public BinaryProjectivePoint infinity;

    public BinaryCurve163() {
        // The arguments give the field degree and the reduction polynomial x^163 + x^7 + x^6 + x^3
        // + 1.
        super(163, 3, 6, 7);
        // The point at infinity has null coordinates and is built once; getInfinity returns this
        // field rather than a new point.
        this.infinity = new BinaryProjectivePoint(this, null, null);
        this.a = fromBigInteger(BigInteger.valueOf(1L));
        this.b = fromBigInteger(new BigInteger(1, Hex.decode("020A601907B8C953CA1481EB10512F78744A3205FD")));
        this.order = new BigInteger(1, Hex.decode("040000000000000000000292FE77E70C12A4234C33"));
        this.cofactor = BigInteger.valueOf(2L);
        // Must equal COORD_LD, because supportsCoordinateSystem accepts only 6.
        this.coord = COORD_LD;
    }

    @Override
    public ECCurve cloneCurve() {
        return new BinaryCurve163();
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        return coord == COORD_LD;
    }

    @Override
    public boolean isKoblitz() {
        return false;
    }

    public boolean isSuperSingular() {
        return false;
    }

    @Override
    public int getFieldSize() {
        return 163;
    }

    public int getDegree() {
        return 163;
    }

    public int getK1() {
        return 3;
    }

    public int getK2() {
        return 6;
    }

    public int getK3() {
        return 7;
    }

    /**
     * Every value converted from a BigInteger becomes a SecT163FieldElement, which carries this
     * field's arithmetic.
     */
    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new SecT163FieldElement(x);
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
