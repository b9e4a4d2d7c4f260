/*
 * Cipher adapter that runs Bouncy Castle's McEliece Fujisaki engine behind the
 * AsymmetricHybridCipher interface. An init method converts the JCA key into engine parameters,
 * resets the digest and initializes the engine: the encrypt path uses a public key plus a
 * SecureRandom, and the decrypt path uses a private key. update only collects input in a shared
 * buffer. doFinal then drains the whole buffer and runs a single encrypt or decrypt chosen by the
 * inherited opMode. messageEncrypt and messageDecrypt call the engine directly and never touch the
 * buffer.
 */
package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import org.bouncycastle.pqc.jcajce.provider.util.AsymmetricHybridCipher;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.X509ObjectIdentifiers;
import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.CipherParameters;
import org.bouncycastle.pqc.jcajce.provider.mceliece.McElieceCCA2KeysToParams;
import org.bouncycastle.pqc.crypto.mceliece.McElieceCCA2KeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;

public class McElieceFujisakiCipher
        extends AsymmetricHybridCipher
        implements PKCSObjectIdentifiers, X509ObjectIdentifiers {
    public Digest engine;

    public org.bouncycastle.pqc.crypto.mceliece.McElieceFujisakiCipher transform;

    /**
     * 累积待处理的输入数据
     */
    public ByteArrayOutputStream buffer;

    /**
     * 获取密钥大小。
     *
     * @param key 公钥或私钥
     * @return 由引擎计算的密钥大小
     */
    @Override
    public int getKeySize(Key key)
            throws InvalidKeyException {
        // Any key that is not a PublicKey is cast to PrivateKey, so a key of some other type fails
        // with ClassCastException.
        CipherParameters params = key instanceof PublicKey
                ? McElieceCCA2KeysToParams.generatePublicKeyParameter((PublicKey) key)
                : McElieceCCA2KeysToParams.generatePrivateKeyParameter((PrivateKey) key);
        return transform.getKeySize((McElieceCCA2KeyParameters) params);
    }

    public McElieceFujisakiCipher(Digest digest, org.bouncycastle.pqc.crypto.mceliece.McElieceFujisakiCipher engine) {
        // The digest is kept in engine, and the org.bouncycastle.pqc.crypto.mceliece.McElieceFujisakiCipher in transform.
        this.engine = digest;
        this.transform = engine;

        buffer = new ByteArrayOutputStream();
    }

    /**
     * 完成加密或解密操作，将输入缓冲区和指定的输入参数处理为新的字节数组。
     * 加密或解密操作根据此类的初始化参数而定。
     */
    @Override
    public byte[] doFinal(byte[] input, int inputOffset, int inputLen)
            throws BadPaddingException {


        update(input, inputOffset, inputLen);
        // The buffer is emptied before the engine runs, so the next operation starts clean even
        // when this one fails. Example: update with 3 bytes, then doFinal with 2 more, processes
        // all 5 bytes as one message.
        byte[] bytes = buffer.toByteArray();
        buffer.reset();

        switch (opMode) {
            case Cipher.ENCRYPT_MODE:
                // Encryption failures are printed and fall through to return null; decryption
                // failures throw BadPaddingException. An unknown opMode also yields null, so
                // callers must check the result.
                try {
                    return transform.messageEncrypt(bytes);
                }
                catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            case Cipher.DECRYPT_MODE:
                try {
                    return transform.messageDecrypt(bytes);
                }
                catch (Exception e) {
                    throw new BadPaddingException(e.getMessage());
                }

            default:
                break;
        }
        return null;
    }

    @Override
    public int encryptOutputSize(int inputLen) {
        return 0;
    }

    /**
     * Decrypts the given bytes directly, bypassing the buffer, and throws BadPaddingException on any failure.
     */
    public byte[] messageDecrypt(byte[] input)
            throws IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException {
        byte[] output;
        try {
            output = transform.messageDecrypt(input);
        } catch (Exception e) {
            throw new BadPaddingException(e.getMessage());
        }
        return output;
    }

    @Override
    public int decryptOutputSize(int i) {
        return 0;
    }

    @Override
    public void initCipherDecrypt(Key key, AlgorithmParameterSpec spec)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        // The key must be a PrivateKey, or the cast throws. The AlgorithmParameterSpec argument is
        // not used.
        CipherParameters params = McElieceCCA2KeysToParams.generatePrivateKeyParameter((PrivateKey) key);
        engine.reset();
        transform.init(false, params);
    }

    @Override
    public void initCipherEncrypt(Key key, AlgorithmParameterSpec spec, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        CipherParameters params = McElieceCCA2KeysToParams.generatePublicKeyParameter((PublicKey) key);
        // Wrapping the parameters with the caller's SecureRandom lets the engine draw its
        // randomness from that source during encryption.
        ParametersWithRandom withRandom = new ParametersWithRandom(params, random);
        engine.reset();
        transform.init(true, withRandom);
    }

    /**
     * 只缓存输入，实际处理在 doFinal 中进行
     */
    @Override
    public byte[] update(byte[] input, int inputOffset, int inputLen) {
        // Returns an empty array on every call: no partial output is produced, and all results
        // come from doFinal.
        buffer.write(input, inputOffset, inputLen);
        return new byte[0];
    }

    @Override
    public String getName() {
        return "McElieceFujisakiCipher";
    }

    public byte[] messageEncrypt(byte[] input)
            throws IllegalBlockSizeException, BadPaddingException, NoSuchAlgorithmException {
        byte[] output;
        // Unlike messageDecrypt, a failure here is printed and reported as a null result rather
        // than as an exception.
        try {
            output = transform.messageEncrypt(input);
        } catch (Exception e) {
            e.printStackTrace();
            output = null;
        }
        return output;
    }

    /**
     * No-argument variant built from DigestFactory.newSha1Digest and a fresh Bouncy Castle
     * McElieceFujisakiCipher engine.
     */
    public static class Default
            extends McElieceFujisakiCipher {
        public Default() {
            super(DigestFactory.newSha1Digest(), new org.bouncycastle.pqc.crypto.mceliece.McElieceFujisakiCipher());
        }
    }
}
