/*
 * Builds Bouncy Castle Diffie-Hellman parameters from a generated prime pair and a random base.
 * init must run before generate, since generate reads the bit length, certainty and random source
 * it stores.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.crypto.params.DHParameters;

public class KeyPairSource {
    public static final BigInteger TWO;
    public int certainty;
    public int primeBits;
    public SecureRandom random;

    static {
        BigInteger valueOf;
        valueOf = BigInteger.valueOf(2L);
        TWO = valueOf;
    }

    public DHParameters generate() {
        BigInteger[] primes;
        BigInteger generator;
        primes = DhParamGenerator.PrimeUtils.generateSafePrime(this.primeBits, this.certainty, this.random);
        generator = DhParamGenerator.PrimeUtils.randomBase(primes[0], this.random);
        // primes[0] becomes the modulus p and primes[1] the order q; TWO is passed as the cofactor
        // j, with no validation parameters.
        DHParameters criteriaValue = new DHParameters(primes[0], generator, primes[1], TWO, null);
        return criteriaValue;
    }

    public void init(int i, int i2, SecureRandom secureRandom) {
        this.primeBits = i;
        this.certainty = i2;
        this.random = secureRandom;
    }
}
