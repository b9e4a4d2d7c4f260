/*
 * Multiplies an elliptic-curve point by a signed scalar: zero or an infinite point gives infinity,
 * otherwise subclasses multiply by |d| and a negative d negates the result.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;

public abstract class AbstractScalarMultiplier implements PointMultiplier {
    @Override
    public ECPoint multiply(ECPoint point, BigInteger d) {
        int sign = d.signum();
        if (sign == 0 || point.isInfinity()) {
            return point.getCurve().getInfinity();
        }
        ECPoint p = multiplyUnsigned(point, d.abs());
        return EcPointCalc.validatePoint(sign > 0 ? p : p.negate());
    }

    public abstract ECPoint multiplyUnsigned(ECPoint point, BigInteger k);
}
