/*
 * Provides clock-based string helpers: the current UTC time of day with milliseconds and three
 * identical local date-time formatters. Also holds constant flags, a helper that always throws,
 * and an integer product.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils39 {

    /**
     * Hours are the UTC hour of the day. For example, 3723004 ms gives "01:02:03.004".
     */
    public String formatTimestamp() {
        long millis = System.currentTimeMillis();

        // Arithmetic on epoch milliseconds, with hours wrapped at 24, makes the result independent
        // of the device time zone.
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long ms = millis % 1000;
        // Milliseconds are padded to three digits: 5 gives ".005" and 60 gives ".060".
        if (ms < 10) {
            return timeStr + ".00" + ms;
        } else if (ms < 100) {
            return timeStr + ".0" + ms;
        } else {
            return timeStr + "." + ms;
        }
    }

    public String currentDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // Formats in the default time zone and locale; currentDateTimeText and
            // currentDateTimeString do the same, and any exception yields an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            return formatter.format(timestamp);

        } catch (Exception e) {
            return "";
        }
    }

    public String currentDateTimeText() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(timestamp);

        } catch (Exception e) {
            return "";
        }
    }

    public String currentDateTimeString() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            return formatter.format(timestamp);

        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isDebugMode() {
        return false;
    }

    public Boolean isTestMode() {
        return false;
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always throws a RuntimeException wrapping a checked Exception with message "Failed".
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankLiteral() {
        // "1231321" is not blank after trimming, so this returns false.
        return "1231321".trim().length() == 0;
    }

    public int productRange() {
        int product = 1;
        // Multiplies 10 through 29; the true product far exceeds the int range, so int
        // multiplication wraps and the method returns its low 32 bits as a signed int.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }


    public void idleWaitShort() {
        for (int i = 0; i < 10; i++) {
        }
    }


    public void idleWaitLong() {
        for (int i = 20; i < 1000; i++) {
        }
    }

}
