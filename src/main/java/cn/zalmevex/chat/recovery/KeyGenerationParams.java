/*
 * Bundles a random source with Cramer-Shoup parameters for key generation, passing the bit length
 * of their P value to the base class as the strength; the parameters stay in a public field that
 * getKey returns.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.CramerShoupParameters;

/**
 * Generation parameters whose strength is the bit length of the given key's value.
 */
public class KeyGenerationParams
    extends KeyGenerationParameters
{
    public CramerShoupParameters key;

    public KeyGenerationParams(
        SecureRandom    random,
        CramerShoupParameters key)
    {
        // The super call must come first, so the strength is computed from key before the field is
        // set; a null key throws NullPointerException inside bitLengthOf.
        super(random, bitLengthOf(key));

        this.key = key;
    }

    public static int bitLengthOf(
        CramerShoupParameters dsaKey)
    {
        return dsaKey.getP().bitLength();
    }

    public CramerShoupParameters getKey()
    {
        return key;
    }
}
