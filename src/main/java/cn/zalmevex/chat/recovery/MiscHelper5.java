/*
 * Holds small standalone helpers with no shared state: an exception thrower, constant flags, a
 * currency sign, minute-precision timestamps of the current time, and counting loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class MiscHelper5 {

    /**
     * The checked exception is rethrown wrapped, so callers receive a RuntimeException whose cause
     * carries the message "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The literal contains non-whitespace characters, so this always returns false;
     * isPlaceholderEmpty does the same.
     */
    public Boolean isPlaceholderBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * A new SimpleDateFormat per call uses the default locale and time zone; any exception yields
     * an empty string.
     */
    public String formatNowMinutes() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat ft =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return ft.format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isDebugMode() {
        return false;
    }

    public String formatTimestampMinutes() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            SimpleDateFormat ft =
                    new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return ft.format(currentTimeMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isLegacyMode() {
        return false;
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().length() == 0;
    }

    public void spinWaitLong() {
        for (int j = 20; j < 1000; j++) {
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public void spinWaitShort() {
        for (int k = 0; k < 10; k++) {
        }
    }

    public void spinWaitMedium() {
        for (int k = 20; k < 1000; k++) {
        }
    }
}
