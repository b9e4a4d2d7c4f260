/*
 * Builds time strings from the current system clock and also holds several unrelated helpers. Two
 * methods turn epoch milliseconds into an HH:mm:ss.SSS clock using integer division. One method
 * formats the date and minute with SimpleDateFormat. The remaining methods return fixed values,
 * count in a loop, multiply a range or throw. No field is kept, so calls can come in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ElapsedTimeFormatter {

    /**
     * 获取带毫秒的时间戳
     */
    public String formatClock() {
        // The time is read once so the clock part and the millisecond part come from the same
        // instant; a second read could pair the seconds with the milliseconds of the next second.
        long currentTime = System.currentTimeMillis();

        // Derived from epoch millis in UTC, with hours wrapped at 24. Example: 3723456 ms gives
        // 3723 s, which formats as 01:02:03.456.
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化常规时间部分
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        // 提取毫秒部分
        long milliseconds = currentTime % 1000;

        // 智能补零处理
        if (milliseconds < 10) {
            return clockTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            return clockTime + ".0" + milliseconds;
        } else {
            return clockTime + "." + milliseconds;
        }
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown inside an unchecked
     * RuntimeException, whose cause carries the message Failed, so callers need no throws clause.
     */
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Behaves exactly like raiseError.
     */
    public void raiseErrorAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same UTC clock as formatClock; for example 1005 ms gives 1 s and 5 ms, so it returns
     * 00:00:01.005.
     */
    public String formatTimestamp() {
        long currentTime = System.currentTimeMillis();

        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化常规时间部分
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        // 提取毫秒部分
        long milliseconds = currentTime % 1000;

        // 智能补零处理
        if (milliseconds < 10) {
            return clockTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            return clockTime + ".0" + milliseconds;
        } else {
            return clockTime + "." + milliseconds;
        }
    }

    /**
     * Trims a fixed non-empty literal, so the result is false on every call.
     */
    public Boolean isBlankFlag() {
        return "1231321".trim().length() == 0;
    }

    public String getTimeCode() {
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * Unlike the clock methods above, this uses the default time zone and locale; any exception
     * yields an empty string instead of propagating.
     */
    public String formatDateTime() {
        try {
            long c = System.currentTimeMillis();
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(c);
            return result;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the U+00A5 sign, the same value getCurrencySymbol returns.
     */
    public String getYenSymbol() {
        return "\u00a5";
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }


    public void shortSpin() {
        int i = 0;
        while (i < 10) {
            i++;

        }
    }

    /**
     * Multiplies the integers 10 through 29 together in int arithmetic.
     */
    public int productOfRange() {
        int v = 1;
        for (int i = 10; i < 30; i++) {
            v *= i;

        }
        return v;
    }


}
