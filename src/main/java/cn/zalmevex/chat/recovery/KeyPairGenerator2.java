/*
 * Generates DSA-style key pairs. init stores the parameters, then each generateKeyPair draws a
 * private value x bounded by the group order q and derives the public value y = g^x mod p. Both
 * halves of the pair share the same DSAParameters.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;
import java.security.SecureRandom;
import org.bouncycastle.math.ec.WNafUtil;
import org.bouncycastle.crypto.AsymmetricCipherKeyPairGenerator;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.DSAKeyGenerationParameters;
import org.bouncycastle.crypto.params.DSAParameters;
import org.bouncycastle.crypto.params.DSAPublicKeyParameters;
import org.bouncycastle.crypto.params.DSAPrivateKeyParameters;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;

public class KeyPairGenerator2
    implements AsymmetricCipherKeyPairGenerator
{
    public static final BigInteger ONE = BigInteger.valueOf(1);

    public DSAKeyGenerationParameters keyGenParams;

    public static BigInteger
        modPow(
            BigInteger  modulus,
            BigInteger  exponent,
            BigInteger  privateKey)
    {
        // The second argument is the base: this returns exponent^privateKey mod modulus.
        return exponent.modPow(privateKey, modulus);
    }

    public static BigInteger
        generateRandomValue(
            BigInteger          maximum,
            SecureRandom        random)
    {
        // Candidates are redrawn until their NAF weight reaches a quarter of q's bit length, for
        // example 64 for a 256-bit q.
        int minWeight = maximum.bitLength() >>> 2;
        for (;;)
        {
            BigInteger r = BigIntegers2.randomRange(ONE, maximum.subtract(ONE), random);
            // The loop has no retry limit; it ends only when a candidate meets the weight.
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
        KeyGenerationParameters param)
    {
        // init must run before generateKeyPair. Any parameter that is not a DSAKeyGenerationParameters fails
        // this cast with ClassCastException.
        this.keyGenParams = (DSAKeyGenerationParameters)param;
    }

    @Override
    public AsymmetricCipherKeyPair generateKeyPair()
    {
        // keyGenParams is null until init runs, so calling this first throws NullPointerException
        // here.
        DSAParameters dhParams = keyGenParams.getParameters();
        BigInteger x = generateRandomValue(dhParams.getQ(), keyGenParams.getRandom());

        BigInteger p = dhParams.getP();
        BigInteger g = dhParams.getG();

        BigInteger y = modPow(p, g, x);

        DSAPublicKeyParameters pub = new DSAPublicKeyParameters(y, dhParams);
        DSAPrivateKeyParameters priv = new DSAPrivateKeyParameters(x, dhParams);

        return new AsymmetricCipherKeyPair(pub, priv);
    }
}
