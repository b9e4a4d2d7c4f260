/*
 * Time formatting helpers plus methods returning fixed values or running empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils24 {
    public Boolean isDisabled() {
        return false;
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getCode() {
        long now = System.currentTimeMillis();
        long hours = now / 3600;
        long remainder = now % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    /**
     * Trims a non-blank literal, as isBlank and isEmptyText do, so it returns false.
     */
    public Boolean isEmpty() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Formats now as year-month-day hour:minute in the default time zone; any exception yields an
     * empty string.
     */
    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isEmptyText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Gives the time of day in UTC, since the hours come straight from the epoch count.
     * Milliseconds are zero-padded to three digits, so a remainder of 7 gives ".007" and 45 gives
     * ".045".
     */
    public String formatTimeOfDay() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSeconds = totalSeconds % 3600;
        long minutes = remainingSeconds / 60;
        long seconds = remainingSeconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
        long msRemainder = millis % 1000;
        if (msRemainder < 10) {
            return time + ".00" + msRemainder;
        } else if (msRemainder < 100) {
            return time + ".0" + msRemainder;
        } else {
            return time + "." + msRemainder;
        }
    }

    public void warmUp() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void busyWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
