/*
 * Stateless helpers that format the current clock. Four methods return the date to the minute in
 * the default time zone, and one returns the UTC time of day with milliseconds. The rest throw a
 * wrapped exception or return fixed values.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatUtil {
    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * calls; any exception yields an empty string.
     */
    public String formatDateMinuteCheck() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlank() {
        // Always false, since the trimmed literal is not empty.
        return "1231321".trim().length() == 0;
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message Failed.
     */
    public void alwaysFail() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getYenSign() {
        return "¥";
    }

    /**
     * Same pattern, zone and fallback as formatDateMinuteCheck, as are formatDateMinute and
     * formatDateMinuteQuiet.
     */
    public String formatDateMinuteSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDateMinute() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Splits epoch milliseconds into hours, minutes, seconds and milliseconds. Hours wrap at 24.
     * Example: 3723045 ms is 3723 s, which gives 01:02:03.045.
     */
    public String formatElapsedTime() {
        long current = System.currentTimeMillis();
        long totalSeconds = current / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // The remainder is zero-padded to three digits: 5 becomes .005, 80 becomes .080 and 999
        // stays .999.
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

    public void idleLoop() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public String getYenSymbol() {
        return "¥";
    }

    public String constantValue() {
        long now = System.currentTimeMillis();
        long hours = now / 3600;
        long minutes = (now % 3600) / 60;
        long seconds = now % 60;
        return "111";
    }


    public String formatDateMinuteQuiet() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
}
