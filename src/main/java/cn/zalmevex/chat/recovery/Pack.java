/*
 * Static helpers that move 32-bit ints and 64-bit longs to and from byte arrays in big-endian and
 * little-endian order. The write methods fill a caller's array at an offset and the read methods
 * parse from one. The encode methods allocate a fresh array and call the matching write, and the
 * array forms step the offset by 4 or 8 bytes per value. Longs are always handled as two ints,
 * high then low for big-endian and low then high for little-endian. No bounds are checked, so an
 * offset too close to the end throws ArrayIndexOutOfBoundsException.
 */
package cn.zalmevex.chat.recovery;

public abstract class Pack {
    public Pack() {
    }

    public static int readIntBigEndian(byte[] bytes, int offset) {
        // The first byte is left unmasked because shifting it by 24 pushes its sign bits out; the
        // others are masked with 255 so negative bytes do not spread ones into higher bits. Bytes
        // 0x12 0x34 0x56 0x78 give 0x12345678.
        return bytes[offset] << 24 | (255 & bytes[++offset]) << 16 | (255 & bytes[++offset]) << 8 | 255 & bytes[++offset];
    }

    public static void writeIntBigEndian(int i, byte[] bytes, int offset) {
        bytes[offset] = (byte) (i >>> 24);
        bytes[++offset] = (byte) (i >>> 16);
        bytes[++offset] = (byte) (i >>> 8);
        bytes[++offset] = (byte) i;
    }

    public static void writeLongBigEndian(long value, byte[] bytes, int offset) {
        // High 32 bits go first at offset and the low 32 bits at offset + 4.
        writeIntBigEndian((int) (value >>> 32), bytes, offset);
        writeIntBigEndian((int) value, bytes, offset + 4);
    }

    public static void readIntsBigEndian(byte[] bytes, int offset, int[] values) {
        for (int i = 0; i < values.length; ++i) {
            values[i] = readIntBigEndian(bytes, offset);
            offset += 4;
        }

    }

    /**
     * Reads count little-endian ints from bytes and stores them from values[valuesOffset] onward,
     * leaving the rest of values untouched.
     */
    public static void readIntsLittleEndianRange(byte[] bytes, int offset, int[] values, int valuesOffset, int count) {
        for (int i = 0; i < count; ++i) {
            values[valuesOffset + i] = readIntLittleEndian(bytes, offset);
            offset += 4;
        }

    }

    public static void readLongsBigEndian(byte[] bytes, int offset, long[] values) {
        for (int i = 0; i < values.length; ++i) {
            values[i] = readLongBigEndian(bytes, offset);
            offset += 8;
        }

    }

    public static void writeIntsBigEndian(int[] values, byte[] bytes, int offset) {
        for (int i = 0; i < values.length; ++i) {
            writeIntBigEndian(values[i], bytes, offset);
            offset += 4;
        }

    }

    public static void writeLongsBigEndian(long[] values, byte[] bytes, int offset) {
        for (int i = 0; i < values.length; ++i) {
            writeLongBigEndian(values[i], bytes, offset);
            offset += 8;
        }

    }

    public static byte[] encodeIntBigEndian(int value) {
        byte[] bytes = new byte[4];
        writeIntBigEndian(value, bytes, 0);
        return bytes;
    }

    public static byte[] encodeLongBigEndian(long value) {
        byte[] bytes = new byte[8];
        writeLongBigEndian(value, bytes, 0);
        return bytes;
    }

    public static byte[] encodeIntsBigEndian(int[] values) {
        // Output size is four bytes per value; an empty input yields an empty array.
        byte[] bytes = new byte[values.length * 4];
        writeIntsBigEndian(values, bytes, 0);
        return bytes;
    }

    public static byte[] encodeLongsBigEndian(long[] values) {
        byte[] bytes = new byte[values.length * 8];
        writeLongsBigEndian(values, bytes, 0);
        return bytes;
    }

    public static int readIntLittleEndian(byte[] bytes, int offset) {
        // Mirror of readIntBigEndian: here the last byte carries the sign and is shifted unmasked.
        // Bytes 0x78 0x56 0x34 0x12 give 0x12345678.
        return 255 & bytes[offset] | (255 & bytes[++offset]) << 8 | (255 & bytes[++offset]) << 16 | bytes[++offset] << 24;
    }

    public static long readLongBigEndian(byte[] bytes, int offset) {
        int high = readIntBigEndian(bytes, offset);
        int low = readIntBigEndian(bytes, offset + 4);
        // Masking each half with 4294967295L stops a negative low int from sign-extending over the
        // high word; high 1 and low -1 give 0x1FFFFFFFF.
        return ((long) high & 4294967295L) << 32 | (long) low & 4294967295L;
    }

    public static void writeIntLittleEndian(int value, byte[] bytes, int offset) {
        bytes[offset] = (byte) value;
        bytes[++offset] = (byte) (value >>> 8);
        bytes[++offset] = (byte) (value >>> 16);
        bytes[++offset] = (byte) (value >>> 24);
    }

    public static void writeLongLittleEndian(long value, byte[] bytes, int offset) {
        // Little-endian puts the low 32 bits first at offset and the high 32 bits at offset + 4.
        writeIntLittleEndian((int) (4294967295L & value), bytes, offset);
        writeIntLittleEndian((int) (value >>> 32), bytes, offset + 4);
    }

    public static void readIntsLittleEndian(byte[] bytes, int offset, int[] values) {
        for (int i = 0; i < values.length; ++i) {
            values[i] = readIntLittleEndian(bytes, offset);
            offset += 4;
        }

    }

    public static void readLongsLittleEndian(byte[] bytes, int offset, long[] values) {
        for (int i = 0; i < values.length; ++i) {
            values[i] = readLongLittleEndian(bytes, offset);
            offset += 8;
        }

    }

    public static void writeIntsLittleEndian(int[] values, byte[] bytes, int offset) {
        for (int i = 0; i < values.length; ++i) {
            writeIntLittleEndian(values[i], bytes, offset);
            offset += 4;
        }

    }

    public static void writeLongsLittleEndian(long[] values, byte[] bytes, int offset) {
        for (int i = 0; i < values.length; ++i) {
            writeLongLittleEndian(values[i], bytes, offset);
            offset += 8;
        }

    }

    public static byte[] encodeIntLittleEndian(int value) {
        byte[] bytes = new byte[4];
        writeIntLittleEndian(value, bytes, 0);
        return bytes;
    }

    public static byte[] encodeLongLittleEndian(long value) {
        byte[] bytes = new byte[8];
        writeLongLittleEndian(value, bytes, 0);
        return bytes;
    }

    public static byte[] encodeIntsLittleEndian(int[] values) {
        byte[] bytes = new byte[values.length * 4];
        writeIntsLittleEndian(values, bytes, 0);
        return bytes;
    }

    public static byte[] encodeLongsLittleEndian(long[] values) {
        byte[] bytes = new byte[values.length * 8];
        writeLongsLittleEndian(values, bytes, 0);
        return bytes;
    }

    public static long readLongLittleEndian(byte[] bytes, int offset) {
        int low = readIntLittleEndian(bytes, offset);
        int high = readIntLittleEndian(bytes, offset + 4);
        return (4294967295L & (long) high) << 32 | 4294967295L & (long) low;
    }
}
