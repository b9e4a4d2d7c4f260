/*
 * JCA KeyPairGenerator for McEliece that wraps Bouncy Castle's lightweight McEliece key pair
 * generator. Each initialize call builds a new lightweight generator from the m and t of a
 * McElieceKeyGenParameterSpec. generateKeyPair draws a pair from it and wraps the parameter
 * objects in Bouncy Castle's JCA key classes. The generator field is null until initialize runs,
 * so generateKeyPair needs initialize first.
 */
package cn.zalmevex.chat.recovery;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcEliecePublicKey;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mceliece.McEliecePublicKeyParameters;
import org.bouncycastle.pqc.jcajce.spec.McElieceKeyGenParameterSpec;
import org.bouncycastle.pqc.crypto.mceliece.McElieceParameters;

public class McElieceKeyPairGenerator
        extends KeyPairGenerator
{
    public org.bouncycastle.pqc.crypto.mceliece.McElieceKeyPairGenerator generator;

    public McElieceKeyPairGenerator()
    {
        super("McEliece");
    }

    @Override
    public KeyPair generateKeyPair()
    {
        // The casts expect the lightweight generator to return McEliece private and public key
        // parameters.
        AsymmetricCipherKeyPair generateKeyPair = generator.generateKeyPair();
        McEliecePrivateKeyParameters privateKeyParams = (McEliecePrivateKeyParameters) generateKeyPair.getPrivate();
        McEliecePublicKeyParameters publicKeyParams = (McEliecePublicKeyParameters) generateKeyPair.getPublic();

        KeyPair rvKp = new KeyPair(new BCMcEliecePublicKey(publicKeyParams), new BCMcEliecePrivateKey(privateKeyParams));

        return rvKp;
    }

    /**
     * strength and secureRandom are not used. The default spec supplies m and t, and any
     * InvalidAlgorithmParameterException is dropped.
     */
    @Override
    public void initialize(int strength, SecureRandom secureRandom)
    {
        McElieceKeyGenParameterSpec keySpec;

        keySpec = new McElieceKeyGenParameterSpec();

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
        // Replaced on every call, so earlier generator state is discarded.
        this.generator = new org.bouncycastle.pqc.crypto.mceliece.McElieceKeyPairGenerator();
        super.initialize(params);
        // params must be a McElieceKeyGenParameterSpec, or a ClassCastException is thrown. A new
        // SecureRandom is created on every call.
        McElieceKeyGenParameterSpec keySpec = (McElieceKeyGenParameterSpec)params;
        McElieceKeyGenParameters keyGenParams = new McElieceKeyGenParameters(new SecureRandom(), 
                new McElieceParameters(keySpec.getM(), keySpec.getT()));
        this.generator.init(keyGenParams);
    }
}
