/*
 * Holds logging helpers: truncate shortens long messages, and every log method has an empty body,
 * so calls to them have no effect.
 */
package cn.zalmevex.chat.recovery;

public final class LogUtils {
    public static final boolean DEBUG = false;

    public static final int MAX_LENGTH = 127;

    /**
     * Strings over 127 characters are cut to their first 126, so a 200-character message returns
     * 126 characters while one of exactly 127 is unchanged; a null message throws
     * NullPointerException.
     */
    public static String truncate(String message) {
        if (message.length() > MAX_LENGTH) {
            message = message.substring(0, MAX_LENGTH - 1);
        }
        return message;
    }

    public static void logEmpty() {
    }

    public static void logMessage(String message) {
    }

    public static void logValue(String message, Object object) {
    }

    public static void logValues(String message, Object object1, Object object2) {
    }

    public static void logValues(String message, Object object1, Object object2, Object object3) {
    }
}
