package cn.zalmevex.chat.recovery;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCipher;
import org.bouncycastle.pqc.crypto.mceliece.McElieceKeyParameters;
import org.bouncycastle.pqc.jcajce.provider.mceliece.McElieceKeysToParams;
import org.bouncycastle.pqc.jcajce.provider.util.AsymmetricBlockCipher;

public class McEliecePKCSCipher
    extends AsymmetricBlockCipher
    implements PKCSObjectIdentifiers, X509ObjectIdentifiers
{
    public McElieceCipher mcElieceCipher;

    public McEliecePKCSCipher(
        McElieceCipher mcElieceCipher)
    {
        // Keeps the given instance, so every init on this object reconfigures that same cipher.
        this.mcElieceCipher = mcElieceCipher;
    }

    @Override
    public int getKeySize(Key key)
        throws InvalidKeyException
    {
        McElieceKeyParameters mcElieceKeyParams;
        // Any key that is not a PublicKey is cast to PrivateKey, so a key of neither kind throws
        // ClassCastException.
        if (key instanceof PublicKey)
        {
            mcElieceKeyParams = (McElieceKeyParameters)McElieceKeysToParams.generatePublicKeyParameter((PublicKey)key);
        }
        else
        {
            mcElieceKeyParams = (McElieceKeyParameters)McElieceKeysToParams.generatePrivateKeyParameter((PrivateKey)key);    
        }

        return mcElieceCipher.getKeySize(mcElieceKeyParams);
    }

    /**
     * Decrypts the given input.
     *
     * @param input the input data
     * @return the decrypted bytes, or {@code null} if decryption failed.
     */
    @Override
    public byte[] messageDecrypt(byte[] input)
        throws IllegalBlockSizeException, BadPaddingException
    {
        byte[] output;

        try
        {
            // Any failure is caught here, its stack trace printed and null returned, so the
            // declared exceptions never leave this method. Callers must check for null.
            output = mcElieceCipher.messageDecrypt(input);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            output = null;
        }

        return output;
    }

    /**
     * Initialize the cipher for decryption.
     *
     * @param key           the private key for the underlying cipher.
     * @param algorithmSpec the algorithm spec, not used.
     * @throws InvalidKeyException
     *          if the key is inappropriate for initializing the cipher as needed.
     */
    @Override
    public void initCipherDecrypt(Key key, AlgorithmParameterSpec algorithmSpec)
        throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        // algorithmSpec is ignored. Only a PrivateKey is accepted, and init(false, ...) selects
        // decryption.
        McElieceKeyParameters mcElieceKeyParams = (McElieceKeyParameters)McElieceKeysToParams.generatePrivateKeyParameter((PrivateKey)key);

        mcElieceCipher.init(false, mcElieceKeyParams);

        // Both sizes are copied after init has been given this key: the largest plaintext and the
        // ciphertext size, in bytes.
        maxPlainTextSize = mcElieceCipher.maxPlainTextSize;
        cipherTextSize = mcElieceCipher.cipherTextSize;
    }

    /**
     * Initialize the cipher for encryption.
     *
     * @param key           the public key for the underlying cipher.
     * @param algorithmSpec the algorithm spec, not used.
     * @param secureRandom  the secure random to be used.
     * @throws InvalidKeyException
     *          if the key is inappropriate for initializing the cipher as needed.
     */
    @Override
    public void initCipherEncrypt(Key key, AlgorithmParameterSpec algorithmSpec, SecureRandom secureRandom)
        throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        McElieceKeyParameters mcElieceKeyParams = (McElieceKeyParameters)McElieceKeysToParams.generatePublicKeyParameter((PublicKey)key);

        // Encryption needs randomness, so the public key travels to the cipher together with
        // secureRandom.
        ParametersWithRandom params = new ParametersWithRandom(mcElieceKeyParams, secureRandom);

        mcElieceCipher.init(true, params);

        maxPlainTextSize = mcElieceCipher.maxPlainTextSize;
        cipherTextSize = mcElieceCipher.cipherTextSize;
    }

    /**
     * Return the algorithm name of type String
     *
     * @return String algorithm name
     */
    @Override
    public String getName()
    {
        return "McEliecePKCS";
    }

    /**
     * Encrypts the given input.
     *
     * @param input the input data
     * @return the encrypted bytes, or {@code null} if encryption failed.
     */
    @Override
    public byte[] messageEncrypt(byte[] input)
        throws IllegalBlockSizeException, BadPaddingException
    {
        byte[] output;

        try
        {
            // Failures give null here, as in decryption.
            output = mcElieceCipher.messageEncrypt(input);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            output = null;
        }

        return output;
    }

    public static class Default
              extends McEliecePKCSCipher
    {
        /**
         * No-argument form that builds its own fresh McElieceCipher.
         */
        public Default()
        {
            super(new McElieceCipher());
        }
    }
}
