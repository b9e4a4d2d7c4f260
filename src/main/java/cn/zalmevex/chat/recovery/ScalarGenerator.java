package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Random scalars for the group of order n.
 */
public class ScalarGenerator {
    /**
     * A random k with 0 < k < n.
     */
    public static BigInteger generate(BigInteger n, SecureRandom random) {
        int bitLength = n.bitLength();
        BigInteger k;
        do {
            k = new BigInteger(bitLength, random);
        } while (k.signum() == 0 || k.compareTo(n) >= 0);
        return k;
    }
}
