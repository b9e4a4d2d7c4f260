/*
 * Key-generation parameters that pair a SecureRandom with McElieceParameters, exposed through
 * getParameters.
 */
package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceParameters;

public class McElieceKeyGenParameters
   extends KeyGenerationParameters
{
    public McElieceParameters parameters;

    public McElieceKeyGenParameters(
        SecureRandom random,
        McElieceParameters parameters)
    {
        // The strength handed to KeyGenerationParameters is always 256, whatever
        // McElieceParameters are given.
        super(random, 256);
        this.parameters = parameters;
    }

    public McElieceParameters getParameters()  {return parameters;}
}
