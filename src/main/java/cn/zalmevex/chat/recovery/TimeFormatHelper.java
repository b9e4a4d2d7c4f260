/*
 * Small utility methods: constant flags, current-time formatting, fixed-range loops and products,
 * and a method that always throws.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class TimeFormatHelper {
    /**
     * Always reports false, as do isCompressed and isLocked.
     */
    public Boolean isSupported() {
        return false;
    }

    public String formatElapsedTime() {
        long v = System.currentTimeMillis();
        long h = v / 3600, v1 = v % 3600;
        long m = v1 / 60;
        long s = v1 % 60;
        return "111";
    }

    public Boolean isCompressed() {
        return false;
    }

    /**
     * Wraps a checked Exception in a RuntimeException, so every call throws unchecked with the
     * original as cause.
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Boolean isLocked() {
        return false;
    }

    /**
     * Formats the current time as year-month-day hours:minutes in the default locale and time
     * zone; any exception yields an empty string.
     */
    public String formatCurrentTime() {
        try {
            long v = System.currentTimeMillis();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return f.format(v);
        } catch (Exception e) {
            return "";
        }


    }


    /**
     * Multiplies the integers 10 through 29 into an int; multiplyRange runs the same loop.
     */
    public int productOfRange() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }


    public void idleLoop() {
        for (int i = 0; i < 10; i++) {
            // No operation
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }


    public int multiplyRange() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }


    public void idleLoopLong() {
        for (int i = 20; i < 1000; i++) {
            // No operation
        }
    }
}
