/*
 * Adapts a CryptoDigest to OutputStream so bytes written through any stream API feed the digest;
 * toByteArray then calls doFinal into an array of getDigestSize bytes and returns it.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.OutputStream;

public class DigestOutputStream extends OutputStream
{
    public CryptoDigest digest;

    public DigestOutputStream(CryptoDigest digest)
    {
        this.digest = digest;
    }

    public byte[] toByteArray()
    {
        byte[]    bytes = new byte[digest.getDigestSize()];

        digest.doFinal(bytes, 0);

        return bytes;
    }

    @Override
    public void write(byte[] bytes, int off, int len)
        throws IOException
    {
        digest.update(bytes, off, len);
    }

    @Override
    public void write(int b)
        throws IOException
    {
        digest.update((byte)b);
    }
}
