package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.ec.WNafUtil;

public class KeyPairGenerator2
    implements KeyPairGenerator3
{
    public static final BigInteger ONE = BigInteger.valueOf(1);

    public KeyGenParameters keyGenParams;

    /**
     * Returns exponent raised to privateKey mod modulus. The argument order differs from
     * BigInteger.modPow, so callers pass (p, g, x).
     */
    public static BigInteger
        modPow(
            BigInteger  modulus,
            BigInteger  exponent,
            BigInteger  privateKey)
    {
        return exponent.modPow(privateKey, modulus);
    }

    public static BigInteger
        generateRandomValue(
            BigInteger          maximum,
            SecureRandom        random)
    {
        // A candidate needs a NAF weight of at least a quarter of the order's bit length. For
        // example, a 256-bit order needs weight 64.
        int minWeight = maximum.bitLength() >>> 2;
        for (;;)
        {
            // Draws again after every rejected candidate and loops until one passes the weight
            // test.
            BigInteger r = BigIntegers2.randomRange(ONE, maximum.subtract(ONE), random);
            if (WNafUtil.getNafWeight(r) >= minWeight)
            {
                return r;
            }
        }
    }

    public KeyPairGenerator2()
    {
    }

    @Override
    public void init(
        GeneratorBase param)
    {
        // init must run before generateKeyPair. Any parameter that is not a KeyGenParameters fails
        // this cast with ClassCastException.
        this.keyGenParams = (KeyGenParameters)param;
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair()
    {
        GroupParameters dhParams = keyGenParams.getGroupParameters();
        BigInteger x = generateRandomValue(dhParams.getOrder(), keyGenParams.getRandom());

        BigInteger p = dhParams.getModulus();
        BigInteger g = dhParams.getGenerator();

        // The public value is y = g^x mod p, and x stays in the private key.
        BigInteger y = modPow(p, g, x);

        DhPublicKey pub = new DhPublicKey(y, dhParams);
        DhPrivateKey priv = new DhPrivateKey(x, dhParams);

        return new AsymmetricCipherKeyPair(pub, priv);
    }
}
