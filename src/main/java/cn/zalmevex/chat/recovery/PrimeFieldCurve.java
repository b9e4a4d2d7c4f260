/*
 * Defines a short Weierstrass curve over a fixed prime field with a = 0 and b = 7, so points
 * satisfy y^2 = x^3 + 7 mod prime. Field elements come from the library's SecP256K1FieldElement,
 * points from PrimeFieldPoint, and only Jacobian coordinates are accepted.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP256K1FieldElement;
import org.bouncycastle.util.encoders.Hex;

public class PrimeFieldCurve extends ECCurve.AbstractFp
{
    /**
     * Equals the library's Jacobian coordinate system code, which the constructor and
     * supportsCoordinateSystem rely on.
     */
    public static final int JACOBIAN_COORDS = 2;

    public static final BigInteger prime = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFC2F"));

    public PrimeFieldPoint infinity = new PrimeFieldPoint(this, null, null);

    public PrimeFieldCurve() {
        // super(prime) must run first so fromBigInteger can build a and b afterwards; cofactor 1
        // makes order the full number of curve points.
        super(prime);

        this.a = this.fromBigInteger(BigIntegerConstants.ZERO);
        this.b = this.fromBigInteger(BigInteger.valueOf(7));
        this.order = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEBAAEDCE6AF48A03BBFD25E8CD0364141")); // 115792089237316195423570985008687907852837564279074904382605163141518161494337
        this.cofactor = BigInteger.valueOf(1);
        this.coord = PrimeFieldCurve.JACOBIAN_COORDS;
    }

    public BigInteger getPrime() {
        return prime;
    }

    @Override
    public ECCurve cloneCurve() {
        // Returns a fresh instance rather than copying state, since every parameter is fixed in
        // the constructor.
        return new PrimeFieldCurve();
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new SecP256K1FieldElement(x);
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, boolean withCompression) {
        return new PrimeFieldPoint(this, x, y, withCompression);
    }

    @Override
    public ECPoint createRawPoint(ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        return new PrimeFieldPoint(this, x, y, zs, withCompression);
    }

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem)
    {
        return coordinateSystem == PrimeFieldCurve.JACOBIAN_COORDS;
    }

    @Override
    public int getFieldSize()
    {
        return prime.bitLength();
    }

    @Override
    public ECPoint getInfinity()
    {
        return this.infinity;
    }
}
