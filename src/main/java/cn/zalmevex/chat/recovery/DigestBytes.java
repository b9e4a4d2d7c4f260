package cn.zalmevex.chat.recovery;

/**
 * Holds digest bytes; the copy constructor takes its own copy of the other's bytes.
 */
public class DigestBytes {
    public byte[] bytes;

    public DigestBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public DigestBytes(DigestBytes other) {
        this.bytes = other.bytes.clone();
    }

    public byte[] getBytes() {
        return bytes;
    }
}
