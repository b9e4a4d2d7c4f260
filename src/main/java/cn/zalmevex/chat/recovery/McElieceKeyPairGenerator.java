package cn.zalmevex.chat.recovery;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePublicKey;

public class McElieceKeyPairGenerator
        extends KeyPairGenerator
{
    public McElieceKeyPairEngine generator;

    public McElieceKeyPairGenerator()
    {
        super("McEliece");
    }

    @Override
    public KeyPair generateKeyPair()
    {
        // The generator is null until an initialize overload has run, so calling this first throws
        // NullPointerException.
        AsymmetricCipherKeyPair generateKeyPair = generator.generateKeyPair();
        McEliecePrivateKeyParams privateKeyParams = (McEliecePrivateKeyParams) generateKeyPair.getPrivate();
        McEliecePublicKeyParams publicKeyParams = (McEliecePublicKeyParams) generateKeyPair.getPublic();

        KeyPair rvKp = new KeyPair(new BCMcEliecePublicKey(publicKeyParams), new BCMcEliecePrivateKey(privateKeyParams));

        return rvKp;
    }

    @Override
    public void initialize(int strength, SecureRandom secureRandom)
    {
        McElieceKeyGenSpec keySpec;

        keySpec = new McElieceKeyGenSpec();

        try
        {
            initialize(keySpec);
        }
        catch (InvalidAlgorithmParameterException e)
        {
        }
    }

    @Override
    public void initialize(AlgorithmParameterSpec params)
            throws InvalidAlgorithmParameterException
    {
        // Each initialize call replaces the engine, so earlier settings do not carry over.
        this.generator = new McElieceKeyPairEngine();
        super.initialize(params);
        // params must be a McElieceKeyGenSpec, or a ClassCastException is thrown. A new
        // SecureRandom is created on every call.
        McElieceKeyGenSpec keySpec = (McElieceKeyGenSpec)params;
        McElieceKeyGenParameters keyGenParams = new McElieceKeyGenParameters(new SecureRandom(), 
                new McElieceParameters(keySpec.getM(), keySpec.getT()));
        this.generator.init(keyGenParams);
    }
}
