/*
 * Computes the SSL 3.0 MAC over a wrapped digest: hash(key, opad, hash(key, ipad, message)). init
 * stores the key and reset primes the inner hash. update feeds the message, and doFinal finishes
 * both hashes and primes again for the next message.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.crypto.Digest;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.util.Arrays;

public class Ssl3Mac
    implements CryptoDigest
{
    /** 夹套字节（0x36 x 48，0x36 x 40） */
    public static final byte IPAD = (byte)0x36;
    /** 夹套字节（0x5C x 48，0x5C x 40） */
    public static final byte OPAD = (byte)0x5C;

    public static byte[] createPad(byte b, int limit)
    {
        byte[] padding = new byte[limit];
        Arrays.fill(padding, b);
        return padding;
    }

    /**
     * Both blocks are 48 bytes long. padLength decides how many of them are fed to the digest.
     */
    public static final byte[] ipadBlock = createPad(IPAD, 48);
    public static final byte[] opadBlock = createPad(OPAD, 48);

    /** 密钥 */
    public byte[] key;
    /** 底层摘要函数 */
    public Digest digest;
    public int padLength;

    /** 使用底层摘要函数构造 */
    public Ssl3Mac(Digest underlyingDigest)
    {
        this.digest = underlyingDigest;
        // A 20-byte digest uses 40 pad bytes. Any other size uses 48.
        this.padLength = digest.getDigestSize() == 20 ? 40 : 48;
    }

    @Override
    public int doFinal(byte[] out, int outOff)
    {
        // The inner hash result goes in tmp. The same digest object is then reused for the outer
        // hash.
        byte[] tmp = new byte[this.digest.getDigestSize()];

        // 完成内层散列
        this.digest.doFinal(tmp, 0);

        // 添加到散列中
        this.digest.update(key, 0, key.length);
        this.digest.update(opadBlock, 0, padLength);
        this.digest.update(tmp, 0, tmp.length);

        int rv = digest.doFinal(out, outOff);

        // Reset底层摘要进入初始状态。
        reset();

        return rv;
    }

    @Override
    public String getAlgorithmName()
    {
        return digest.getAlgorithmName() + "/SSL3MAC";
    }

    @Override
    public void update(byte in)
    {
        digest.update(in);
    }

    @Override
    public void init(
            Marker2 params)
    {
        // 设定密钥
        this.key = Arrays.clone(((KeyParameter)params).getKey());

        reset();
    }

    /** 返回底层摘要。 */
    public Digest getUnderlyingDigest()
    {
        return digest;
    }

    @Override
    public int getDigestSize()
    {
        return digest.getDigestSize();
    }

    @Override
    public void reset()
    {
        // After a reset the digest already holds key plus ipad, so update only adds message data.
        digest.reset();

        // 添加到密钥和第一个夹套
        digest.update(key, 0, key.length);
        digest.update(ipadBlock, 0, padLength);
    }


    @Override
    public void update(byte[] in, int inOff, int len)
    {
        digest.update(in, inOff, len);
    }
}
