package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;

/**
 * Key generation parameters for an EC key pair: the random source and the domain parameters;
 * the strength is the bit length of the group order.
 */
public class EcKeyGenParameters extends KeyGenerationParameters {
    public EcDomainParameters domainParams;

    public EcKeyGenParameters(EcDomainParameters domainParams, SecureRandom random) {
        super(random, domainParams.getN().bitLength());
        this.domainParams = domainParams;
    }

    public EcDomainParameters getDomainParameters() {
        return domainParams;
    }
}
