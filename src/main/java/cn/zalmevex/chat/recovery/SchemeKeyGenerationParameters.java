/*
 * Key-generation parameters that pair a SecureRandom with McEliece CCA2 parameters; the base
 * strength is fixed at 128 whatever parameters are supplied.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2Parameters;

public class SchemeKeyGenerationParameters extends KeyGenerationParameters {
    public McElieceCCA2Parameters parameters;

    public SchemeKeyGenerationParameters(SecureRandom random, McElieceCCA2Parameters params) {
        super(random, 128);

        this.parameters = params;
    }

    public McElieceCCA2Parameters getParameters() {
        return parameters;
    }
}
