/*
 * Computes an EC Diffie-Hellman agreement with cofactor multiplication. init stores the private
 * key, and calculate multiplies the peer's public point and returns its affine x-coordinate. init
 * must run first, since getBlockSize and calculate both read the stored key.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.math.ec.ECPoint;

public class EcdhcAgreement
        implements ModularCalculator {
    public BigIntegerKeyParameters privateKey;

    @Override
    public int getBlockSize() {
        // Rounds the field size in bits up to whole bytes, so 256 bits gives 32 and 521 bits gives
        // 66.
        return (privateKey.getParameters().getCurve().getFieldSize() + 7) / 8;
    }

    @Override
    public void init(Marker2 key) {
        this.privateKey = (BigIntegerKeyParameters) key;
    }

    @Override
    public BigInteger calculate(Marker2 pubKey) {
        FallbackRequest pub = (FallbackRequest) pubKey;

        EcDomainParameters parameters = pub.getParameters();
        if (!parameters.equals(privateKey.getParameters())) {
            throw new IllegalStateException("ECDHC public key has wrong domain parameters");
        }

        // private value scaled by the cofactor, reduced modulo the group order
        BigInteger hd = parameters.getH().multiply(privateKey.getValue()).mod(parameters.getN());

        // Normalizing puts the point in affine form, so its x-coordinate can be read below.
        ECPoint P = pub.getInner().multiply(hd).normalize();

        if (P.isInfinity()) {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDHC");
        }

        BigInteger agreement = P.getAffineXCoord().toBigInteger();
        return agreement;
    }
}
