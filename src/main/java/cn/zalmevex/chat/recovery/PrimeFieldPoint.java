package cn.zalmevex.chat.recovery;

import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECFieldElement;
import org.bouncycastle.math.ec.custom.sec.SecP256K1Point;

/**
 * Jacobian point of PrimeFieldCurve. The arithmetic is SecP256K1Point's; this class adds the
 * constructor with Z coordinates that SecP256K1Point keeps package-private.
 */
public class PrimeFieldPoint extends SecP256K1Point {
    public PrimeFieldPoint(ECCurve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public PrimeFieldPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, boolean withCompression) {
        super(curve, x, y, withCompression);
    }

    public PrimeFieldPoint(ECCurve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs, boolean withCompression) {
        super(curve, x, y, withCompression);
        this.zs = zs;
    }
}
