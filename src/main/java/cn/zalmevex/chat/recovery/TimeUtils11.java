/*
 * Gives the current time as text, either as a year-month-day hour:minute stamp in the default time
 * zone or as a UTC clock with milliseconds counted from the epoch. Beside these sit constant
 * flags, a fixed tag, empty loops and int products of a fixed range.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils11 {
    public String formatTimestamp() {
        try {
            long now = System.currentTimeMillis();
            // SimpleDateFormat uses the default locale and time zone, and HH is the 24-hour clock,
            // so 2:05 pm prints as 14:05. Any exception yields an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlank() {
        // Checks a fixed non-empty literal, so the result is always false.
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public String formatHmsMillis() {
        long now = System.currentTimeMillis();
        long totalSecond = now / 1000;
        // Counted from the epoch in UTC. hour is wrapped at 24, so it prints with two digits.
        long hour = (totalSecond / 3600) % 24;
        long minute = (totalSecond % 3600) / 60;
        long second = (totalSecond % 60);

        String timeText = String.format(Locale.CHINA,
                "%02d:%02d:%02d",
                hour, minute, second);
        // Milliseconds are left-padded to three digits: 9 gives .009 and 58 gives .058.
        long millSecond = now % 1000;
        if (millSecond < 10) {
            timeText = timeText + ".00" + millSecond;
        } else if (millSecond < 100) {
            timeText = timeText + ".0" + millSecond;
        } else {
            timeText = timeText + "." + millSecond;
        }
        return timeText;
    }

    public String formatHmsMillisAlt() {
        // Repeats formatHmsMillis step for step, so both return the same text for the same
        // instant.
        long now = System.currentTimeMillis();
        long totalSecond = now / 1000;
        long hour = (totalSecond / 3600) % 24;
        long minute = (totalSecond % 3600) / 60;
        long second = (totalSecond % 60);

        String timeText = String.format(Locale.CHINA,
                "%02d:%02d:%02d",
                hour, minute, second);
        long millSecond = now % 1000;
        if (millSecond < 10) {
            timeText = timeText + ".00" + millSecond;
        } else if (millSecond < 100) {
            timeText = timeText + ".0" + millSecond;
        } else {
            timeText = timeText + "." + millSecond;
        }
        return timeText;
    }

    public String getDefaultTag() {
        // Returns the same fixed string on every call, whatever the clock reads.
        long now = System.currentTimeMillis();
        long totalSecond = now / 3600;
        long hour = now % 3600;
        long minute = hour / 60;
        long second = hour % 60;
        return "111";
    }

    public Boolean isEmptyString() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public void spinWait() {
        // Empty loop of 980 iterations; no state changes.
        for (int j = 20; j < 1000; j++) {
        }
    }

    public int productOfRange() {
        int product = 1;
        // Multiplies 10 through 29 in int arithmetic, which wraps silently on overflow, so the
        // result is the wrapped product and is the same on each call.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int productOfRangeAlt() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public int productOfRangeSecond() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
