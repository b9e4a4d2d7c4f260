package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;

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

    /**
     * init must run first so that the bit length, certainty and random source are set. The
     * generator is chosen from both primes using the same random source.
     */
    public CriteriaValue generate() {
        BigInteger[] primes;
        BigInteger generator;
        primes = PrimeHelper.generatePrimes(this.primeBits, this.certainty, this.random);
        generator = PrimeHelper.selectGenerator(primes[0], primes[1], this.random);
        CriteriaValue criteriaValue = new CriteriaValue(primes[0], generator, primes[1], TWO, null);
        return criteriaValue;
    }

    public void init(int i, int i2, SecureRandom secureRandom) {
        this.primeBits = i;
        this.certainty = i2;
        this.random = secureRandom;
    }
}
