package cn.zalmevex.chat.recovery;

import java.security.SecureRandom;

public class McElieceKeyGenParameters
   extends GeneratorBase
{
    public McElieceParameters parameters;

    public McElieceKeyGenParameters(
        SecureRandom random,
        McElieceParameters parameters)
    {
        // The strength passed to the base is always 256, whatever the parameters.
        super(random, 256);
        this.parameters = parameters;
    }

    public McElieceParameters getParameters()  {return parameters;}
}
