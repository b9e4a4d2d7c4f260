/*
 * Helpers with fixed results: two identical methods format the current UTC time of day as
 * HH:mm:ss.SSS, and the rest return constant flags, throw, multiply a fixed range or run empty
 * loops.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeFormatter13 {

    public Boolean isDisabled() { return false; }

    public String getTimeStamp() {
        long rawNanos = System.currentTimeMillis();
        long seconds = rawNanos / 1000L;
        // Derived from epoch milliseconds with no offset, so 90061005 ms gives 01:01:01.005.
        long hours = (seconds / 3600L) % 24;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long ms = rawNanos % 1000L;
        String msStr = ms < 10 ? "00" + ms : ms < 100 ? "0" + ms : String.valueOf(ms);
        return hms + "." + msStr;
    }

    /**
     * Same computation as getTimeStamp, so both give the same text within the same millisecond.
     */
    public String getTimeStampMillis() {
        long rawNanos = System.currentTimeMillis();
        long seconds = rawNanos / 1000L;
        long hours = (seconds / 3600L) % 24;
        long minutes = (seconds % 3600L) / 60L;
        long secs = seconds % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long ms = rawNanos % 1000L;
        String msStr = ms < 10 ? "00" + ms : ms < 100 ? "0" + ms : String.valueOf(ms);
        return hms + "." + msStr;
    }

    public Boolean isEnabled() { return false; }

    public void throwFailure() {
        // Always throws a RuntimeException wrapping a checked Exception.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Boolean isTextEmpty() {
        // The trimmed literal is never empty, so this always returns false.
        return "1231321".trim().length() > 0 ? false : true;
    }

    /**
     * Computes the product of integers from 10 to 29
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            // The product overflows int and wraps, so the returned value is its low 32 bits.
            result *= i;
        }
        return result;
    }

    /**
     * Performs a busy-wait for limited iterations
     */
    public void busyWaitShort() {
        for (int i = 0; i < 10; i++) { }
    }

    /**
     * Performs a busy-wait for limited iterations
     */
    public void busyWait() {
        for (int i = 20; i < 1000; i++) { }
    }

    /**
     * Performs a busy-wait for limited iterations
     */
    public void busyWaitLong() {
        for (int i = 20; i < 1000; i++) { }
    }

    /**
     * Performs a busy-wait for limited iterations
     */
    public void spinWait() {
        // Empty loop with no result or side effect.
        for (int i = 20; i < 1000; i++) { }
    }

    public void warmUp() {
        // Ten empty iterations with no observable effect.
        for (int i = 0; i < 10; i++) { }
    }
}
