/*
 * Static helpers for counting decimal digits, capping and formatting numbers for display,
 * null-safe checks, and closing streams without throwing IOException.
 */
package cn.zalmevex.chat.recovery;

import androidx.annotation.Nullable;
import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class CommonUtils {

    /**
     * Uses floor(log10(n)) + 1, so 1000 gives 3 + 1 = 4, while zero and negatives give 0.
     */
    public static int digitCount(int number) {
        return number > 0 ? (int) (Math.log10(number) + 1) : 0;
    }

    public static int digitCount(long number) {
        return number > 0 ? (int) (Math.log10(number) + 1) : 0;
    }

    /**
     * Numbers wider than digits print as that many nines plus '+', so (1234, 3) gives "999+";
     * negatives count 0 digits, so they always print in full.
     */
    public static String formatWithOverflow(int number, int digits) {
        if (digitCount(number) > digits) {
            StringBuilder sb = new StringBuilder();
            for (int i = 1; i <= digits; ++i) {
                sb.append("9");
            }
            sb.append("+");
            return sb.toString();
        } else {
            return String.valueOf(number);
        }
    }

    /**
     * Rounds to two decimals with a fixed locale, so the separator doesn't follow the device
     * default.
     */
    public static String formatFloat(float number) {
        return String.format(Locale.CHINESE, "%.2f", number);
    }

    public static String formatDouble(double number) {
        return String.format(Locale.CHINESE, "%.2f", number);
    }

    public static boolean isNullOrEmpty(@Nullable final CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Null is ignored and an IOException is only printed; other exceptions still propagate.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public static boolean isEqual(Object first, Object second) {
        // Two nulls compare equal, and a null first value with a non-null second is unequal.
        return first == second || first != null && first.equals(second);
    }

    /**
     * Below min gives min and above max gives max; min is checked first, so with min > max, (5,
     * 10, 0) gives 10.
     */
    public static float clampFloat(float value, float min, float max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }
}
