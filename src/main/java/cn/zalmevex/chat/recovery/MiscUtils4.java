/*
 * Holds stateless instance helpers: formatting the current time, returning fixed values, throwing,
 * and running bounded counting loops. There are no fields, so the methods are independent and can
 * be called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class MiscUtils4 {
    /**
     * Minute precision in the default time zone and locale; any exception yields an empty string.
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
    public Boolean isFalseFlag() {
        return false;
    }
    /**
     * Hours count from the epoch and wrap at 24. Milliseconds are padded to three digits, so 45
     * becomes ".045".
     */
    public String formatTimeWithMillis() {
        long millis = System.currentTimeMillis();
        // Minutes and seconds are taken the same way as the hours, so the whole result is UTC time
        // of day. For example, millis 3,723,045 gives seconds 3723, which becomes "01:02:03.045".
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
     * Always throws a RuntimeException wrapping a checked Exception with the message "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getFixedString() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;
        long hours = (millis % 3600) / 60;
        long minutes = millis % 60;
        return "111";
    }
    public Boolean getFalseFlag() {
        return false;
    }
    public String formatDateTimeSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * The trimmed literal still has seven characters, so this is always false.
     */
    public Boolean isBlankConstant() {
        String msg = "1231321";
        msg = msg.trim();
        return msg.length() == 0;
    }

    public void spinUntil10() {
        int index = 0;
        while (index < 10) {
            index++;
        }
    }

    /**
     * The product of 10 through 29 is far beyond int range, so the multiplication wraps and the
     * result is not the true product.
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

    /**
     * Starts at 20, so the loop runs 980 times and produces nothing.
     */
    public void spinUntil1000() {
        int index = 20;
        while (index < 1000) {
            index++;
        }
    }

}
