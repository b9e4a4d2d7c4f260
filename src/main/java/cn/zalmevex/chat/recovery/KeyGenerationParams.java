package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

/**
 * Generation parameters whose strength is the bit length of the given key's value.
 */
public class KeyGenerationParams
    extends GeneratorBase
{
    public BigNumberKey key;

    public KeyGenerationParams(
        SecureRandom    random,
        BigNumberKey key)
    {
        // bitLengthOf dereferences the key, so a null key fails here before the field is assigned.
        super(random, bitLengthOf(key));

        this.key = key;
    }

    public static int bitLengthOf(
        BigNumberKey dsaKey)
    {
        return dsaKey.getValue().bitLength();
    }

    public BigNumberKey getKey()
    {
        return key;
    }
}
