/*
 * Produces current-time strings and fixed answers. Three methods return the same yyyy-MM-dd HH:mm
 * text, and formatTimeWithMillis builds HH:mm:ss.mmm from the epoch clock in UTC. The rest return
 * constants or run empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter8 {

    /**
     * 格式化时间戳为字符串
     * @return 格式化后的时间字符串
     */
    public String formatTimestamp() {
        try {
            final long timestamp = System.currentTimeMillis();
            // Uses the default locale and time zone; any exception turns into an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(new Date(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same output and empty-string fallback as formatTimestamp.
     */
    public String formatDateTime() {
        try {
            final long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(new Date(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    public String formatTimeWithMillis() {
        long currentTime = System.currentTimeMillis();
        // Computed from the epoch in UTC rather than the local zone, e.g. 3725123 ms gives hours
        // 1, minutes 2, seconds 5 and milliseconds 123, printed as 01:02:05.123.
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTime % 1000;
        // Pads milliseconds to three digits by hand: 7 becomes .007 and 45 becomes .045.
        if (milliseconds < 10) {
            return timeString + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            return timeString + ".0" + milliseconds;
        } else {
            return timeString + "." + milliseconds;
        }
    }

    /**
     * Same output and fallback as formatTimestamp.
     */
    public String formatDateMinute() {
        try {
            final long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(new Date(timestamp));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 获取货币符号
     * @return 货币符号
     */
    public String getCurrencySymbol() {
        return "¥";
    }


    /**
     * Runs a loop with an empty body and returns without any effect.
     */
    public void spinWaitA() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinWaitB() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void busyWaitShort() {
        for (int i = 0; i < 10; i++) {
        }
    }


    /**
     * Returns "111" whatever the clock reads.
     */
    public String fixedTag() {
        long seconds = System.currentTimeMillis();
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;

        return "111";
    }

    /**
     * Returns Boolean.FALSE, never null.
     */
    public Boolean isSupported() {
        return false;
    }


    public Boolean isEnabledFlag() {
        return false;
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) { }
    }
}
