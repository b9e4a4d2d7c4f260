/*
 * Groups independent, field-less helpers: constant returns, a method that always throws, int
 * products of 10 through 29, and four clock formatters. Each formatter turns
 * System.currentTimeMillis into UTC HH:mm:ss.SSS text. None of the methods calls another. Each
 * formatter reads the clock separately, so two calls, even back to back, can give different text.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class MiscHelper9 {
    /**
     * Autoboxes false, so the result is never null.
     */
    public Boolean alwaysFalse() {
        return false;
    }

    /**
     * Never returns normally. Every call throws a RuntimeException whose cause is a checked
     * Exception with the message "Failed", so callers need no throws clause.
     */
    public void throwWrapped() {
        try {
            // 故意抛出异常
            throw new Exception("Failed");
        } catch (Exception e) {
            // 将异常包装成RuntimeException并抛出
            throw new RuntimeException(e);
        }
    }

    /**
     * Multiplies the 20 integers from 10 to 29 in int. Overflow wraps silently, so the result is
     * that product reduced to 32 bits, and it is identical on every call.
     */
    public int productOfRange2() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Always returns "111", whatever the clock reads.
     */
    public String constantLabel() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainder = timestamp % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        return "111";
    }

    /**
     * Formats epoch time as HH:mm:ss.SSS with no time zone applied. Hours are reduced modulo 24, so
     * the first field has two digits. For example, 3,723,045 ms gives 01:02:03.045.
     */
    public String formatClockC() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000;
        // The modulo 24 discards whole days, so hours stay between 0 and 23.
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        long millis = timestamp % 1000;
        // Locale.CHINA is passed explicitly, so the digits do not depend on the device's default
        // locale. %02d pads 5 to 05.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        String result;
        // Milliseconds run from 0 to 999 and are padded to three digits by hand: 7 gives .007, 45
        // gives .045 and 123 gives .123.
        if (millis < 10) {
            result = timeStr + ".00" + millis;
        } else if (millis < 100) {
            result = timeStr + ".0" + millis;
        } else {
            result = timeStr + "." + millis;
        }
        return result;
    }

    /**
     * Same loop and same result as productOfRange2.
     */
    public int productOfRange1() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Produces the same text as formatClockC, but appends the millisecond suffix to timeStr
     * instead of building a separate result.
     */
    public String formatClockA() {
        // 获取当前时间戳（毫秒）
        long timestamp = System.currentTimeMillis();

        // 将毫秒转换为小时、分钟、秒
        long seconds = timestamp / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        long millis = timestamp % 1000;

        // 格式化为 HH:mm:ss.SSS 格式
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);

        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    /**
     * Iterates ten times with an empty body and has no effect.
     */
    public void emptyLoop() {
        for (int i = 0; i < 10; i++) {

        }
    }

    /**
     * Returns the fixed yuan sign; the parentheses do not change the value.
     */
    public String currencySymbol() {
        return ("¥");
    }

    /**
     * Same computation and output format as formatClockC.
     */
    public String formatClockB() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        long millis = timestamp % 1000;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        String result;
        if (millis < 10) {
            result = timeStr + ".00" + millis;
        } else if (millis < 100) {
            result = timeStr + ".0" + millis;
        } else {
            result = timeStr + "." + millis;
        }
        return result;
    }

    /**
     * Same computation as formatClockA.
     */
    public String formatClockD() {
        // 获取当前时间戳（毫秒）
        long timestamp = System.currentTimeMillis();

        // 将毫秒转换为小时、分钟、秒
        long seconds = timestamp / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        long millis = timestamp % 1000;

        // 格式化为 HH:mm:ss.SSS 格式
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);

        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }
}
