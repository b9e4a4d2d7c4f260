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

public class McEliecePKCSCipher
    extends AsymmetricCipherBase
    implements CipherConstants, KeyConstants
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
        ConfigHolder mcElieceKeyParams;
        // Any key that is not a PublicKey is cast to PrivateKey, so a key of neither kind throws
        // ClassCastException.
        if (key instanceof PublicKey)
        {
            mcElieceKeyParams = (ConfigHolder)McElieceKeyUtil.toPublicKeyParams((PublicKey)key);
        }
        else
        {
            mcElieceKeyParams = (ConfigHolder)McElieceKeyUtil.toPrivateKeyParams((PrivateKey)key);    
        }

        return mcElieceCipher.keySizeOf(mcElieceKeyParams);
    }

    /**
     * Decrypts the given input.
     *
     * @param input the input data
     * @return the decrypted bytes, or {@code null} if decryption failed.
     */
    @Override
    public byte[] engineDecrypt(byte[] input)
        throws IllegalBlockSizeException, BadPaddingException
    {
        byte[] output;

        try
        {
            // Any failure is caught here, its stack trace printed and null returned, so the
            // declared exceptions never leave this method. Callers must check for null.
            output = mcElieceCipher.decrypt(input);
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
    public void engineInit(Key key, AlgorithmParameterSpec algorithmSpec)
        throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        // algorithmSpec is ignored. Only a PrivateKey is accepted, and init(false, ...) selects
        // decryption.
        McElieceKeyParams mcElieceKeyParams = McElieceKeyUtil.toPrivateKeyParams((PrivateKey)key);

        mcElieceCipher.init(false, mcElieceKeyParams);

        // Both sizes are copied after init has been given this key. keySizeInfo takes the private
        // size and keyParameters the public size, in bits.
        keySizeInfo = mcElieceCipher.privateKeySizeInBits;
        keyParameters = mcElieceCipher.publicKeySizeInBits;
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
    public void engineInit(Key key, AlgorithmParameterSpec algorithmSpec, SecureRandom secureRandom)
        throws InvalidKeyException, InvalidAlgorithmParameterException
    {
        McElieceKeyParams mcElieceKeyParams = McElieceKeyUtil.toPublicKeyParams((PublicKey)key);

        // Encryption needs randomness, so the public key travels to the cipher together with
        // secureRandom.
        RandomParams params = new RandomParams(mcElieceKeyParams, secureRandom);

        mcElieceCipher.init(true, params);

        keySizeInfo = mcElieceCipher.privateKeySizeInBits;
        keyParameters = mcElieceCipher.publicKeySizeInBits;
    }

    /**
     * Return the algorithm name of type String
     *
     * @return String algorithm name
     */
    @Override
    public String getAlgorithmName()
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
    public byte[] engineEncrypt(byte[] input)
        throws IllegalBlockSizeException, BadPaddingException
    {
        byte[] output;

        try
        {
            // Failures give null here, as in decryption.
            output = mcElieceCipher.encrypt(input);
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
