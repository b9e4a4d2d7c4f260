/*
 * Presents the byte range from start up to end of a DiskReader as an InputStream, keeping its own
 * position in mPos. Bulk reads clamp to the range end, then seek the reader and read while holding
 * its lock, so several streams can share one reader. Single-byte reads, skip and reset all move
 * the same position.
 */
package cn.zalmevex.chat.recovery;

import java.io.IOException;
import java.io.InputStream;

public class DiskInputStream extends InputStream {
    /**
     * Exclusive bound: start plus the length given to the constructor.
     */
    public final long end;
    public DiskReader mReader;
    public long mPos = 0;
    public final long start;
    public byte[] oneByteBuffer = new byte[1];

    public DiskInputStream(DiskReader diskReader, long position, long length) {
        this.mReader = diskReader;
        // Log message that is built but never used
        String.format("Initializing disk stream at position %s", Long.toString(position));
        this.mPos = position;
        this.start = position;
        this.end = position + length;
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return false;
    }

    @Override // java.io.InputStream
    public int available() {
        return (int) (this.end - this.mPos);
    }

    @Override // java.io.InputStream
    public void close() {
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        int read = read(this.oneByteBuffer, 0, 1);
        // Masking keeps a 0xFF byte from being returned as -1, which callers would take as end of
        // stream.
        return read >= 0 ? this.oneByteBuffer[0] & 255 : read;
    }

    @Override // java.io.InputStream
    public void reset() {
        // With no mark support, this always rewinds to start.
        this.mPos = this.start;
    }

    @Override // java.io.InputStream
    public long skip(long count) {
        long pos = this.mPos;
        long limit = this.end;
        // Clamps to the range, e.g. mPos 90, end 100, skip 25 moves 10.
        if (pos + count > limit) {
            count = limit - pos;
        }
        // A negative count becomes 0, so skip never moves backward.
        if (count < 0) {
            count = 0;
        }
        this.mPos += count;
        return count;
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) throws IOException {
        return read(buffer, 0, buffer.length);
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        long count = length;
        long pos = this.mPos;
        long limit = this.end;
        // E.g. mPos 95, end 100, length 20 reads only 5 bytes.
        if (pos + count > limit) {
            count = limit - pos;
        }
        long current = this.mPos;
        // At or past end, this returns -1 before touching the reader.
        if (current >= this.end) {
            return -1;
        }
        // Seek and read share one lock so another stream's seek cannot fall between them.
        synchronized (this.mReader) {
            this.mReader.seek(current);
            this.mReader.read(buffer, offset, (int) count);
        }
        this.mPos += count;
        return (int) count;
    }
}
