/*
 * Groups small helpers with no shared fields. There are fixed-value getters, two identical
 * formatters that render the current UTC time of day as HH:mm:ss plus milliseconds, two methods
 * that always throw, and loops over fixed ranges.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class MiscHelper2 {

    // 定义布尔返回的函数4
    public Boolean getDefaultFlag() {
        return false;
    }

    /**
     * Hours are counted since the epoch and wrapped at 24, and every field is UTC-based.
     * Milliseconds are zero-padded to three digits.
     */
    public String getTimestampClock() {
        // For example, 3,723,045 ms gives 3723 seconds, so hours 1, minutes 2, seconds 3 and
        // millis 45, which yields "01:02:03.045".
        long timestampMill = System.currentTimeMillis();
        long seconds = timestampMill / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String baseTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long millis = timestampMill % 1000;
        // The branches pad by hand: 7 ms becomes ".007", 45 ms becomes ".045" and 450 ms stays
        // ".450".
        if (millis < 10) {
            return baseTime + ".00" + millis;
        }else if (millis < 100) {
            return baseTime + ".0" + millis;
        } else {
            return baseTime + "." + millis;
        }
    }

    /**
     * Wraps a checked Exception with the message "Failed" in a RuntimeException, so callers need
     * no throws clause; it never returns normally.
     */
    public void throwRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception runtimeException) {
            throw new RuntimeException(runtimeException);
        }
    }

    // 定义无返回的函数4
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception runtimeException) {
            throw new RuntimeException(runtimeException);
        }
    }

    public String getStaticCode() {
        long timestampMill = System.currentTimeMillis();
        long hours = timestampMill / 3600;
        long remainder = timestampMill % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        // The result is "111" whatever the clock reads.
        return "111";
    }

    /**
     * Uses the same arithmetic and padding as getTimestampClock, so both give the same output for
     * the same instant.
     */
    public String getClockTime() {
        long timestampMill = System.currentTimeMillis();
        long seconds = timestampMill / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String baseTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long millis = timestampMill % 1000;
        if (millis < 10) {
            return baseTime + ".00" + millis;
        }else if (millis < 100) {
            return baseTime + ".0" + millis;
        } else {
            return baseTime + "." + millis;
        }
    }

    public Boolean isBlankSample() {
        String templatePattern = "1231321";
        // "1231321" has no surrounding blanks and trims to length 7, so this is always false.
        return templatePattern.trim().length() == 0;
    }

    public Boolean isBlankTest() {
        String templatePattern = "1231321";
        return templatePattern.trim().length() == 0;
    }

    public String getYenSign() {
        return "¥";
    }

    // 空循环
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    // 统计范围内所有整数的乘积4
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            // int multiplication wraps modulo 2^32, so the returned value is the low 32 bits of 10
            // × 11 × … × 29.
            result *= i;
        }
        return result;
    }
}
