/*
 * Digest that computes no hash: it accumulates every input byte and returns them unchanged from
 * doFinal, then clears itself for the next round. Because getDigestSize reports the number of
 * bytes buffered so far, callers must size the output array after the last update.
 */
package cn.zalmevex.chat.recovery;

import java.io.ByteArrayOutputStream;
import org.bouncycastle.crypto.Digest;

public class ByteBufferDigest implements Digest {

    public ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    @Override
    public int doFinal(byte[] out, int outOff) {
        byte[] result = buffer.toByteArray();
        // The out array needs room for outOff plus the buffered length; for example, 30 buffered
        // bytes written at offset 4 need 34 slots, or System.arraycopy throws.
        System.arraycopy(result, 0, out, outOff, result.length);

        reset();

        return result.length;
    }

    @Override
    public String getAlgorithmName() {
        return "NULL";
    }

    @Override
    public void update(byte in) {
        buffer.write(in);
    }

    @Override
    public int getDigestSize() {
        return buffer.size();
    }

    @Override
    public void reset() {
        buffer.reset();
    }

    @Override
    public void update(byte[] in, int inOffset, int len) {
        buffer.write(in, inOffset, len);
    }
}
