package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public class SrpKeyPairGenerator implements KeyPairGenerator3 {
    public SrpKeyGenerationParameters keyParams;

    @Override // cn.zalmevex.chat.recovery.KeyPairGenerator3
    public void setParameters(GeneratorBase rx) {
        // Throws ClassCastException for any other parameter type.
        this.keyParams = (SrpKeyGenerationParameters) rx;
    }

    @Override // cn.zalmevex.chat.recovery.KeyPairGenerator3
    public AsymmetricCipherKeyPair generateKeyPair() {
        ECMath ecMath = ECMath.INSTANCE;
        SrpParameters parameters = this.keyParams.getParameters();
        // Only p, g and q are passed; the third slot is null.
        CriteriaValue criteriaValue = new CriteriaValue(parameters.getP(), parameters.getG(), null, parameters.getQ());
        BigInteger generatePrivateValue = ecMath.generatePrivateValue(criteriaValue, this.keyParams.getRandom());
        // Both keys share the same parameters object and private value.
        return new AsymmetricCipherKeyPair(new SrpPublicKey(ecMath.computePublicValue(criteriaValue, generatePrivateValue), parameters), new SrpPrivateKey(generatePrivateValue, parameters));
    }
}
