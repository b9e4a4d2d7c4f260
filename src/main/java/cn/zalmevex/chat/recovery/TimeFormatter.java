package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Every clock method here reads the wall clock again on each call, so two calls never share a
 * timestamp.
 */
public class TimeFormatter {

    /**
     * Returns the UTC time of day as hours:minutes:seconds.milliseconds.
     */
    public String currentTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000L;
        // Hours are wrapped at 24, so this is the UTC hour of the day.
        long hour = (seconds / 3600L) % 24;
        long minute = seconds / 60L % 60L;
        long second = seconds % 60L;
        // A fixed locale keeps the digits ASCII whatever the device's default locale is.
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long milliSeconds = millis % 1000L;
        // Milliseconds are padded to three digits, e.g. millis 3723045 gives "01:02:03.045".
        if (milliSeconds < 10L) {
            return timeString + ".00" + milliSeconds;
        } else if (milliSeconds < 100L) {
            return timeString + ".0" + milliSeconds;
        } else {
            return timeString + "." + milliSeconds;
        }
    }

    /**
     * Returns the UTC time of day as hours:minutes:seconds.milliseconds.
     */
    public String currentClock() {
        // Same output as currentTime.
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000L;
        long hour = (seconds / 3600L) % 24;
        long minute = seconds / 60L % 60L;
        long second = seconds % 60L;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long milliSeconds = millis % 1000L;
        if (milliSeconds < 10L) {
            return timeString + ".00" + milliSeconds;
        } else if (milliSeconds < 100L) {
            return timeString + ".0" + milliSeconds;
        } else {
            return timeString + "." + milliSeconds;
        }
    }

    /**
     * Returns the UTC time of day as hours:minutes:seconds.milliseconds.
     */
    public String currentTimeLabel() {
        // Same output as currentTime.
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000L;
        long hour = (seconds / 3600L) % 24;
        long minute = seconds / 60L % 60L;
        long second = seconds % 60L;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long milliSeconds = millis % 1000L;
        if (milliSeconds < 10L) {
            return timeString + ".00" + milliSeconds;
        } else if (milliSeconds < 100L) {
            return timeString + ".0" + milliSeconds;
        } else {
            return timeString + "." + milliSeconds;
        }
    }

    /**
     * Formatter for formatting a time string with only year to minute.
     */
    public String currentDateMinute() {
        try {
            long seconds = System.currentTimeMillis();
            SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return dateFormatter.format(seconds);
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Forced to throw an error.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked exception is wrapped so callers need not declare it; it stays reachable
            // as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Checks whether a fixed string is blank.
     */
    public Boolean isBlank() {
        // The literal has no whitespace, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    /**
     * Returns the UTC time of day as hours:minutes:seconds.milliseconds.
     */
    public String currentClockLabel() {
        // Same output as currentTime.
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000L;
        long hour = (seconds / 3600L) % 24;
        long minute = seconds / 60L % 60L;
        long second = seconds % 60L;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long milliSeconds = millis % 1000L;
        if (milliSeconds < 10L) {
            return timeString + ".00" + milliSeconds;
        } else if (milliSeconds < 100L) {
            return timeString + ".0" + milliSeconds;
        } else {
            return timeString + "." + milliSeconds;
        }
    }

    /**
     * Test multiplication of numbers between 10 and 30.
     */
    public int productBetween10And30() {
        int product = 1;

        // Multiplies 10 through 29; the exact product exceeds int range, so the result is that
        // value wrapped to 32 bits.
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }

        return product;
    }

    /**
     * Test multiplication of numbers between 10 and 30.
     */
    public int productBetween10And30Alt() {
        int product = 1;

        // Same factors and same wrapped result as productBetween10And30.
        for (int a = 10; a < 30; a++) {
            product = product * a;
        }

        return product;
    }

    /**
     * An empty iteration loop.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Test multiplication of numbers between 10 and 30.
     */
    public int multiplyRange10To30() {
        int product = 1;

        int index = 10;
        // Same factors 10 through 29 as the for-loop versions, with the same wrapped int result.
        while (index < 30) {
            product = product * index;
            index++;
        }

        return product;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        currentTime();
        currentClock();
        currentTimeLabel();
        currentDateMinute();
        isBlank();
        currentClockLabel();
        productBetween10And30();
        productBetween10And30Alt();
        idleLoop();
        multiplyRange10To30();
    }
}
