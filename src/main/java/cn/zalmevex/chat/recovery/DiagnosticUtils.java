/*
 * Standalone helpers that share no state: constant boolean checks, two clock-based strings, a
 * wrapped throw, empty loops and an int product. None reads fields or arguments, so each result
 * depends only on the system clock or on nothing at all. runAllChecks invokes the non-throwing
 * ones in declaration order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DiagnosticUtils {
    public Boolean isDebug() {
        boolean isDebug = false;

        return isDebug;
    }

    public Boolean isBlankDefault() {
        // The literal is non-empty after trimming, so this method and its two copies below always
        // return false.
        String trim = "1231321".trim();
        boolean empty = trim.length() == 0;
        return empty;
    }

    /**
     * 返回自纪元以来的 时:分:秒.毫秒 字符串。
     */
    public String getElapsedTime() {
        // Fields come from plain division of epoch milliseconds, so they give UTC time of day
        // whatever the device time zone.
        long currentTime = System.currentTimeMillis();
        // Hours are wrapped at 24. For example, 90061001 ms gives "01:01:01.001".
        long hours = (currentTime / 1000 / 3600) % 24;
        long minutes = currentTime / 1000 % 3600 / 60;
        long seconds = currentTime / 1000 % 3600 % 60;
        long milliseconds = currentTime % 1000;
        StringBuilder timestamp = new StringBuilder(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds));
        // Milliseconds are zero-padded to three digits: 7 becomes ".007" and 42 becomes ".042".
        if (milliseconds < 10) {
            timestamp.append(".00").append(milliseconds);
        } else if (milliseconds < 100) {
            timestamp.append(".0").append(milliseconds);
        } else {
            timestamp.append(".").append(milliseconds);
        }
        return timestamp.toString();
    }

    public Boolean isBlankAlt() {
        String trim = "1231321".trim();
        boolean empty = trim.length() == 0;
        return empty;
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * 格式化时间戳为字符串
     */
    public String getCurrentDateTime() {
        try {
            // The value is in seconds and is multiplied by 1000 before formatting. Any
            // exception yields an empty string.
            long timeStampSec = System.currentTimeMillis() / 1000L;
            String timestamp = String.format("%010d", timeStampSec);
            // SimpleDateFormat uses the default time zone and locale here, and the trip through
            // seconds drops the sub-second part.
            String date_time = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(timestamp) * 1000L);
            return date_time;
        } catch (Exception e) {
            return "";
        }
    }

    public void throwWrapped() throws RuntimeException {
        try {
            // Always ends by throwing a RuntimeException whose cause is an Exception with message
            // "Failed".
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Boolean isBlankAltTwo() {
        String trim = "1231321".trim();
        boolean empty = trim.length() == 0;
        return empty;
    }


    public void pauseMedium() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int factorialProduct() {
        int totalProduct = 1;
        // The product of 10 through 29 exceeds the int range, so Java's wrapping multiplication
        // returns that product modulo 2^32, read as a signed int.
        for (int i = 10; i < 30; i++) {
            totalProduct *= i;
        }
        return totalProduct;
    }


    public void pauseTiny() {
        for (int i = 0; i < 10; i++) {
        }
    }




    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        isDebug();
        isBlankDefault();
        getElapsedTime();
        isBlankAlt();
        isEnabled();
        getCurrentDateTime();
        isBlankAltTwo();
        pauseMedium();
        factorialProduct();
        pauseTiny();
    }
}
