package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

public class ModulusRandom
    extends GeneratorBase
{
    public i86 modulus;

    public ModulusRandom(SecureRandom random, i86 modulus)
    {
        // Bit length is one below that of if__3(), so a 256-bit value gives 255.
        super(random, modulus.if__3().bitLength() - 1);

        this.modulus = modulus;
    }

    public i86 getModulus()
    {
        return modulus;
    }
}
