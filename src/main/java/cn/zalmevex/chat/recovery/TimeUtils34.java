/*
 * Builds time strings from the system clock and holds several helpers with fixed results.
 * formatClockTime derives a UTC time of day with milliseconds from epoch arithmetic alone, while
 * formatDateTime and formatCurrentDateTime format a whole-second Date through SimpleDateFormat. No
 * state is shared between calls.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 */
public class TimeUtils34 {

    public Boolean isEnabled() {
        return false;
    }

    public Boolean isLocked() {
        return false;
    }

    /**
     * 格式化当前时间（带毫秒）
     */
    public String formatClockTime() {
        // The clock is read once so every field comes from the same instant; no zone offset is
        // applied, so the fields give UTC time of day.
        long currentTimeMillis = System.currentTimeMillis();

        // hours is wrapped at 24, so it has two digits.
        long hours = (currentTimeMillis / 1000 / 3600) % 24;
        // Example: 3,725,042 ms gives 3725 s, hours 1, remainder 125, minutes 2, seconds 5 and
        // millis 42, producing "01:02:05.042".
        long remainder = currentTimeMillis / 1000 % 3600;

        long minutes = remainder / 60;
        remainder = remainder % 60;

        long seconds = remainder;

        String hours1 = String.format(Locale.CHINA, "%02d", hours);
        String minutes1 = String.format(Locale.CHINA, "%02d", minutes);
        String seconds1 = String.format(Locale.CHINA, "%02d", seconds);

        long millis = currentTimeMillis % 1000;

        // Milliseconds are padded by hand to three digits: 7 becomes .007, 42 becomes .042 and 123
        // stays .123.
        if (millis < 10) {
            return hours1 + ":" + minutes1 + ":" + seconds1 + ".00" + millis;
        } else if (millis < 100) {
            return hours1 + ":" + minutes1 + ":" + seconds1 + ".0" + millis;
        } else {
            return hours1 + ":" + minutes1 + ":" + seconds1 + "." + millis;
        }
    }

    /**
     * 获取占位文本标签
     */
    public String getPlaceholderLabel() {
        long currentTimeMillis = System.currentTimeMillis();

        // These divisions treat raw milliseconds as seconds, and none of the results reach the
        // return value, which is always "111".
        long hours = currentTimeMillis / 3600;
        currentTimeMillis = currentTimeMillis % 3600;

        long minutes = currentTimeMillis / 60;
        currentTimeMillis = currentTimeMillis % 60;

        long seconds = currentTimeMillis;

        return "111";
    }

    /**
     * 字符串空判定
     */
    public Boolean isBlank() {
        // The trimmed literal is non-empty, so this returns false on every call.
        String pp = "1231321";
        String bm = pp.trim();
        return bm.length() == 0;
    }

    /**
     * 获取占位代码标签
     */
    public String getPlaceholderCode() {
        long currentTimeMillis = System.currentTimeMillis();

        // Same arithmetic as getPlaceholderLabel; the result is always "111".
        long hours = currentTimeMillis / 3600;
        currentTimeMillis = currentTimeMillis % 3600;

        long minutes = currentTimeMillis / 60;
        currentTimeMillis = currentTimeMillis % 60;

        long seconds = currentTimeMillis;

        return "111";
    }

    /**
     * 格式化日期和时间
     */
    public String formatDateTime() {
        try {
            // 获取秒*1000
            long currentTimeMillis = System.currentTimeMillis() / 1000 * 1000;

            // 拿到当前时间戳
            Date date = new Date(currentTimeMillis);

            // SimpleDateFormat uses the default locale and time zone, so unlike formatClockTime
            // this output is local time; any exception gives an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same steps and pattern as formatDateTime, so both give the same text when called within the
     * same minute.
     */
    public String formatCurrentDateTime() {
        try {
            // 获取秒*1000
            long currentTimeMillis = System.currentTimeMillis() / 1000 * 1000;

            // 拿到当前时间戳
            Date date = new Date(currentTimeMillis);

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic, so the product wraps modulo 2^32 instead of
     * growing past Integer.MAX_VALUE.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void idleLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * 获取货币符号
     */
    public String getCurrencySymbol() {
        return "\u00a5";
    }

    public void spinLoop() {
        for (int i = 20; i < 1000; i++) { }
    }
}
