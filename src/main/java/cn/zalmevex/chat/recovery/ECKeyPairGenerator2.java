/*
 * Generates elliptic-curve key pairs. init stores the curve domain parameters and a random source,
 * and generateKeyPair draws a private scalar d and multiplies the curve generator by it to get the
 * public point. init must run before generateKeyPair, which reads the stored domain parameters.
 * The point multiplier comes from newKeyGenerator, so a subclass can supply a different one.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.math.ec.WNafUtil;

public class ECKeyPairGenerator2 implements AsymmetricCipherKeyPairGenerator, BigIntegerConstants {
    public EcDomainParameters domainParams;
    public SecureRandom random;

    @Override
    public void init(KeyGenerationParameters param) {

        // Any other KeyGenerationParameters type fails here with a ClassCastException.
        EcKeyGenParameters ecP = (EcKeyGenParameters) param;
        this.random = ecP.getRandom();
        this.domainParams = ecP.getDomainParameters();

        // A null random source falls back to a new SecureRandom.
        if (this.random == null) {
            this.random = new SecureRandom();
        }
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair() {
        BigInteger n = this.domainParams.getN();
        int nBitLength = n.bitLength();
        // A quarter of the bit length, for example 64 for a 256-bit n. Candidates with a lower
        // WNafUtil.getNafWeight are drawn again.
        int minWeight = nBitLength >>> 2;
        BigInteger d;
        // draw random scalars until one lies in [ONE, n) and has at least the minimum weight
        for (;;) {

            // Draws uniformly from 0 to 2^bitLength - 1, so both zero and values at or above n can
            // come up.
            d = new BigInteger(nBitLength, this.random);
            if (d.compareTo(ONE) < 0
                    || (d.compareTo(n) >= 0)) {
                continue;
            }

            if (WNafUtil.getNafWeight(d) >= minWeight) {
                break;
            }
        }

        PointMultiplier p = newKeyGenerator();
        ECPoint q = p.multiply(this.domainParams.getGenerator(), d);

        // The public point q and the private scalar d are wrapped with the same domain parameters,
        // public part first.
        return new AsymmetricCipherKeyPair(
                new FallbackRequest(q, this.domainParams),
                new BigIntegerKeyParameters(d, this.domainParams)
        );
    }

    /**
     * A fixed-base comb multiplier suits this use, since the base is always the curve generator.
     */
    public PointMultiplier newKeyGenerator(){
        return new FixedPointCombMultiplier();
    }
}
