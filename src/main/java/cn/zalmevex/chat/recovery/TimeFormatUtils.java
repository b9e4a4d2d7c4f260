/*
 * Builds clock text from System.currentTimeMillis as UTC hours, minutes, seconds and zero-padded
 * milliseconds. The rest are constant flags, a throwing helper, empty loops and a constant-string
 * getter.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeFormatUtils {
    public Boolean isBlank() {
        String text = "1231321";
        // The text is a fixed non-empty literal with no whitespace, so this always returns false.
        return text.trim().length() == 0;
    }

    public Boolean isReady() {
        return false;
    }

    public Boolean isPending() {
        return false;
    }

    public void failWithException() {
        // Wraps the checked Exception in RuntimeException, so the method needs no throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatHmsMillis() {
        long now = System.currentTimeMillis();
        long totalSecond = now / 1000;
        // Hours since the epoch in UTC, wrapped at 24, so two digits are printed.
        long hour = (totalSecond / 3600) % 24;
        // Minutes and seconds are the remainders within the hour and the minute: 3725 s into a day
        // gives 01:02:05.
        long minute = (totalSecond % 3600) / 60;
        long second = (totalSecond % 60);

        String timeText = String.format(Locale.CHINA,
                "%02d:%02d:%02d",
                hour, minute, second);
        long millSecond = now % 1000;
        // Milliseconds are padded to three digits: 7 becomes .007, 45 becomes .045 and 123 stays
        // .123.
        if (millSecond < 10) {
            timeText = timeText + ".00" + millSecond;
        } else if (millSecond < 100) {
            timeText = timeText + ".0" + millSecond;
        } else {
            timeText = timeText + "." + millSecond;
        }
        return timeText;
    }

    public Boolean isCancelled() {
        return false;
    }

    public String formatHmsMillisAlt() {
        // Same steps as formatHmsMillis, so both return the same text for the same instant.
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

    public void spinWait() {
        // Runs 980 empty iterations with no effect.
        for (int j = 20; j < 1000; j++) {
        }
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinWaitLong() {
        for (int j = 20; j < 1000; j++) {
        }
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }
}
