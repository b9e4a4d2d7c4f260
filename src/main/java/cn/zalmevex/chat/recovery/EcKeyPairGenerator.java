package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

/**
 * init must run before generateKeyPair; until then ecParams is null.
 */
public class EcKeyPairGenerator implements KeyPairGenerator3 {
    public EcKeyParams ecParams;

    @Override
    public void init(GeneratorBase cryptoGenerationParameters) {
        // Other parameter types fail here with ClassCastException.
        this.ecParams = (EcKeyParams) cryptoGenerationParameters;
    }

    @Override
    public CipherKeyPair generateKeyPair() {
        ECMath math = ECMath.INSTANCE;
        CriteriaValue domain = ecParams.getDomain();
        BigInteger privateValue = math.generatePrivateValue(domain, this.ecParams.getRandom());
        // Both keys share the same domain.
        return new CipherKeyPair(new ECPublicKey2(math.computePublicValue(domain, privateValue), domain), new ECPrivateKey2(privateValue, domain));
    }
}
