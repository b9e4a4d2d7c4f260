/*
 * Produces strings from the current system time and a few fixed values, with no fields or shared
 * state between methods. Three identical methods build HH:mm:ss.SSS by integer arithmetic on epoch
 * millis. Two identical methods use SimpleDateFormat with "yyyy-MM-dd HH:mm" and return an empty
 * string on any exception. The remaining methods return a constant, multiply 10 through 29 in int,
 * or run empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ClockFormatter3 {
    /**
     * Gives HH:mm:ss.SSS from epoch millis with no time zone applied. The hour is the UTC hour of
     * the day.
     */
    public String formatClockMillis() {
        long systemTime = System.currentTimeMillis();
        // For systemTime 90061001 there are 90061 seconds: 25 hours wrap to 1, and 61 seconds
        // remain in the hour, giving minute 1 and second 1. The millis 1 then produce
        // "01:01:01.001".
        long hour = ((systemTime / 1000) / 3600) % 24;
        long minute = (systemTime / 1000 % 3600) / 60;
        long second = (systemTime / 1000 % 3600) % 60;
        String currentTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // The millisecond part is zero-padded by hand to three digits: 5 gives ".005", 42 gives
        // ".042" and 123 gives ".123".
        if (systemTime % 1000 < 10) {
            currentTime += (".00" + systemTime % 1000);
        } else if (systemTime % 1000 < 100) {
            currentTime += (".0" + systemTime % 1000);
        } else {
            currentTime += ("." + systemTime % 1000);
        }
        return currentTime;
    }

    public String formatClockMillisAlt() {
        // Reads the clock once, so hours, minutes, seconds and millis all come from the same
        // instant.
        long systemTime = System.currentTimeMillis();
        long hour = ((systemTime / 1000) / 3600) % 24;
        long minute = (systemTime / 1000 % 3600) / 60;
        long second = (systemTime / 1000 % 3600) % 60;
        String currentTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        if (systemTime % 1000 < 10) {
            currentTime += (".00" + systemTime % 1000);
        } else if (systemTime % 1000 < 100) {
            currentTime += (".0" + systemTime % 1000);
        } else {
            currentTime += ("." + systemTime % 1000);
        }
        return currentTime;
    }

    public String formatClockMillisAlt2() {
        long systemTime = System.currentTimeMillis();
        long hour = ((systemTime / 1000) / 3600) % 24;
        long minute = (systemTime / 1000 % 3600) / 60;
        long second = (systemTime / 1000 % 3600) % 60;
        String currentTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        if (systemTime % 1000 < 10) {
            currentTime += (".00" + systemTime % 1000);
        } else if (systemTime % 1000 < 100) {
            currentTime += (".0" + systemTime % 1000);
        } else {
            currentTime += ("." + systemTime % 1000);
        }
        return currentTime;
    }

    public String formatMinuteDate() {
        try {
            long time = System.currentTimeMillis();
            // A new SimpleDateFormat on each call means no instance is shared between threads. It
            // uses the default time zone, so its hour can differ from the arithmetic methods
            // above.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatMinuteDateAlt() {
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always returns "111"; the time parts it derives have no effect on the result.
     */
    public String getFixedCode() {
        long systemTime = System.currentTimeMillis();
        long hour = systemTime / 3600;
        long minute = (systemTime % 3600) / 60;
        long second = (systemTime % 3600) % 60;
        return "111";
    }

    public int productFrom10To29() {
        int result = 1;
        // Twenty factors overflow int, which wraps silently, so the result is the product modulo
        // 2^32 read as a signed int.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public void spinRange20To999() {
        for (int i = 20; i < 1000; ++i) {
        }
    }

    public int productFrom10To29Alt() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void spinRange20To999Alt() {
        for (int i = 20; i < 1000; ++i) {
        }
    }
}
