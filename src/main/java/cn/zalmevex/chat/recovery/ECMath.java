package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.crypto.params.DHParameters;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.util.BigIntegers;

/**
 * Private and public values of a Diffie-Hellman style key pair in the group of the parameters.
 */
public class ECMath {
    public static final ECMath INSTANCE = new ECMath();

    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    /**
     * A random exponent: of exactly l bits when the parameters fix a length l, else in
     * [2^(m-1) or 2, q - 2] (p - 2 without q); either way with a NAF weight of at least a quarter
     * of its bit length.
     */
    public BigInteger generatePrivateValue(DHParameters params, SecureRandom random) {
        int limit = params.getL();
        if (limit != 0) {
            int minWeight = limit >>> 2;
            for (;;) {
                BigInteger x = new BigInteger(limit, random).setBit(limit - 1);
                if (WNafUtil.getNafWeight(x) >= minWeight) {
                    return x;
                }
            }
        }
        BigInteger min = params.getM() != 0 ? ONE.shiftLeft(params.getM() - 1) : TWO;
        BigInteger q = params.getQ() != null ? params.getQ() : params.getP();
        BigInteger max = q.subtract(TWO);
        int minWeight = max.bitLength() >>> 2;
        for (;;) {
            BigInteger x = BigIntegers.createRandomInRange(min, max, random);
            if (WNafUtil.getNafWeight(x) >= minWeight) {
                return x;
            }
        }
    }

    /**
     * g^x mod p.
     */
    public BigInteger computePublicValue(DHParameters params, BigInteger x) {
        return params.getG().modPow(x, params.getP());
    }
}
