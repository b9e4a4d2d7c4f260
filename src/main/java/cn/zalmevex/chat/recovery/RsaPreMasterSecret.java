/*
 * Makes and unwraps the RSA-encrypted TLS premaster secret. The client side makes 48 random bytes
 * stamped with the client version, encrypts them with PKCS#1 and writes them out. The server side
 * decrypts and picks either the result or a random value, without branching, depending on whether
 * the version bytes match.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.tls.TlsFatalAlert;
import org.bouncycastle.crypto.tls.TlsContext;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.crypto.tls.ProtocolVersion;
import org.bouncycastle.crypto.tls.TlsUtils;
import org.bouncycastle.util.Arrays;

/**
 * RSA预主秘钥
 * <p>
 * 客户端生成一个48字节的PreMasterSecret，
 * 用服务器的RSA公钥加密后发送给服务器。
 */
public class RsaPreMasterSecret {

    /**
     * 生成一个新的PreMasterSecret，
     * 用公钥对它进行加密并写入输出流，
     * 返回未加密的秘钥。
     */
    public static byte[] generateEncrypted(TlsContext context, RSAKeyParameters rsaServerPublicKey,
                                           OutputStream os) throws IOException {

        // The first two of the 48 random bytes are overwritten with the client version.
        byte[] tmp = new byte[48];
        //生成随机
        context.getSecureRandom().nextBytes(tmp);
        //设置客户端版本.
        TlsUtils.writeVersion(context.getClientVersion(), tmp, 0);

        PKCS1Encoding encoding = new PKCS1Encoding(new RSABlindedEngine());
        //加密
        encoding.init(true, new ParametersWithRandom(rsaServerPublicKey, context.getSecureRandom()));
        try {
            //处理
            byte[] encrypted = encoding.processBlock(tmp, 0, tmp.length);
            // SSL 3.0 sends the ciphertext bare. TLS adds a two-byte length prefix.
            if (TlsUtils.isSSL(context)) {
                os.write(encrypted);
            } else {
                TlsUtils.writeOpaque16(encrypted, os);
            }
        } catch (InvalidCipherTextException e) {
            // Encryption failures become a fatal TLS alert, not InvalidCipherTextException.
            throw new TlsFatalAlert((short) 80, e);
        }

        // The caller receives the plaintext secret. Only the encrypted form was written to os.
        return tmp;
    }

    /*
     * 用服务器的私钥对预主秘钥解密。
     *
     * <p>解密失败或版本号不符时返回随机值，不抛出异常。
     */
    public static byte[] decryptPreMaster(
            TlsContext context,
            RSAKeyParameters rsaServerPrivateKey,
            byte[] encryptedPreMasterSecret) {
        // The comparison uses the version the client offered, not the one negotiated.
        ProtocolVersion sp = context.getClientVersion();

        byte[] tmp = new byte[48];
        //生成一个随机数
        context.getSecureRandom().nextBytes(tmp);
        // M is the random fallback. PKCS1Encoding is given it, so on bad padding it returns M
        // instead of failing.
        final byte[] M = Arrays.clone(tmp);
        try {

            ParametersWithRandom randomParams = new ParametersWithRandom(rsaServerPrivateKey, context.getSecureRandom());
            PKCS1Encoding encoding = new PKCS1Encoding(new RSABlindedEngine(), M);
            encoding.init(false, randomParams);
            // Any exception is swallowed, which leaves tmp holding the random bytes.
            tmp = encoding.processBlock(encryptedPreMasterSecret, 0, encryptedPreMasterSecret.length);
        } catch (Exception ignored) {
        }

        // 版本号不匹配时使用随机值，否则使用解密结果
        int M0 = tmp[0] & 0xff;
        int M1 = tmp[1] & 0xff;
        // good is non-zero exactly when either version byte differs.
        int good = (sp.getMajorVersion() ^ M0) | (sp.getMinorVersion() ^ M1);
        good |= good >> 1;
        good |= good >> 2;
        good |= good >> 4;
        good = ~((good & 1) - 1);

        for (int i = 0; i < 48; ++i) {
            // With mask -1 every byte comes from M, and with mask 0 every byte comes from the
            // decrypted value.
            tmp[i] = (byte) ((tmp[i] & ~good) | (M[i] & good));
        }

        return tmp;
    }

}
