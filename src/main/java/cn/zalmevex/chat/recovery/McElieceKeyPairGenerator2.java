/*
 * Adapts the Bouncy Castle McEliece-CCA2 key pair generator to the Java KeyPairGenerator API. One
 * of the initialize methods must run first: each builds a fresh engine and seeds it with
 * parameters. generateKeyPair then asks the engine for raw key parameters and wraps them in the
 * provider's public and private key classes.
 */
package cn.zalmevex.chat.recovery;

import java.security.InvalidAlgorithmParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PrivateKey;
import org.bouncycastle.pqc.jcajce.provider.mceliece.BCMcElieceCCA2PublicKey;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2KeyPairGenerator;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PrivateKeyParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2PublicKeyParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2KeyGenerationParameters;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2Parameters;
import org.bouncycastle.pqc.jcajce.spec.McElieceCCA2KeyGenParameterSpec;

public class McElieceKeyPairGenerator2
    extends KeyPairGenerator
{
    /**
     * Stays null until an initialize call, so calling generateKeyPair before that throws
     * NullPointerException.
     */
    public McElieceCCA2KeyPairGenerator engine;

    public McElieceKeyPairGenerator2()
    {
        // Sets the algorithm name that getAlgorithm reports.
        super("McEliece-CCA2");
    }

    @Override
    public KeyPair generateKeyPair()
    {
        AsymmetricCipherKeyPair keys;
        // Each call produces a new, independent key pair from the engine's current parameters and
        // random source.
        keys = engine.generateKeyPair();
         McElieceCCA2PrivateKeyParameters pr = (McElieceCCA2PrivateKeyParameters)keys.getPrivate();
         McElieceCCA2PublicKeyParameters pu = (McElieceCCA2PublicKeyParameters)keys.getPublic();
        return new KeyPair(new BCMcElieceCCA2PublicKey(pu), new BCMcElieceCCA2PrivateKey(pr));
    }

    @Override
    public void initialize(int strength, SecureRandom random)
    {
        // strength is ignored; the default McElieceCCA2Parameters decide the key size.
        this.engine = new McElieceCCA2KeyPairGenerator();
         McElieceCCA2KeyGenerationParameters genParam =
            new McElieceCCA2KeyGenerationParameters(random, new McElieceCCA2Parameters());
        engine.init(genParam);
    }

    @Override
    public void initialize(
            AlgorithmParameterSpec param)
        throws InvalidAlgorithmParameterException
    {
        this.engine = new McElieceCCA2KeyPairGenerator();
        super.initialize(param);
        // Only a McElieceCCA2KeyGenParameterSpec is accepted; any other spec fails this cast with
        // ClassCastException.
        McElieceCCA2KeyGenParameterSpec mcElieceParams = (McElieceCCA2KeyGenParameterSpec)param;
         // Key size and digest come from the spec's m, t and digest, and a new SecureRandom
         // supplies randomness because this overload receives no random source.
         McElieceCCA2KeyGenerationParameters genParam =
            new McElieceCCA2KeyGenerationParameters(new SecureRandom(), new McElieceCCA2Parameters(mcElieceParams.getM(), mcElieceParams.getT(),mcElieceParams.getDigest()));    
        engine.init(genParam);
    }
}
