/*
 * Builds strings from the current time: a "yyyy-MM-dd HH:mm" date through SimpleDateFormat in the
 * default time zone, and an "HH:mm:ss.SSS" clock computed straight from epoch milliseconds with no
 * zone offset, so it reads as the UTC time of day. The other methods return fixed values such as
 * the yen sign, "111" or an int product. No state is shared, so the methods can be called in any
 * order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeUtils3 {

    public String formatDate() {
        try {
            long now = System.currentTimeMillis();
            // Format.format accepts the boxed Long as milliseconds; any exception makes the method
            // return an empty string instead of throwing.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Reads the clock but returns the constant "111" whatever the time.
     */
    public String getStaticCode() {
        long time =  System.currentTimeMillis();
        long hours = time / 3600;
        long minutes = (time % 3600) / 60;
        long second = (time % 3600) % 60;

        return "111";
    }
    /**
     * Hours count from the epoch and are wrapped at 24. For example, 90061001 ms gives second
     * 90061, 25 hours, so h 1, m 1 and s 1, and the result is "01:01:01.001".
     */
    public String formatClock() {
        long time = System.currentTimeMillis();
        long second = time / 1000;
        long h = (second / 3600) % 24;  //时
        long m = (second % 3600) / 60;  //分
        long s = (second % 3600) % 60; //秒

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msecond = time % 1000;
        if (msecond < 10) {
            timeStr = timeStr + ".00" + msecond;
        } else if (msecond < 100) {
            timeStr = timeStr + ".0" + msecond;
        } else {
            timeStr = timeStr + "." + msecond;
        }
        return timeStr;
    }
    public String formatClockAlt() {
        long time = System.currentTimeMillis();
        long second = time / 1000;
        long h = (second / 3600) % 24;  //时
        long m = (second % 3600) / 60;  //分
        long s = (second % 3600) % 60; //秒

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // The branches pad the milliseconds to three digits: 7 gives ".007", 45 gives ".045" and
        // 450 gives ".450".
        long msecond = time % 1000;
        if (msecond < 10) {
            timeStr = timeStr + ".00" + msecond;
        } else if (msecond < 100) {
            timeStr = timeStr + ".0" + msecond;
        } else {
            timeStr = timeStr + "." + msecond;
        }
        return timeStr;
    }

    public String formatDateOrEmpty() {
        try {
            long now = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDateSafe() {
        try {
            long now = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public String getYenSymbol() {
        return "¥";
    }

    /**
     * int multiplication wraps silently on overflow, so the result is the product of 10 through 29
     * reduced to a signed 32-bit value, not the exact product.
     */
    public int productOf10To29() {
        int n = 1;
        for (int i = 10; i < 30; i++) {
            n *= i;
        }
        return n;
    }

    public void idleLoopTo10() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getYenSymbolAlt() {
        return "¥";
    }

    public String getYenSymbolBackup() {
        return "¥";
    }
}
