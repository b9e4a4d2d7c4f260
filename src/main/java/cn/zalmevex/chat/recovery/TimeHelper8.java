/*
 * Helpers with fixed behaviour. formatNow and formatCurrentTime render the current time as
 * yyyy-MM-dd HH:mm in the default locale and time zone, and return an empty string if anything
 * throws. computeTimeParts and computeHourMinute return "111" whatever the clock reads. isBlank
 * and isEmpty trim a fixed non-empty literal and so return false. The three throw methods always
 * raise a RuntimeException whose cause is an Exception with message "Failed".
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeHelper8 {
    public String formatNow() {
        try {
            long nowMillis = System.currentTimeMillis();
            // A new SimpleDateFormat per call means no formatter instance is shared between
            // threads; format(Object) accepts the Long as epoch milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(Long.valueOf(nowMillis));
        } catch (Exception e) {
            return "";
        }
    }

    public String formatCurrentTime() {
        try {
            long nowMillis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(Long.valueOf(nowMillis));
        } catch (Exception e) {
            return "";
        }
    }

    public String computeTimeParts() {
        long nowMillis = System.currentTimeMillis();
        long hours = nowMillis / 3600L;
        long remainder = nowMillis % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isEmpty() {
        return "1231321".trim().length() == 0;
    }

    public String computeHourMinute() {
        long nowMillis = System.currentTimeMillis();
        long hours = nowMillis / 3600L;
        long remainder = nowMillis % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public void throwWrapped() {
        try {
            // Checked Exception is wrapped so the method can throw without a throws clause;
            // callers see RuntimeException with the original as cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void countToTen() {
        for (int i = 0; i < 10; i++) {}
    }

    /**
     * Multiplies 10 through 29 in int arithmetic; the true product exceeds the int range, so the
     * returned value is the wrapped 32-bit result.
     */
    public int productRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) { }
    }
}
