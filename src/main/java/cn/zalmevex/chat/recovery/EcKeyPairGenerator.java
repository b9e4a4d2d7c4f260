/*
 * Produces Diffie-Hellman style key pairs from DH domain parameters. init stores the generation
 * parameters. generateKeyPair asks ECMath for a private value drawn with the stored random source,
 * derives the public value from it, and wraps both with the same domain. init must run first,
 * because generateKeyPair reads ecParams without a null check.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.DHKeyGenerationParameters;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.params.DHPublicKeyParameters;
import org.bouncycastle.crypto.params.DHPrivateKeyParameters;

public class EcKeyPairGenerator implements AsymmetricCipherKeyPairGenerator {
    public DHKeyGenerationParameters ecParams;

    @Override
    public void init(KeyGenerationParameters cryptoGenerationParameters) {
        // The cast throws ClassCastException for any parameters that are not
        // DHKeyGenerationParameters.
        this.ecParams = (DHKeyGenerationParameters) cryptoGenerationParameters;
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair() {
        ECMath math = ECMath.INSTANCE;
        DHParameters domain = ecParams.getParameters();
        BigInteger privateValue = math.generatePrivateValue(domain, this.ecParams.getRandom());
        return new AsymmetricCipherKeyPair(new DHPublicKeyParameters(math.computePublicValue(domain, privateValue), domain), new DHPrivateKeyParameters(privateValue, domain));
    }
}
