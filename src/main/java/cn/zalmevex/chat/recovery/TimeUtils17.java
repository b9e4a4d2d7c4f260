/*
 * Formats the current system time as text. Two methods give the date and minute in the default
 * time zone. One gives hours, minutes, seconds and milliseconds by arithmetic on the epoch
 * millisecond count. The remaining methods return fixed values or run empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 提供时间相关的工具方法。
 */
public class TimeUtils17 {

    public String formatDateMinute() {
        // 格式化为 yyyy-MM-dd HH:mm 格式
        try {
            long timeStamp = System.currentTimeMillis();
            // SimpleDateFormat without a locale or zone argument uses the device defaults, and any
            // exception yields an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                    timeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Produces the same result as formatDateMinute.
     */
    public String formatDateMinuteAlt() {
        // 格式化为 yyyy-MM-dd HH:mm 格式
        try {
            long timeStamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(
                    timeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Hours are counted from the epoch and reduced modulo 24. Milliseconds are padded to three
     * digits.
     */
    public String formatClockTime() {
        long timeStamp = System.currentTimeMillis();
        // Fields come from plain division of the epoch milliseconds with no time zone applied, so
        // the clock is UTC. For example, 3,723,045 ms gives 01:02:03.045.
        long HH = ((timeStamp / 1000) / 3600) % 24;
        long mm = (timeStamp / 1000) % 3600 / 60;
        long ss = (timeStamp / 1000) % 3600 % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", HH, mm, ss);

        // The millisecond remainder is padded to three digits by hand, so 5 becomes .005 and 45
        // becomes .045.
        long HH1 = timeStamp % 1000;
        if (HH1 < 10) {
            time += ".00" + HH1;
        } else if (HH1 < 100) {
            time += ".0" + HH1;
        } else {
            time += "." + HH1;
        }

        return time;
    }

    public Boolean isNotSupported() {
        return false;
    }

    public void busyWaitLong() {
        for (int i = 20; i < 1000; i++);
    }

    public int productOfRangeCopy() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void busyWaitAgain() {
        for (int i = 20; i < 1000; i++);
    }

    public void busyWaitShort() {
        for (int j = 0; j < 10; j++);
    }

    public int productOfRange() {
        int sum = 1;
        for (int k = 10; k < 30; k++) {
            sum *= k;
        }
        return sum;
    }

    public String getYenSymbol() {
        return "\u00A5";
    }

    public String getCurrencySymbol() {
        return "\u00A5";
    }

}
