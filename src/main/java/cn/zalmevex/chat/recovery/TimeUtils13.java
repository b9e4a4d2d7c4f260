/*
 * Holds stateless helpers: time formatting, fixed strings, a throwing method and bounded counting
 * loops. formatCurrentTime repeats formatTimeWithMillis step for step, so both give the same
 * string for the same clock reading.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils13 {
    /**
     * Minute precision in the default zone and locale; an exception yields an empty string.
     */
    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Always false, because the trimmed literal has seven characters.
     */
    public Boolean isBlankConstant() {
        String msg = "1231321";
        msg = msg.trim();
        return msg.length() == 0;
    }
    /**
     * The product of 10 through 29 overflows int, so the value wraps instead of being the true
     * product.
     */
    public int productOf10To29() {
        int result = 1;
        int i = 10;
        while (i < 30) {
            result *= i;
            i++;
        }
        return result;
    }
    public void spinUntil10() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }
    /**
     * Hours count from the epoch and wrap at 24. Minutes and seconds are the UTC ones.
     */
    public String formatTimeWithMillis() {
        long millis = System.currentTimeMillis();
        // For example, millis 3,723,045 gives seconds 3723, so hours 1, minutes 2, seconds 3, and
        // ms 45 is padded to ".045": "01:02:03.045".
        long seconds = millis / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);

        long ms = millis % 1000;
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }
    /**
     * Starts at 20, so the loop runs 980 times with no result.
     */
    public void spinUntil1000() {
        int index = 20;
        while (index < 1000) {
            index++;
        }
    }
    /**
     * This and getYenSymbol return the same one-character string.
     */
    public String getCurrencySymbol() {
        return "¥";
    }
    public String getYenSymbol() {
        return "¥";
    }
    /**
     * Returns "111" whatever the clock reads.
     */
    public String getPlaceholder() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;
        long hours = (millis % 3600) / 60;
        long minutes = millis % 60;
        return "111";
    }

    /**
     * Always throws a RuntimeException wrapping a checked "Failed" exception.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public String formatCurrentTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);

        // Padding gives milliseconds three digits, so 7 becomes ".007" and 120 stays ".120".
        long ms = millis % 1000;
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

}
