/*
 * Passes reads through to the wrapped stream while feeding every byte actually returned into the
 * CryptoDigest, so the digest covers exactly the bytes the caller received.
 */
package cn.zalmevex.chat.recovery;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class HashingInputStream extends FilterInputStream {
    public CryptoDigest digest;

    public CryptoDigest getDigest() {
        return this.digest;
    }

    public HashingInputStream(InputStream stream, CryptoDigest digest) {
        super(stream);
        this.digest = digest;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read() throws IOException {
        int result = this.in.read();
        // A result of -1 marks end of stream and is not hashed; any other value is narrowed to its
        // byte.
        if (result >= 0) {
            this.digest.update((byte) result);
        }
        return result;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public int read(byte[] b, int off, int len) throws IOException {
        int result = this.in.read(b, off, len);
        // Only the result bytes actually filled are hashed, not len, so a short read hashes less
        // and a 0-byte read adds nothing.
        if (result >= 0) {
            this.digest.update(b, off, result);
        }
        return result;
    }
}
