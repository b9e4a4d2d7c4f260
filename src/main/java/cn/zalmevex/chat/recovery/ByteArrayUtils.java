/*
 * Little-endian conversion between an int and four bytes, power-of-two arithmetic on int, and
 * dumps of byte arrays to standard output with one element per line.
 */
package cn.zalmevex.chat.recovery;

public class ByteArrayUtils {

    /**
     * Counts doublings of pow from 2 until it reaches n: n=5 goes 2, 4, 8 and returns 3, and any n
     * up to 2 returns 1.
     */
    public int ceilLog2(int n) {
        int powLog=1;
        int pow=2;
        while (pow<n && pow>0) {
            pow<<=1;
            powLog++;
        }
        return powLog;
    }

    public int readIntLE(byte[] bytes) {
        // Byte 0 is the least significant, and the 0xff masks stop sign extension.
        return (bytes[0]&0xff) | (bytes[1]&0xff)<<8 |
                (bytes[2]&0xff)<<16 | (bytes[3]&0xff)<<24;
    }

    public int readIntLEAt(byte[] bytes, int offset) {
        return (bytes[offset++]&0xff) | (bytes[offset++]&0xff)<<8 |
                (bytes[offset++]&0xff)<<16 | (bytes[offset++]&0xff)<<24;
    }

    public void printBytes(String message, byte[] bytes) {
        System.out.println(message);
        int count=0;
        for (int i=0;i<bytes.length;i++) {
            System.out.println(count +"; "+ bytes[i]);
            count++;
        }
    }

    public void printBytes2D(String message, byte[][] bytes) {
        System.out.println(message);
        int count=0;
        for (int i=0;i<bytes.length;i++) {
            for (int j=0;j<bytes[0].length;j++) {
                System.out.println(count +"; "+ bytes[i][j]);
                count++;
            }
        }
    }

    public byte[] concatBytes(byte[][] bytes) {
        // The result is sized from the first row, so every row must be as long as bytes[0].
        byte[] result= new byte[bytes.length*bytes[0].length];
        int position=0;
        for (int i = 0; i < bytes.length; i++) {
            System.arraycopy(bytes[i], 0, result, position, bytes[i].length);
            position+=bytes[i].length;
        }
        return result;
    }

    public boolean isPowerOfTwo(int n) {
        // For n of 0 or below, the loop is skipped with pow at 1, so the result is false; n=6
        // climbs to 8 and also gives false.
        int pow=1;
        while (pow<n && pow>0) {
            pow<<=1;
        }

        return n==pow;
    }

    public byte[] intToBytesLE(int number) {
        return new byte[]{
                (byte)(number&0xff), (byte)((number>>8)&0xff), (byte)((number>>16)&0xff),
                (byte)((number>>24)&0xff)
        };
    }
}
