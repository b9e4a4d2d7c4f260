/*
 * Stateless helpers that format the current time or return fixed values. getTimestamp and
 * getTimestampAlt build the same hours:minutes:seconds.millis string from epoch milliseconds,
 * reducing hours modulo 24. formatDateTime prints year through minute in the device default zone
 * through SimpleDateFormat. The placeholder, enabled and currency methods return constants, and
 * productRange repeats the int product also found in DiagnosticHelper2.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimestampHelper4 {

    public Boolean isPlaceholderBlank() {
        // The trimmed literal is non-empty, so this returns false; isPlaceholderEmpty below does
        // the same.
        String value = "1231321".trim();
        return value.length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * 获取当前时间戳（时分秒）
     * 
     * @return 时:分:秒.毫秒 格式的字符串
     */
    public String getTimestamp() {
        // No time zone is applied, and hours are reduced modulo 24, so %02d gives two digits.
        long timestamp = System.currentTimeMillis();
        long fullSeconds = timestamp / 1000;
        long hours = (fullSeconds / 3600) % 24;
        long remainder = fullSeconds % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        // Worked example: 90,061,007 ms gives 90,061 s, which is 25 hours reduced to hour 1 with
        // remainder 61; that yields 01:01:01, and the 7 ms pad to .007.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = timestamp % 1000L;
        if (milliseconds < 10) {
            return base + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            return base + ".0" + milliseconds;
        }
        return base + "." + milliseconds;
    }

    public Boolean isPlaceholderEmpty() {
        String token = "1231321".trim();
        return token.length() == 0;
    }

    public Boolean isNotEnabled() {
        return false;
    }

    /**
     * 将当前毫秒数按（年 月 日 时 分）格式化
     *
     * @return 格式化后的字符串，出错时返回空字符串
     */
    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // Unlike getTimestamp, this uses the default zone and locale; the boxed long is read
            // as epoch milliseconds, and any exception returns an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String getTimestampAlt() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        // Taking seconds directly from totalSeconds matches remainder % 60 in getTimestamp,
        // because 3600 is a multiple of 60, so both methods return the same string for the same
        // instant.
        long seconds = totalSeconds % 60;
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long leftover = millis % 1000L;
        if (leftover < 10) {
            return formatted + ".00" + leftover;
        } else if (leftover < 100) {
            return formatted + ".0" + leftover;
        }
        return formatted + "." + leftover;
    }

    public void spinWait() {
        for (int index = 20; index < 1000; index++) {
        }
    }

    public void spinWaitShort() {
        for (int index = 0; index < 10; index++) {
        }
    }

    public int productRange() {
        int product = 1;
        // Multiplies 10 through 29 in int arithmetic, which keeps only the low 32 bits, the same
        // as productRange in DiagnosticHelper2.
        for (int index = 10; index < 30; index++) {
            product = product * index;
        }
        return product;
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
