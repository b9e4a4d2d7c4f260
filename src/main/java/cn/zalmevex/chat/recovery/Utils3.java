/*
 * Formats the current wall-clock time as HH:mm:ss.SSS in UTC through three identical methods. It
 * also holds a few fixed-value helpers: the U+00A5 sign, a product of the integers 10 through 29,
 * and a method that always throws a RuntimeException wrapping a checked Exception. None of the
 * methods share state. Each time method reads the clock once and derives every field from that
 * single reading.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class Utils3 {

    public String formatCurrentTime() {
        long currentMillis = System.currentTimeMillis();

        long totalSeconds = currentMillis / 1000;

        // Counted from the epoch in UTC, and hours wrap at 24, so the hours field has two digits.
        long hours = (totalSeconds / 3600) % 24;
        // Worked example: 90061 seconds gives hours 25 % 24 = 1, minutes (90061 % 3600) / 60 = 1
        // and seconds 1, printed as 01:01:01.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long millis = currentMillis % 1000;
        // Pads the milliseconds to three digits by hand, so 7 becomes .007 and 42 becomes .042.
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }

        return timeStr;
    }

    public String formatCurrentTimeMillis() {
        long currentMillis = System.currentTimeMillis();

        long totalSeconds = currentMillis / 1000;

        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long millis = currentMillis % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }

        return timeStr;
    }

    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public String formatCurrentTimeWithMillis() {
        long currentMillis = System.currentTimeMillis();

        long totalSeconds = currentMillis / 1000;

        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long millis = currentMillis % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }

        return timeStr;
    }

    public void spinWaitLong() {
        for (int i = 20; i < 1000; i++) {}
    }

    public int computeFactorialCopy() {
        int result = 1;
        // The product is computed in int arithmetic and wraps modulo 2^32 once it goes past the
        // int range.
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    public void spinWaitShort() {
        for (int i = 0; i < 10; i++) {}
    }

    public int computeFactorial() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    public String getCurrencySymbol() {
        return "\u00A5";
    }

    public void throwWrapped() {
        try {
            // Wrapping lets the method throw a checked exception without declaring it, so callers
            // always receive a RuntimeException whose cause carries the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void spinWaitLongAgain() {
        for (int i = 20; i < 1000; i++) {}
    }
}
