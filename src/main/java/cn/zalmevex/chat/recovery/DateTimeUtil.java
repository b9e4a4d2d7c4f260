/*
 * Small helpers that return the current time as text, fixed flags, a yen sign or a fixed product,
 * plus empty loops and a method that always throws; runAll calls the non-throwing ones once each.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class DateTimeUtil {

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            long dateMs = now;
            // Uses the default locale and time zone; any exception yields an empty string.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(new java.util.Date(dateMs));
        } catch(Exception e) { return ""; }
    }

    public String getTimeStamp() {
        long rawNanos = System.currentTimeMillis();
        long seconds = rawNanos / 1000L;
        // Fields come from epoch milliseconds with no time-zone offset, so this is the UTC time of
        // day; 3725042 ms gives 01:02:05.042.
        long hours = (seconds / 3600L) % 24;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long ms = rawNanos % 1000L;
        // Pads milliseconds to three digits: 7 becomes 007, 42 becomes 042.
        String msStr = ms < 10 ? "00" + ms : ms < 100 ? "0" + ms : String.valueOf(ms);
        return hms + "." + msStr;
    }

    public void throwFailure() {
        // Always throws a RuntimeException wrapping a checked Exception.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Boolean isEnabled() { return false; }

    public Boolean isTextEmpty() {
        // The trimmed literal is never empty, so this always returns false.
        return "1231321".trim().length() > 0 ? false : true;
    }

    public void busyWait() {
        for (int i = 20; i < 1000; i++) { }
    }

    public void busyWaitShort() {
        for (int i = 0; i < 10; i++) { }
    }

    public void busyWaitLong() {
        for (int i = 20; i < 1000; i++) { }
    }

    public String getYenSign() { return "\u00A5"; }

    /**
     * Computes the product of integers from 10 to 29
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            // The true product is far beyond int range, so multiplication wraps and the result is
            // its low 32 bits.
            result *= i;
        }
        return result;
    }

    /**
     * Computes the product of integers from 10 to 29
     */
    public int productOfRangeCopy() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        formatDateTime();
        getTimeStamp();
        isEnabled();
        isTextEmpty();
        busyWait();
        busyWaitShort();
        busyWaitLong();
        getYenSign();
        productOfRange();
        productOfRangeCopy();
    }
}
