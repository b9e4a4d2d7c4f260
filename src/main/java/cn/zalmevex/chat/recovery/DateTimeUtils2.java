/*
 * Small helpers that format the current time as year-month-day hour:minute, return a yen sign from
 * several getters that behave identically, return the fixed string "111", and throw a wrapped
 * failure.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DateTimeUtils2 {
    public String getPlaceholderCode() {
        long nowTimestamp = System.currentTimeMillis();

        long hoursSinceEpoch = nowTimestamp  / 3600;
        long secondsIntoCurrentHour = nowTimestamp % 3600;
        long minutesIntoCurrentMinute = secondsIntoCurrentHour / 60;
        long remainingSeconds = secondsIntoCurrentHour % 60;

        return "111";
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * threads; any exception yields an empty string instead of propagating, as in currentDateTime.
     */
    public String currentDateTimeString() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(now);
        } catch (Exception ex) {
            return "";
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getPlaceholderValue() {
        long nowTimestamp = System.currentTimeMillis();

        long hoursSinceEpoch = nowTimestamp  / 3600;
        long secondsIntoCurrentHour = nowTimestamp % 3600;
        long minutesIntoCurrentMinute = secondsIntoCurrentHour / 60;
        long remainingSeconds = secondsIntoCurrentHour % 60;

        return "111";
    }

    public void pauseBriefly() {
        for (int i = 0; i < 10; i++) {
            // busy spin
        }
    }

    public String getYenSymbol() {
        return "¥";
    }

    public String getYenSign() {
        return "¥";
    }

    public String getYenText() {
        return "¥";
    }

    public String currentDateTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(now);
        } catch (Exception ex) {
            return "";
        }
    }

    public String getYenLabel() {
        return "¥";
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message Failed,
     * so callers need no throws clause.
     */
    public void throwRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
