/*
 * Builds strings from the current system time. Three methods return the same UTC time of day as
 * HH:mm:ss.SSS, computed by integer division of the epoch milliseconds, while formatDateTime uses
 * SimpleDateFormat with minute precision. The constantCode methods return the fixed text "111"
 * whatever the clock reads, isBlankLiteral and alwaysFalse return false, and the wait methods run
 * empty loops. Instances hold no fields, so methods can be called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Utility related to time formatting
 */
public class ClockUtil2 {

    /**
     * UTC clock text since the epoch, e.g. 3723045 ms gives "01:02:03.045". Hours are reduced
     * modulo 24.
     */
    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeInSeconds = currentTimeMillis / 1000;
        long hours = (currentTimeInSeconds / 3600) % 24;
        long minutes = (currentTimeInSeconds % 3600) / 60;
        long seconds = currentTimeInSeconds % 60;

        // %02d pads each field to two digits, e.g. 5 hours gives "05"; the locale only governs how
        // the digits are rendered.
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Milliseconds are padded to three digits by hand: 7 ms appends ".007", 80 ms ".080" and
        // 120 ms ".120".
        long millis = currentTimeMillis % 1000;
        if (millis < 10) {
            timeString += ".00" + millis;
        } else if (millis < 100) {
            timeString += ".0" + millis;
        } else {
            timeString += "." + millis;
        }
        return timeString;
    }

    /**
     * Same computation as formatClock, so both return identical text for the same millisecond.
     */
    public String formatClockAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeInSeconds = currentTimeMillis / 1000;
        long hours = (currentTimeInSeconds / 3600) % 24;
        long minutes = (currentTimeInSeconds % 3600) / 60;
        long seconds = currentTimeInSeconds % 60;

        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000;
        if (millis < 10) {
            timeString += ".00" + millis;
        } else if (millis < 100) {
            timeString += ".0" + millis;
        } else {
            timeString += "." + millis;
        }
        return timeString;
    }

    /**
     * Always returns "111"; the divisions work on raw milliseconds and their results never reach
     * the return value.
     */
    public String constantCodeA() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    public String constantCodeB() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * The literal "1231321" is not blank after trimming, so this always returns false.
     */
    public Boolean isBlankLiteral() {
        String non_blank_string = "1231321";
        if (non_blank_string.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public void waitLonger() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Third copy of the formatClock computation; the same instant gives the same text in all
     * three.
     */
    public String formatClockShort() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeInSeconds = currentTimeMillis / 1000;
        long hours = (currentTimeInSeconds / 3600) % 24;
        long minutes = (currentTimeInSeconds % 3600) / 60;
        long seconds = currentTimeInSeconds % 60;

        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000;
        if (millis < 10) {
            timeString += ".00" + millis;
        } else if (millis < 100) {
            timeString += ".0" + millis;
        } else {
            timeString += "." + millis;
        }
        return timeString;
    }

    /**
     * Unlike the clock methods, SimpleDateFormat applies the default time zone and locale, so the
     * hour is local time, and format reads the Long as epoch milliseconds. SimpleDateFormat keeps
     * mutable state, and building one per call means no instance is shared across threads; any
     * exception yields an empty string.
     */
    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            String pattern = "yyyy-MM-dd HH:mm";
            return new SimpleDateFormat(pattern).format(Long.valueOf(currentTime));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same as constantCodeA: returns "111" for any clock value.
     */
    public String constantCodeC() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }
}
