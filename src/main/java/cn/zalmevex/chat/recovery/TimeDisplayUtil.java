/*
 * Stateless helpers that format the current clock as a time of day with milliseconds or as a
 * minute-precision date. The rest always throw, return fixed strings or loop in place.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeDisplayUtil {
    /**
     * Wraps a checked Exception with the message Failed in a RuntimeException, so it always throws
     * yet needs no throws clause.
     */
    public void alwaysFail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The time of day comes straight from epoch milliseconds, so it is UTC whatever the device
     * zone. For example, 45296007 ms is 45296 s: 12 h, 34 min and 56 s, and the 7 left-over ms pad
     * to .007, giving 12:34:56.007.
     */
    public String formatElapsedTime() {
        long current = System.currentTimeMillis();
        long totalSeconds = current / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = current % 1000;
        if (millis < 10) {
            formatted += ".00" + millis;
        } else if (millis < 100) {
            formatted += ".0" + millis;
        } else {
            formatted += "." + millis;
        }
        return formatted;
    }

    public String formatDateMinute() {
        try {
            long timestamp = System.currentTimeMillis();
            // Unlike the clock methods, SimpleDateFormat here uses the default time zone and
            // locale; any exception yields an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlank() {
        // The literal has non-space characters, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public void fail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the same result as formatElapsedTime; for example, 45 left-over ms pad to .045.
     */
    public String formatClock() {
        long current = System.currentTimeMillis();
        long totalSeconds = current / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = current % 1000;
        if (millis < 10) {
            formatted += ".00" + millis;
        } else if (millis < 100) {
            formatted += ".0" + millis;
        } else {
            formatted += "." + millis;
        }
        return formatted;
    }

    public String constantValue() {
        long now = System.currentTimeMillis();
        long hours = now / 3600;
        long minutes = (now % 3600) / 60;
        long seconds = now % 60;
        return "111";
    }

    public void idleLoopLong() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    public void spinWait() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public String getYenSymbol() {
        return "¥";
    }
}
