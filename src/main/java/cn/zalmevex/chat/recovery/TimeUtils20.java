/*
 * Gathers small helpers that return fixed values or the current time as text. The date helpers
 * format local time as year-month-day hours:minutes. The clock helpers build an
 * hours:minutes:seconds.millis string by hand from epoch milliseconds. No state is kept between
 * calls.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils20 {
    public Boolean isDisabled() {
        return false;
    }

    public String getDateTime() {
        try {
            // A new SimpleDateFormat is built on every call and uses the default time zone, unlike
            // the clock helpers below.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Long timestamp = System.currentTimeMillis();
            String time = sdf.format(timestamp);
            return time;
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        try {
            // The checked exception is always wrapped, so every call ends in a RuntimeException
            // whose cause carries the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isEmpty() {
        // The literal is not blank, so this always returns false.
        if ("1231321".trim().length() == 0) {
            return true;
        }
        return false;
    }

    public String getTimeStamp() {
        long timeNow = System.currentTimeMillis();
        long seconds = timeNow / 1000;
        // Hours count from the epoch in UTC and wrap at 24; e.g. 3,723,045 ms gives "01:02:03.045".
        long hh = (seconds / 3600) % 24;
        long mm = (seconds % 3600) / 60;
        long ss = seconds % 60;
        String timeStamp =
            String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = timeNow % 1000;
        // Milliseconds are zero-padded to three digits; e.g. 7 gives .007 and 45 gives .045.
        if (ms < 10) {
            timeStamp += ".00" + ms;
        } else if (ms < 100) {
            timeStamp += ".0" + ms;
        } else {
            timeStamp += "." + ms;
        }
        return timeStamp;
    }

    public String getCurrentDateTime() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Long timestamp = System.currentTimeMillis();
            String time = sdf.format(timestamp);
            return time;
        } catch (Exception e) {
            return "";
        }
    }

    public String getClockTime() {
        long timeNow = System.currentTimeMillis();
        long seconds = timeNow / 1000;
        // Same arithmetic as getTimeStamp, so both return the UTC time of day rather than local
        // time.
        long hh = (seconds / 3600) % 24;
        long mm = (seconds % 3600) / 60;
        long ss = seconds % 60;
        String timeStamp =
            String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = timeNow % 1000;
        if (ms < 10) {
            timeStamp += ".00" + ms;
        } else if (ms < 100) {
            timeStamp += ".0" + ms;
        } else {
            timeStamp += "." + ms;
        }
        return timeStamp;
    }

    public void busyWaitLong() {
        // The loop body is empty, so the method only counts through 980 iterations.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void busyWaitShort() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void busyWaitTiny() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
