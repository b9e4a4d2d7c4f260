/*
 * Pairs a byte array with a start offset and an optional length, comparing slices by offset and
 * array contents.
 */
package cn.zalmevex.chat.recovery;

import org.bouncycastle.util.Arrays;

public class ByteSlice {

    public byte[] data;
    public int offset;
    public int length;

    public ByteSlice(byte[] data, int offset) {
        // Without an explicit length, the slice stores -1.
        this(data, offset, -1);
    }

    public ByteSlice(byte[] data, int offset, int length) {
        this.data = data;
        this.offset = offset;
        this.length = length;
    }

    public byte[] getData() {
        return data;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ByteSlice))
            return false;
        ByteSlice other = (ByteSlice) o;

        // Length is not compared, so slices differing only in length are equal; hashCode also
        // ignores length, keeping equal slices' hashes equal.
        return !(other.offset != offset)
                && (Arrays.areEqual(data, other.data));
    }

    @Override
    public int hashCode() {
        return offset ^ Arrays.hashCode(data);
    }
}
