package cn.zalmevex.chat.recovery;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PublicKey;

/**
 * Adapts the McEliece-CCA2 core generator to the JCA KeyPairGenerator API and wraps its parameter
 * objects in the provider's key classes.
 */
public class McElieceKeyPairGenerator2
    extends KeyPairGenerator
{
    public McElieceKeyPairGeneratorCore engine;

    public McElieceKeyPairGenerator2()
    {
        super("McEliece-CCA2");
    }

    @Override
    public KeyPair generateKeyPair()
    {
        AsymmetricCipherKeyPair keys;
        // engine is set only by an initialize overload, so one of them must run before this call.
        keys = engine.generateKeyPair();
         McElieceCCA2PrivateKeyParameters pr = (McElieceCCA2PrivateKeyParameters)keys.do__3();
         McElieceCCA2PublicKeyParameters pu = (McElieceCCA2PublicKeyParameters)keys.if__3();
        return new KeyPair(new BCMcElieceCCA2PublicKey(pu), new BCMcElieceCCA2PrivateKey(pr));
    }

    @Override
    public void initialize(int strength, SecureRandom random)
    {
        // strength is ignored; the default McElieceParameters decide the key size.
        this.engine = new McElieceKeyPairGeneratorCore();
         McElieceKeyGenerationParameters genParam =
            new McElieceKeyGenerationParameters(random, new McElieceParameters());
        engine.init(genParam);
    }

    @Override
    public void initialize(
            AlgorithmParameterSpec param)
        throws InvalidAlgorithmParameterException
    {
        this.engine = new McElieceKeyPairGeneratorCore();
        super.initialize(param);
        // Only a McElieceParameterSpec is accepted; any other spec fails this cast with
        // ClassCastException.
        McElieceParameterSpec mcElieceParams = (McElieceParameterSpec)param;
         // A fresh SecureRandom is used here, since this overload receives none from the caller.
         McElieceKeyGenerationParameters genParam =
            new McElieceKeyGenerationParameters(new SecureRandom(), new McElieceParameters(mcElieceParams.for__3(), mcElieceParams.new__2(),mcElieceParams.do__3()));    
        engine.init(genParam);
    }
}
