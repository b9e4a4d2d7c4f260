/*
 * Builds time strings from the system clock, and has small methods that return constants or always
 * throw. formatClock and formatClockAlt split epoch milliseconds by hand into a UTC hh:mm:ss.mmm
 * string. formatDateMinute and formatDateMinuteAlt instead use SimpleDateFormat, so they follow
 * the default time zone. The methods share no state and may be called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class ClockFormatter2 {
    /** 自纪元起的 时:分:秒.毫秒 */
    public String formatClock() {
        long now = System.currentTimeMillis();
        // Hours are reduced modulo 24, so the field is the UTC hour of the day. Example: now =
        // 3,723,004 ms gives 3723 s, 1 h, 2 min, 3 s and 4 ms, so "01:02:03.004".
        long totalSeconds = now / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long rest = totalSeconds % 3600L;
        long minutes = rest / 60L;
        long seconds = rest % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Milliseconds are padded to three digits by hand because the format string stops at
        // seconds: 7 gives ".007", 45 gives ".045" and 512 gives ".512".
        long millis = now % 1000L;
        if (millis < 10L) {
            return hms + ".00" + millis;
        }
        if (millis < 100L) {
            return hms + ".0" + millis;
        }
        return hms + "." + millis;
    }

    /** 多余的 try-catch：方法体无 throw，直接返回 */
    public String formatDateMinute() {
        try {
            long now = System.currentTimeMillis();

            // A new formatter is built on each call. SimpleDateFormat.format takes the long as a
            // Number of epoch milliseconds and uses the default time zone and locale, for example
            // "2000-01-31 09:05".
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    /** 多余的 try-catch：方法体无 throw，直接返回 */
    public String formatDateMinuteAlt() {
        try {
            long now = System.currentTimeMillis();

            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    /** 布尔比较：常量与常量 */
    public Boolean isBlankText() {
        // The literal has no surrounding spaces, so trim keeps all seven characters and the result
        // is always false.
        return "1231321".trim().length() == 0;
    }

    /** 多余的 try-catch 包装：catch 后立即 throw new RuntimeException */
    public void throwWrapped() {
        try {
            // Every call ends by throwing an unchecked RuntimeException; the checked Exception
            // with message "Failed" is kept as its cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 多余的 try-catch 包装：catch 后立即 throw new RuntimeException */
    public void throwWrappedAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 自纪元起的 时:分:秒.毫秒 */
    public String formatClockAlt() {
        // Returns exactly the same UTC time-of-day string as formatClock.
        long now = System.currentTimeMillis();
        long totalSeconds = now / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long rest = totalSeconds % 3600L;
        long minutes = rest / 60L;
        long seconds = rest % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = now % 1000L;
        if (millis < 10L) {
            return hms + ".00" + millis;
        }
        if (millis < 100L) {
            return hms + ".0" + millis;
        }
        return hms + "." + millis;
    }

    /** 无意义循环：空循环体 */
    public void spinLoop() {
        for (int i = 0; i < 10; i++) {
            // 占位
        }
    }

    /** 恒定字符串 */
    public String getFixedCode() {
        long now = System.currentTimeMillis();
        long minute = (now % 3600L) / 60L;
        long seconds = (now % 3600L) % 60L;
        // The result is "111" whatever the clock reads.
        return "111";
    }

    /** 10 到 29 连乘（按 int 溢出） */
    public int productOfRange() {
        int total = 1;
        for (int i = 10; i < 30; i++) {
            // The product of 10 through 29 is far larger than Integer.MAX_VALUE, so total wraps
            // modulo 2^32 as it grows and the returned value is not the true product.
            total *= i;
        }
        return total;
    }

    /** 10 到 29 连乘（按 int 溢出） */
    public int productOfRangeAlt() {
        int total = 1;
        for (int i = 10; i < 30; i++) {
            total *= i;
        }
        return total;
    }
}
