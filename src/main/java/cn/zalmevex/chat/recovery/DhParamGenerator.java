/*
 * Builds Cramer-Shoup parameters with a SHA-256 digest: a modulus, a first generator and a second
 * base that differs from it. init must run first, because generateParams and generateFromKey read
 * the fields it sets. generateParams makes its own modulus through PrimeUtils.generateSafePrime
 * and draws both values through PrimeUtils.randomBase. generateFromKey keeps the modulus and
 * generator of existing DH parameters and draws only the second base.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.crypto.params.CramerShoupParameters;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.params.DHParameters;

public class DhParamGenerator {
    public static final BigInteger ONE = BigInteger.valueOf(1);

    public int bitLength;
    public SecureRandom random;
    public int certainty;

    public DhParamGenerator() {
    }

    public void init(int bitLength, int certainty, SecureRandom random) {
        this.bitLength = bitLength;
        this.certainty = certainty;
        this.random = random;
    }

    public CramerShoupParameters generateParams() {
        BigInteger generator;
        BigInteger p;
        // Index 1 of the returned pair is q, not p = 2q + 1, so with bitLength 2048 the modulus
        // here is a 2047-bit prime q for which 2q + 1 is also prime.
        p = PrimeUtils.generateSafePrime(bitLength, certainty, random)[1];

        generator = PrimeUtils.randomBase(p, random);

        BigInteger base;

        // Redrawn while equal to generator, so the two bases handed to CramerShoupParameters
        // always differ.
        do{
            base = PrimeUtils.randomBase(p, random);
        }
        while(generator.equals(base));

        // 返回包含生成参数的 CramerShoupParameters 对象
        return new CramerShoupParameters(p, generator, base, new SHA256Digest());

    }

    /**
     * Reads the random field set by init, so init must have run; bitLength and certainty are not
     * used here.
     */
    public CramerShoupParameters generateFromKey(DHParameters key){
        BigInteger p = key.getP();
        BigInteger g = key.getG();

        BigInteger base;

        // Redraws until base differs from g, the value taken from getG.
        do{
            base = PrimeUtils.randomBase(p, random);
        }
        while(g.equals(base));

        // 返回包含生成参数的 CramerShoupParameters 对象
        return new CramerShoupParameters(p, g, base, new SHA256Digest());
    }

    public static BigInteger getOne() {
        return ONE;
    }

    public static class PrimeUtils {
        public static final BigInteger TWO = BigInteger.valueOf(2);

        /**
         * Loops until both p = 2q + 1 and q pass the probable-prime tests, then returns them as
         * {p, q} in that order.
         */
        public static BigInteger[] generateSafePrime(int bits, int certainty,
                                                     SecureRandom random) {
            BigInteger q, p;

            boolean qIsProbablePrime;

            do {
                // The constructor yields a probable prime of exactly bits - 1 bits, tested at
                // certainty 2, so p = 2q + 1 has exactly bits bits.
                q = new BigInteger(bits - 1, 2, random);
                p = q.shiftLeft(1).add(getOne());

                if (!p.isProbablePrime(certainty)) {
                    qIsProbablePrime = false;
                    continue;
                }

                // q already passed a certainty-2 test in its constructor, so it is tested again
                // only when a stronger certainty was asked for.
                qIsProbablePrime = certainty <= 2 || q.isProbablePrime(certainty);
            } while (!qIsProbablePrime);

            return new BigInteger[] { p, q };
        }

        public static BigInteger randomBase(BigInteger p, SecureRandom random) {
            BigInteger bigInteger = p.subtract(TWO);

            BigInteger attempt;

            // Squaring modulo p makes the result a quadratic residue, and a result of 1 is
            // redrawn; for p = 23 and a draw of 5 the result is 25 mod 23 = 2.
            do {
                attempt = BigIntegers2.randomRange(TWO, bigInteger, random)
                        .modPow(TWO, p);
            } while (attempt.equals(DhParamGenerator.getOne()));

            return attempt;
        }
    }

}
