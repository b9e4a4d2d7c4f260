package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

/**
 * Key parameters together with the random source to use with them.
 */
public class RandomParams implements Marker2 {
    public final Marker2 parameters;
    public final SecureRandom random;

    public RandomParams(Marker2 parameters, SecureRandom random) {
        this.parameters = parameters;
        this.random = random;
    }

    public Marker2 getParameters() {
        return parameters;
    }

    public SecureRandom getRandom() {
        return random;
    }
}
