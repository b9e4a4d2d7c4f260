package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

public class SchemeKeyGenerationParameters extends GeneratorBase {
    public SchemeParameters parameters;

    public SchemeKeyGenerationParameters(SecureRandom random, SchemeParameters params) {
        // Every instance passes the fixed value 128 to the base, whatever params hold.
        super(random, 128);

        this.parameters = params;
    }

    public SchemeParameters getParameters() {
        return parameters;
    }
}
