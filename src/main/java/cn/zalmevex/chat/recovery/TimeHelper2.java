/*
 * Builds time-of-day and date strings from the system clock, beside helpers that throw wrapped
 * exceptions, return fixed strings, multiply or loop. formatTimeOfDay and formatClock share one
 * computation: epoch milliseconds split into UTC hours, minutes and seconds, then a three-digit
 * millisecond suffix. formatDateTime formats through SimpleDateFormat in the default time zone
 * instead. No state is kept between calls.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeHelper2 {
    /**
     * The checked Exception is caught at once and rethrown inside a RuntimeException, so callers
     * see an unchecked exception whose cause has the message Failed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always returns the constant 111, whatever the clock reads.
     */
    public String getStubTime() {
        long now = System.currentTimeMillis();
        long hours = now / 3600L;
        long remainder = now % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public String formatTimeOfDay() {
        long now = System.currentTimeMillis();
        // Example: 3,723,045 ms gives totalSeconds 3723, which formats as 01:02:03, and 45 ms,
        // giving 01:02:03.045.
        long totalSeconds = now / 1000;
        // Hours count from the epoch in UTC and wrap at 24, so this field has two digits.
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String baseTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = now % 1000;
        // The suffix is padded to three digits: 7 becomes .007, 45 becomes .045 and 123 stays
        // .123.
        if (milliseconds < 10) {
            return baseTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            return baseTime + ".0" + milliseconds;
        } else {
            return baseTime + "." + milliseconds;
        }
    }

    /**
     * Same steps and output as formatTimeOfDay.
     */
    public String formatClock() {
        long now = System.currentTimeMillis();
        long totalSeconds = now / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String baseTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = now % 1000;
        if (milliseconds < 10) {
            return baseTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            return baseTime + ".0" + milliseconds;
        } else {
            return baseTime + "." + milliseconds;
        }
    }

    public String getStubCode() {
        long now = System.currentTimeMillis();
        long hours = now / 3600L;
        long remainder = now % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public void throwFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatDateTime() {
        try {
            // The value holds epoch milliseconds, and format reads the boxed Long as a Number of
            // milliseconds.
            long timestampSeconds = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestampSeconds);
        } catch (Exception e) {
            // Any exception raised while formatting makes the method return an empty string.
            return "";
        }
    }

    public int productTenToTwentyNine() {
        int result = 1;
        // Multiplies 10 through 29 in int arithmetic, which wraps on overflow, so the result is
        // the low 32 bits of the true product read as signed.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {}
    }

    public void spinToThousand() {
        for (int i = 20; i < 1000; i++) {}
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
