package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.crypto.params.GOST3410Parameters;

public class ModulusRandom
    extends KeyGenerationParameters
{
    public GOST3410Parameters modulus;

    public ModulusRandom(SecureRandom random, GOST3410Parameters modulus)
    {
        // Bit length is one below that of getP(), so a 256-bit value gives 255.
        super(random, modulus.getP().bitLength() - 1);

        this.modulus = modulus;
    }

    public GOST3410Parameters getModulus()
    {
        return modulus;
    }
}
