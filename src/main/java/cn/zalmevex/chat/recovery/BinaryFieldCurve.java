/*
 * Short Weierstrass curve y² = x³ + 7 over the prime field of BouncyCastle's secp160k1, with a
 * fixed order and cofactor 1, built on ECCurve.AbstractFp. Its overridden factories produce field
 * elements as BigIntegerFieldElement and points as FpPoint. It accepts exactly one coordinate
 * system value.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP160K1Curve;
import org.bouncycastle.util.encoders.Hex;

/**
 * 参数固定的椭圆曲线，{@link ECCurve}的实现
 */
public class BinaryFieldCurve extends ECCurve.AbstractFp {

    public static final int COORD_FIELD_SYSTEM = 2;

     public static final BigInteger PRIME = SecP160K1Curve.q;
     /**
      * One point-at-infinity instance with null coordinates is built when the curve is created,
      * and every getInfinity call returns it.
      */
     public FpPoint infinity=new FpPoint(this,null,null);
    public BinaryFieldCurve() {
        super(PRIME);
        this.a = fromBigInteger(BigIntegerConstants.ZERO);
        this.b = fromBigInteger(BigInteger.valueOf(7));
        this.order = new BigInteger(1, Hex.decode("0100000000000000000001B8FA16DFAB9ACA16B6B3"));
        this.cofactor = BigInteger.valueOf(1);
        // supportsCoordinateSystem accepts only this value, so the curve and its points stay in
        // that one coordinate system.
        this.coord = COORD_FIELD_SYSTEM;
    }

    public BigInteger getPrime() {
        return PRIME;
    }

    @Override
    public ECCurve cloneCurve() {
        // Returns a fresh curve with the same fixed parameters and its own infinity point, not the
        // original's.
        return new BinaryFieldCurve();
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new BigIntegerFieldElement(x);
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, boolean withCompression) {
        return new FpPoint(this, x, y, withCompression);
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        return new FpPoint(this, x, y, zs, withCompression);
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        switch (coord) {
            case COORD_FIELD_SYSTEM:
                return true;
            default:
                return false;
        }
    }

    @Override
    public int getFieldSize() {
        return PRIME.bitLength();
    }


    @Override
    public ECPoint getInfinity() {
        return infinity;
    }
}
