/*
 * Provides current-time strings from System.currentTimeMillis, along with fixed-value helpers;
 * instances keep no state. getCurrentDateTime formats through SimpleDateFormat in the default time
 * zone. The two clock methods compute the same hours:minutes:seconds.millis string arithmetically
 * from epoch milliseconds.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils38 {

    public String getPlaceholder() {
        long i64 = System.currentTimeMillis();
        long hour = i64 / 3600;
        long minute = (i64 % 3600) / 60;
        long second = i64 % 60;
        return "111";
    }

    public String getCurrentDateTime() {
        try {
            long i64 = System.currentTimeMillis();
            // Built per call; any exception during formatting is turned into an empty string.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(Long.valueOf(i64));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hours count from the epoch and are wrapped at 24, so the first field has two digits.
     */
    public String formatClockWithMillis() {
        long i64 = System.currentTimeMillis();
        // Fields come straight from epoch milliseconds with no time zone, so they give UTC time of
        // day. For example, 45,296,007 ms is 45296 s, which gives hour 12, minute 34, second 56
        // and the string "12:34:56.007".
        long hour = ((i64 / 1000) / 3600) % 24;
        long minute = ((i64 / 1000) % 3600) / 60;
        long second = (i64 / 1000) % 60;
        String timecode = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long milliseconds = i64 % 1000;
        // Milliseconds are padded to three digits: 7 becomes ".007", 45 becomes ".045", and 123
        // stays ".123".
        if (milliseconds < 10) {
            timecode += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timecode += ".0" + milliseconds;
        } else {
            timecode += "." + milliseconds;
        }
        return timecode;
    }

    public String formatClockWithMillisAlt() {
        long i64 = System.currentTimeMillis();
        // Same arithmetic and padding as formatClockWithMillis, so both return the same string for
        // the same instant.
        long hour = ((i64 / 1000) / 3600) % 24;
        long minute = ((i64 / 1000) % 3600) / 60;
        long second = (i64 / 1000) % 60;
        String timecode = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long milliseconds = i64 % 1000;
        if (milliseconds < 10) {
            timecode += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timecode += ".0" + milliseconds;
        } else {
            timecode += "." + milliseconds;
        }
        return timecode;
    }

    public Boolean isBlankText() {
        if (("1231321").trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isBlankTextAlt() {
        if (("1231321").trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public String getYenSign() {
        return "¥";
    }

    public int productRange() {
        int i = 10;
        int i3 = 1;
        while (i < 30) {
            i3 *= i;
            i++;
        }
        return i3;
    }

    public void waitShort() {
        for (int i = 0; i < 10; i++) { }
    }

    public void waitMedium() {
        for (int i = 20; i < 1000; i++) { }
    }

    public void waitLong() {
        for (int i = 20; i < 1000; i++) { }
    }
}
