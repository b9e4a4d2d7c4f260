package cn.zalmevex.chat.recovery;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the contents of one definite-length ASN.1 object: exactly the given number of bytes of the
 * underlying stream, no more.
 */
public class LimitedInputStream extends InputStream {
    public final InputStream in;
    public int remaining;

    public LimitedInputStream(InputStream in, int length) {
        this.in = in;
        this.remaining = length;
    }

    @Override
    public int read() throws IOException {
        if (remaining == 0) {
            return -1;
        }
        int b = in.read();
        if (b < 0) {
            throw new EOFException("object truncated by " + remaining);
        }
        remaining--;
        return b;
    }

    /**
     * The bytes not read yet, all of them; the stream is empty afterwards.
     */
    public byte[] toByteArray() throws IOException {
        byte[] bytes = new byte[remaining];
        for (int off = 0; off < bytes.length; ) {
            int n = in.read(bytes, off, bytes.length - off);
            if (n < 0) {
                throw new EOFException("object truncated by " + (bytes.length - off));
            }
            off += n;
        }
        remaining = 0;
        return bytes;
    }
}
