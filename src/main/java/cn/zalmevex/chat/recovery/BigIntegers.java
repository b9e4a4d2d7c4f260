/*
 * Static helpers on BigInteger arrays and values: narrowing to ints, reducing by a modulus,
 * slicing, filling, element-wise comparison and unsigned byte output.
 */
package cn.zalmevex.chat.recovery;

import java.math.BigInteger;

public final class BigIntegers {

    public static int[] toIntArray(BigInteger[] arr) {
        int[] ints = new int[arr.length];
        int i = 0;
        while (i < arr.length) {
            // intValue keeps only the low 32 bits, so larger values wrap instead of failing.
            ints[i] = arr[i].intValue();
            i++;
        }

        return ints;
    }

    public static BigInteger[] copyRange(BigInteger[] arr, int from, int to) {
        BigInteger[] res = new BigInteger[to - from];
        System.arraycopy(arr, from, res, 0, to - from);

        return res;
    }

    public static int[] toIntsModulo(int value, BigInteger[] arr) {
        BigInteger mod = BigInteger.valueOf(value);
        int[] ints = new int[arr.length];
        int i = 0;
        while (i < arr.length) {
            // The remainder is never negative, so -7 with value 3 gives 2; a value of zero or less
            // throws ArithmeticException.
            ints[i] = arr[i].mod(mod).intValue();
            i++;
        }

        return ints;
    }

    public static boolean isEqualConstantTime(BigInteger[] arr1, BigInteger[] arr2) {
        if (arr1.length != arr2.length) {
            return false;
        }

        int ret = 0;
        for (int i = 0; i < arr1.length; i++) {
            // Any differing pair gives a nonzero compareTo result that the OR keeps set, and the
            // loop visits every pair without an early exit.
            ret |= arr1[i].compareTo(arr2[i]);
        }

        return ret == 0;
    }

    public static byte[] toUnsignedByteArray(BigInteger N) {
        byte[] extracted = N.toByteArray();
        // drop the leading sign byte when the magnitude fills whole bytes
        if ((extracted.length != 1) && ((N.bitLength() & 7) == 0)) {
            // For 255, toByteArray gives 00 FF, which becomes FF; zero stays a single byte.
            byte[] adjusted = new byte[N.bitLength() >> 3];
            System.arraycopy(extracted, 1, adjusted, 0, adjusted.length);

            return adjusted;
        }

        return extracted;
    }

    public static void fill(BigInteger[] arr, BigInteger val) {
        for (int i = arr.length - 1; i>= 0; i--) {
            arr[i] = val;
        }
    }
}
