/*
 * Small unrelated helpers. formatClock, formatClockMillis and formatClockShort share one body that
 * formats the current time of day with milliseconds. formatNowDateTime and formatNowDateTimeSafe
 * share one body that formats the local date and minute. The other methods return constants or
 * fixed outcomes.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeFormatter17 {
    /**
     * hours counts whole hours since the epoch in UTC, wrapped at 24. Example: 3,723,045 ms gives
     * "01:02:03.045".
     */
    public String formatClock() {
        long ms = System.currentTimeMillis();
        long hours = (ms / 1000 / 3600) % 24;
        // ms / 1000 % 3600 is the count of seconds into the current hour; dividing by 60 gives the
        // minutes, and % 60 gives the seconds.
        long minutes = (ms / 1000 % 3600) / 60;
        long seconds = (ms / 1000 % 3600) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = ms % 1000;
        // Pads the milliseconds to three digits by hand: 7 becomes ".007", 45 becomes ".045" and
        // 123 stays ".123".
        if (milliseconds < 10) {
            clock += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            clock += ".0" + milliseconds;
        } else {
            clock += "." + milliseconds;
        }
        return clock;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public String formatNowDateTime() {
        try {
            long ms = System.currentTimeMillis();
            // Unlike the clock methods, SimpleDateFormat applies the device's default time zone,
            // giving year-month-day with a 24-hour hours:minutes time.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = format.format(ms);
            return date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same computation as formatClock: the time of day is taken from epoch milliseconds, not from
     * the local zone.
     */
    public String formatClockMillis() {
        long ms = System.currentTimeMillis();
        long hours = (ms / 1000 / 3600) % 24;
        long minutes = (ms / 1000 % 3600) / 60;
        long seconds = (ms / 1000 % 3600) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = ms % 1000;
        if (milliseconds < 10) {
            clock += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            clock += ".0" + milliseconds;
        } else {
            clock += "." + milliseconds;
        }
        return clock;
    }

    public void busyWait() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isEmptyTest() {
        // The literal is not blank, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * The product of 10 through 29 far exceeds the int range, so the returned value is the low 32
     * bits left after repeated overflow.
     */
    public int productOf10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Identical in output to formatClock.
     */
    public String formatClockShort() {
        long ms = System.currentTimeMillis();
        long hours = (ms / 1000 / 3600) % 24;
        long minutes = (ms / 1000 % 3600) / 60;
        long seconds = (ms / 1000 % 3600) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = ms % 1000;
        if (milliseconds < 10) {
            clock += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            clock += ".0" + milliseconds;
        } else {
            clock += "." + milliseconds;
        }
        return clock;
    }

    /**
     * Identical in output to formatNowDateTime.
     */
    public String formatNowDateTimeSafe() {
        try {
            long ms = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = format.format(ms);
            return date;
        } catch (Exception e) {
            return "";
        }
    }
}
