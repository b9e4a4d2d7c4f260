/*
 * Converts between ints, longs and byte arrays in little-endian order, lowest byte first, with
 * partial forms for a trailing word shorter than four bytes. The array helpers pack an int array
 * into bytes and back, using the partial writer and reader for the last word.
 */
package cn.zalmevex.chat.recovery;

public final class LittleEndianBytes {

    /**
     * Each byte is masked with 255 before shifting, so a negative byte does not sign-extend over
     * the higher bytes.
     */
    public static int readInt(byte[] buf) {
        return (buf[0] & 255) | ((buf[1] & 255) << 8) | ((buf[2] & 255) << 16) | ((buf[3] & 255) << 24);
    }

    /**
     * Same as readInt but starting at off, so off + 3 must lie inside the array.
     */
    public static int readIntAt(byte[] buf, int off) {
        int index = off + 1;
        int b = buf[off] & 255;
        int index2 = index + 1;
        int b2 = b | ((buf[index] & 255) << 8);
        int index3 = index2 + 1;
        return b2 | ((buf[index2] & 255) << 16) | ((buf[index3] & 255) << 24);
    }

    /**
     * Assembles only len bytes and leaves the higher bytes zero; for example, bytes 01 02 with len
     * 2 give 0x0201.
     */
    public static int readIntPartial(byte[] orig, int off, int len) {
        int word = 0;
        for (int i = len - 1; i >= 0; i--) {
            word |= (orig[off + i] & 255) << (i * 8);
        }
        return word;
    }

    public static void writeInt(int v, byte[] b, int off) {
        int off2 = off + 1;
        b[off] = (byte) v;
        int off3 = off2 + 1;
        b[off2] = (byte) (v >>> 8);
        b[off3] = (byte) (v >>> 16);
        b[off3 + 1] = (byte) (v >>> 24);
    }

    /**
     * Writes only the low len bytes of v, so 0x0201 with len 2 stores 01 and then 02.
     */
    public static void writeIntPartial(int v, byte[] orig, int off, int len) {
        for (int i = len - 1; i >= 0; i--) {
            orig[off + i] = (byte) (v >>> (i * 8));
        }
    }

    public static void writeLong(long v, byte[] b, int off) {
        int off2 = off + 1;
        b[off] = (byte) v;
        int off3 = off2 + 1;
        b[off2] = (byte) (v >>> 8);
        int off4 = off3 + 1;
        b[off3] = (byte) (v >>> 16);
        int off5 = off4 + 1;
        b[off4] = (byte) (v >>> 24);
        int off6 = off5 + 1;
        b[off5] = (byte) (v >>> 32);
        int off7 = off6 + 1;
        b[off6] = (byte) (v >>> 40);
        b[off7] = (byte) (v >>> 48);
        b[off7 + 1] = (byte) (v >>> 56);
    }

    public static byte[] intToBytes(int v) {
        byte[] b = new byte[4];
        b[0] = (byte) v;
        b[1] = (byte) (v >>> 8);
        b[2] = (byte) (v >>> 16);
        b[3] = (byte) (v >>> 24);
        return b;
    }

    public static byte[] longToBytes(long v) {
        byte[] b = new byte[8];
        b[0] = (byte) v;
        b[1] = (byte) (v >>> 8);
        b[2] = (byte) (v >>> 16);
        b[3] = (byte) (v >>> 24);
        b[4] = (byte) (v >>> 32);
        b[5] = (byte) (v >>> 40);
        b[6] = (byte) (v >>> 48);
        b[7] = (byte) (v >>> 56);
        return b;
    }

    /**
     * Every int except the last is written whole; the last fills only the remaining bytesLen -
     * 4*(count-1) bytes, so bytesLen should lie between 4*(count-1) and 4*count. For example, 2
     * ints with bytesLen 6 give bytes 0 to 3 from the first int and the low 2 bytes of the second.
     * An empty array throws at data[count - 1].
     */
    public static byte[] intsToBytes(int[] data, int bytesLen) {
        int count = data.length;
        byte[] res = new byte[bytesLen];
        int srcIndex = 0;
        int resIndex = 0;
        while (srcIndex <= count - 2) {
            writeInt(data[srcIndex], res, resIndex);
            srcIndex++;
            resIndex += 4;
        }
        writeIntPartial(data[count - 1], res, resIndex, bytesLen - resIndex);
        return res;
    }

    /**
     * The first three bytes are shifted as ints, which stay below bit 24. From the shift by 24
     * onward, 255L makes each shift long, because an int shifted by 24 can turn negative and would
     * sign-extend when widened.
     */
    public static long readLong(byte[] buf, int off) {
        int index = off + 1;
        long l = buf[off] & 255;
        int index2 = index + 1;
        long l2 = l | ((buf[index] & 255) << 8);
        int index3 = index2 + 1;
        long l3 = l2 | ((buf[index2] & 255) << 16);
        int index4 = index3 + 1;
        long l4 = l3 | ((buf[index3] & 255L) << 24);
        int index5 = index4 + 1;
        long l5 = l4 | ((buf[index4] & 255L) << 32);
        int index6 = index5 + 1;
        long l6 = l5 | ((buf[index5] & 255L) << 40) | ((buf[index6] & 255L) << 48);
        return ((buf[index6 + 1] & 255L) << 56) | l6;
    }

    /**
     * count rounds the length up to whole words, and remainder is the size of a short last word: 6
     * bytes give count 2 and remainder 2, read as one full int and one two-byte int. An empty
     * array throws on result[0].
     */
    public static int[] bytesToInts(byte[] data) {
        int count = (data.length + 3) / 4;
        int remainder = data.length & 3;
        int[] result = new int[count];
        int offset = 0;
        int i = 0;
        while (i <= count - 2) {
            result[i] = readIntAt(data, offset);
            i++;
            offset += 4;
        }
        if (remainder != 0) {
            result[i] = readIntPartial(data, offset, remainder);
        } else {
            result[i] = readIntAt(data, offset);
        }
        return result;
    }
}
