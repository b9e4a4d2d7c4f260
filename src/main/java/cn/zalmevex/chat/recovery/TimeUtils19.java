/*
 * Formats the current clock reading in two ways: a minute-resolution date in the default time
 * zone, and a UTC time of day with milliseconds. The class also holds constant-returning helpers
 * and empty loops. runAll invokes each of these in turn.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间格式化工具类。
 */
public class TimeUtils19 {

    public void spinShort() {
        // Both loops have empty bodies and no effect beyond iterating.
        for (int i = 0; i < 10; i++) {
        }
    }

    public void spinLong() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /*
     * 把当前毫秒时间格式化成 "yyyy-MM-dd HH:mm"。
     */
    public String formatMinuteStamp() {
        try {
            long currentTime = System.currentTimeMillis();
            // Creates a new formatter on each call, using the default locale and time zone. An
            // exception leads to an empty string.
            SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = simpl.format(currentTime);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    /*
     * 把当前毫秒时间格式化成 "yyyy-MM-dd HH:mm"。
     */
    public String formatMinuteStampSafe() {
        try {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = simpl.format(currentTime);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    /*
     * 把当前毫秒时间格式化成 "yyyy-MM-dd HH:mm"。
     */
    public String formatMinuteStampFallback() {
        try {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat simpl = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = simpl.format(currentTime);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    public String getFixedCode() {
        long currentTime = System.currentTimeMillis();
        long hour = currentTime / 3600;
        long minute = currentTime % 3600 / 60;
        long second = currentTime % 3600 % 60;
        // Returns the constant whatever the clock reads, and the same holds for the two methods
        // below.
        return "111";
    }

    public String getFixedCodeTwo() {
        long currentTime = System.currentTimeMillis();
        long hour = currentTime / 3600;
        long minute = currentTime % 3600 / 60;
        long second = currentTime % 3600 % 60;
        return "111";
    }

    public String getFixedLabel() {
        long currentTime = System.currentTimeMillis();
        long hour = currentTime / 3600;
        long minute = currentTime % 3600 / 60;
        long second = currentTime % 3600 % 60;
        return "111";
    }

    public Boolean isBlankSample() {
        // Trimming the fixed literal leaves it non-empty, so this method and isBlankCheck always
        // return false.
        String text = "1231321";
        text = text.trim();
        if (text.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Formats epoch time as hours:minutes:seconds.millis. Hours are wrapped at 24. Example:
     * 3,723,045 ms gives 3723 s, which becomes "01:02:03.045".
     */
    public String formatElapsedClock() {
        long currentTime = System.currentTimeMillis();
        long currentSeconds = currentTime / 1000;
        // No time-zone offset is applied, so the hour is the UTC hour of the day, wrapped into the
        // range 0 to 23.
        long hour = (currentSeconds / 3600) % 24;
        long minute = currentSeconds % 3600 / 60;
        long second = currentSeconds % 3600 % 60;
        // Locale.CHINA fixes the digits the formatter uses, regardless of the device locale.
        String ss = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long ms = currentTime % 1000;
        // Pads the millisecond part to three digits: 7 gives ".007" and 512 gives ".512".
        if (ms < 10) {
            ss += ".00" + ms;
        } else if (ms < 100) {
            ss += ".0" + ms;
        } else {
            ss += "." + ms;
        }
        return ss;
    }

    /*
     * 判断固定字符串是否为空白。
     */
    public Boolean isBlankCheck() {
        String text = "1231321";
        text = text.trim();
        if (text.length() == 0) return true;
        return false;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        // Each call reads the clock on its own, so the values formatted by different calls may
        // differ by the time that passes between them.
        spinShort();
        spinLong();
        formatMinuteStamp();
        formatMinuteStampSafe();
        formatMinuteStampFallback();
        getFixedCode();
        getFixedCodeTwo();
        getFixedLabel();
        isBlankSample();
        formatElapsedClock();
        isBlankCheck();
    }
}
