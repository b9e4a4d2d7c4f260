/*
 * Holds private key parameters: the superclass keeps the two numbers and the strength value, and
 * this class adds a private exponent and a vector of components, which are public fields and are
 * also returned by getters.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.util.Vector;
import org.bouncycastle.crypto.params.NaccacheSternKeyParameters;

public class PrivateKeyParams extends NaccacheSternKeyParameters {
    public BigInteger privateExponent;
    public Vector components;

    public PrivateKeyParams(BigInteger modulus, BigInteger exponent, int keyStrength,
                            Vector components, BigInteger privateExponent) {
        // The true flag marks these parameters as a private key.
        super(true, modulus, exponent, keyStrength);

        this.components = components;
        this.privateExponent = privateExponent;
    }

    public BigInteger getPrivateExponent() {
        return privateExponent;
    }

    public Vector getComponents() {
        return components;
    }
}
