/*
 * Generates key pairs through BouncyCastle's generator interface from ElGamal parameters. init
 * stores the parameters, and generateKeyPair, which needs init first, draws a private value with
 * the stored random source and derives the public value from it through ECMath.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.ElGamalKeyGenerationParameters;
import org.bouncycastle.crypto.params.ElGamalParameters;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.ElGamalPublicKeyParameters;
import org.bouncycastle.crypto.params.ElGamalPrivateKeyParameters;

public class SrpKeyPairGenerator implements AsymmetricCipherKeyPairGenerator {
    public ElGamalKeyGenerationParameters keyParams;

    @Override // org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator
    public void init(KeyGenerationParameters rx) {
        // Throws ClassCastException unless given ElGamalKeyGenerationParameters; until this is
        // called, keyParams is null and generateKeyPair fails.
        this.keyParams = (ElGamalKeyGenerationParameters) rx;
    }

    @Override // org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator
    public AsymmetricCipherKeyPair generateKeyPair() {
        ECMath ecMath = ECMath.INSTANCE;
        ElGamalParameters parameters = this.keyParams.getParameters();
        // Copies p, g and l into DHParameters with q left null for the ECMath calls; both returned
        // keys still carry the original ElGamal parameters.
        DHParameters criteriaValue = new DHParameters(parameters.getP(), parameters.getG(), null, parameters.getL());
        BigInteger generatePrivateValue = ecMath.generatePrivateValue(criteriaValue, this.keyParams.getRandom());
        return new AsymmetricCipherKeyPair(new ElGamalPublicKeyParameters(ecMath.computePublicValue(criteriaValue, generatePrivateValue), parameters), new ElGamalPrivateKeyParameters(generatePrivateValue, parameters));
    }
}
