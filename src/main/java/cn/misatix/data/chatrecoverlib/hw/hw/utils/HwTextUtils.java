/*
 * Small helpers for quiet closing, string comparison, empty checks and random values, all drawn
 * from one shared SecureRandom.
 */
package cn.misatix.data.chatrecoverlib.hw.hw.utils;

import java.io.Closeable;
import java.security.SecureRandom;

public class HwTextUtils {
    public static SecureRandom mSecureRandom = new SecureRandom();

    /**
     * Null is ignored, and any Throwable from close is caught, so this method never passes a
     * failure on.
     */
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    /** Returns the 1-based position of the first differing character within the shorter length, or 0. */
    public static int cmp(String lhs, String rhs) {
        // cmp("abc", "abd") returns 3. cmp("ab", "abc") returns 0, because only the two shared
        // characters are compared.
        int lhsLen = lhs.length();
        int rhsLen = rhs.length();
        if (lhsLen >= rhsLen) {
            lhsLen = rhsLen;
        }
        for (int i = 0; i < lhsLen; i++) {
            if (lhs.charAt(i) != rhs.charAt(i)) {
                return i + 1;
            }
        }
        return 0;
    }

    public static String getRandomLowString(int len) {
        return getRandomString(len).toLowerCase();
    }

    /**
     * Generates len / 2 random bytes, so an odd len rounds down; 5 gives 2 bytes. The text from
     * CipherUtils.byteToStr is then lowercased.
     */
    public static String getRandomString(int len) {
        byte[] data = new byte[(len / 2)];
        mSecureRandom.nextBytes(data);
        return CipherUtils.byteToStr(data).toLowerCase();
    }

    public static byte[] getRandomByte(int len) {
        byte[] data = new byte[len];
        mSecureRandom.nextBytes(data);
        return data;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
