/*
 * Static helpers for char arrays: an equality check over every element, a copy, and conversions
 * that narrow each char to one byte, which the UTF-16 helper then pads with zero high bytes and a
 * two-byte zero terminator.
 */
package cn.zalmevex.chat.recovery;

public final class CharArrayUtils {

    /**
     * 数组比较
     */
    public static boolean arraysEqual(char[] array1, char[] array2) {
        // Null arrays throw NullPointerException; differing lengths are the only early exit.
        if (array1.length != array2.length) {
            return false;
        }

        // 遍历全部元素，不提前返回
        boolean result = true;
        for (int index = array1.length - 1; index >= 0; --index) {
            result &= array1[index] == array2[index];
        }
        return result;
    }

    public static char[] copyChars(char[] source) {
        char[] result = new char[source.length];
        System.arraycopy(source, 0, result, 0, source.length);
        return result;
    }

    public static byte[] toReversedBytes(char[] source) {
        byte[] result = new byte[source.length];
        for (int index = source.length - 1; index >= 0; --index) {
            // The cast keeps only the low 8 bits of each char, at the same index.
            result[index] = (byte) source[index];
        }
        return result;
    }

    public static byte[] toUtf16BeBytes(char[] source) {
        byte[] bytes = toReversedBytes(source);
        // Example: {'A','B'} gives 00 41 00 42 00 00; an empty array gives just 00 00.
        byte[] utf16 = new byte[bytes.length * 2 + 2];//每个占2位，再加上两个0
        for (int index = 0; index < bytes.length; index++) {
            utf16[index * 2] = 0x00;
            utf16[index * 2 + 1] = bytes[index];
        }
        utf16[utf16.length - 2] = 0x00;
        utf16[utf16.length - 1] = 0x00;
        return utf16;
    }
}
