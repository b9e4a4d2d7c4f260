/*
 * Makes random byte arrays sized from a bit strength. init must run before generate, and each
 * generate call draws a fresh array.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;

public class RandomBytesGenerator
{
    public SecureRandom random;
    public int byteLength;

    public void init(KeyGenerationParameters parames)
    {
        this.random = parames.getRandom();
        // Bits are rounded up to whole bytes: strength 113 gives (113 + 7) / 8 = 15, and strength
        // 128 gives 16.
        this.byteLength = (parames.getStrength() + 7) / 8;
    }

    public byte[] generate()
    {
        byte[] bytes = new byte[byteLength];
        random.nextBytes(bytes);
        return bytes;
    }
}
