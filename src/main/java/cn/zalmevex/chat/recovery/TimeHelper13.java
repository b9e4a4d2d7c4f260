/*
 * Supplies small clock-based string helpers and fixed values: two identical formatters of the
 * current UTC time of day with milliseconds, a local date-time string, and methods returning
 * constants or throwing.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeHelper13 {

    /**
     * Returns the ¥ sign whatever the locale.
     */
    public String getCurrencySymbol() {
        return "\u00a5";
    }

    /**
     * Hours are the hour of the day in UTC. For example, 3723004 ms gives "01:02:03.004".
     */
    public String formatTimestamp() {
        long millis = System.currentTimeMillis();

        // The time of day is derived from epoch milliseconds by arithmetic alone, so the device's
        // time zone plays no part.
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long ms = millis % 1000;
        // Pads milliseconds to three digits: 7 becomes ".007", 45 becomes ".045", and 123 stays
        // ".123".
        if (ms < 10) {
            return timeStr + ".00" + ms;
        } else if (ms < 100) {
            return timeStr + ".0" + ms;
        } else {
            return timeStr + "." + ms;
        }
    }

    /**
     * Same output as formatTimestamp, with hours wrapped at 24.
     */
    public String formatNowTimestamp() {
        long millis = System.currentTimeMillis();

        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long ms = millis % 1000;
        if (ms < 10) {
            return timeStr + ".00" + ms;
        } else if (ms < 100) {
            return timeStr + ".0" + ms;
        } else {
            return timeStr + "." + ms;
        }
    }

    public String currentDateTimeString() {
        try {
            long timestamp = System.currentTimeMillis();
            // Unlike the formatters above, SimpleDateFormat uses the default time zone and locale;
            // any exception yields an empty string.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String getDummyCode(){
        long millis = System.currentTimeMillis();

        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        // Returns the constant "111"; the clock values computed above do not affect the result.
        return "111";
    }

    public Boolean isDebugMode() {
        // Both mode checks return false in every case.
        return false;
    }

    public Boolean isTestMode() {
        return false;
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always throws, wrapping a checked Exception with message "Failed" in a
            // RuntimeException so callers need no throws clause.
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankLiteral() {
        // The literal trims to seven characters, so this method and isEmptyLiteral both return
        // false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isEmptyLiteral() {
        return "1231321".trim().length() == 0;
    }

    public void idleWait() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
