/*
 * Returns strings built from the current system time: formatClock gives the UTC time of day as
 * HH:mm:ss.SSS, while formatDateTime and formatDateTimeSafe give local date and time to the minute
 * through SimpleDateFormat, or an empty string on any exception. The constantCode methods return
 * "111" whatever the time, isBlankLiteral returns false, and the wait methods run empty loops. The
 * class keeps no fields, so calls may come in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Utility related to time formatting
 */
public class TimeUtil3 {

    /**
     * SimpleDateFormat uses the default time zone and locale, so the hour is local, unlike
     * formatClock; the Long is read as epoch milliseconds.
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
     * Always returns "111"; the values derived from raw milliseconds never reach the result.
     */
    public String constantCodeA() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    /**
     * UTC clock text built from the epoch, e.g. 3723045 ms gives "01:02:03.045". Hours are reduced
     * modulo 24, so that field has two digits.
     */
    public String formatClock() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeInSeconds = currentTimeMillis / 1000;
        long hours = (currentTimeInSeconds / 3600) % 24;
        long minutes = (currentTimeInSeconds % 3600) / 60;
        long seconds = currentTimeInSeconds % 60;

        // Each field is padded to two digits, e.g. 9 minutes becomes "09".
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Padded by hand to three digits: 5 ms appends ".005" and 60 ms ".060".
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

    public String constantCodeB() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    public String constantCodeC() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    /**
     * Same body as formatDateTime, so both give the same text within one minute.
     */
    public String formatDateTimeSafe() {
        try {
            long currentTime = System.currentTimeMillis();
            String pattern = "yyyy-MM-dd HH:mm";
            return new SimpleDateFormat(pattern).format(Long.valueOf(currentTime));
        } catch (Exception e) {
            return "";
        }
    }

    public String constantCodeD() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    /**
     * The fixed literal trims to seven characters, so this always returns false.
     */
    public Boolean isBlankLiteral() {
        String non_blank_string = "1231321";
        if (non_blank_string.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Loops with fixed bounds and empty bodies; these return nothing and change no state.
     */
    public void waitBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void waitLonger() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void waitMedium() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
