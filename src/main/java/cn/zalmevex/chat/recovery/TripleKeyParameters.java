/*
 * Extends Bouncy Castle's Cramer-Shoup key parameters with three extra BigInteger values. Equality
 * and hashing combine these values with the parent's own state.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import org.bouncycastle.crypto.params.CramerShoupKeyParameters;
import org.bouncycastle.crypto.params.CramerShoupParameters;

public class TripleKeyParameters extends CramerShoupKeyParameters {

    public BigInteger modulus, publicExponent, privateExponent;


    @Override
    public boolean equals(Object obj) {
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof TripleKeyParameters)) {
            return false;
        }

        TripleKeyParameters other = (TripleKeyParameters) obj;

        // The three values on both objects must be non-null here, or equals throws.
        return other.getModulus().equals(this.modulus) &&
                other.getPublicExponent().equals(this.publicExponent) &&
                other.getPrivateExponent().equals(this.privateExponent) &&
                super.equals(obj);
    }

    public BigInteger getModulus() {
        return modulus;
    }

    @Override
    public int hashCode() {
        // XOR makes the hash independent of field order; any null field throws.
        return modulus.hashCode() ^ publicExponent.hashCode() ^ privateExponent.hashCode() ^ super.hashCode();
    }

    public TripleKeyParameters(CramerShoupParameters algorithmParameters, BigInteger modulus,
                               BigInteger publicExponent, BigInteger privateExponent) {
        // The first argument is the private-key flag, so every instance is marked as a non-private
        // key.
        super(false, algorithmParameters);
        this.modulus = modulus;
        this.publicExponent = publicExponent;
        this.privateExponent = privateExponent;
    }

    public BigInteger getPublicExponent() {
        return publicExponent;
    }

    public BigInteger getPrivateExponent() {
        return privateExponent;
    }
}
