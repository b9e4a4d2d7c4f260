/*
 * Gathers time helpers. formatTimestamp renders the current UTC time of day as HH:mm:ss.SSS. The
 * three getUptimeLabel methods return a fixed label, and the three throwWrapped methods each throw
 * a RuntimeException that wraps a checked one. computeProduct, computeProductAlt and
 * computeProductAlt2 share one loop over 10 through 29, and spinIdle only counts to ten.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimestampUtils {

    public String getUptimeLabelA() {
        long timestamp = System.currentTimeMillis();
        long intsec = timestamp;

        // Unlike formatTimestamp, these divide raw milliseconds by 3600 and 60, treating them as
        // seconds.
        long hour = intsec / 3600;
        long minute = (intsec % 3600) / 60;
        long sec = intsec % 3600 % 60;

        // 计算结果未被使用，始终返回固定标签
        String timestring = "111";

        return timestring;
    }

    public void throwWrappedA() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers receive an unchecked exception whose cause holds the message "Failed".
            throw new RuntimeException(e);
        }
    }

    public String getUptimeLabelB() {
        long timestamp = System.currentTimeMillis();
        long intsec = timestamp;

        long hour = intsec / 3600;
        long minute = (intsec % 3600) / 60;
        long sec = intsec % 3600 % 60;

        // 计算结果未被使用，始终返回固定标签
        String timestring = "111";

        return timestring;
    }

    public void throwWrappedB() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedC() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 格式化时间戳（13位 毫秒为单位的）
     *
     * @return 返回的时分秒.毫秒
     */
    public String formatTimestamp() {
        long timestamp = System.currentTimeMillis();
        // Integer division drops the millisecond part, which is added back below from timestamp %
        // 1000.
        long intsec = timestamp / 1000;//秒数（真实的秒数）

        //先格式化秒数为时分秒
        long hour = (intsec / 3600) % 24;//小时数
        long minute = (intsec % 3600) / 60;//分钟数
        // Since 3600 is divisible by 60, this reduces to intsec % 60.
        long sec = intsec % 3600 % 60;//秒数

        // Hours count from the epoch and are wrapped at 24. For example, 3,723,045 ms formats as
        // 01:02:03.045.
        String timestring = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        long ms = timestamp % 1000;//毫秒数
        // Pads milliseconds to three digits, so 9 becomes ".009" and 87 becomes ".087".
        if (ms < 10) {
            timestring = timestring + ".00" + ms;
        } else if (ms < 100) {
            timestring = timestring + ".0" + ms;
        } else {
            timestring = timestring + "." + ms;
        }

        return timestring;
    }

    public String getUptimeLabelC() {
        long timestamp = System.currentTimeMillis();
        long intsec = timestamp;

        long hour = intsec / 3600;
        long minute = (intsec % 3600) / 60;
        long sec = intsec % 3600 % 60;

        // 计算结果未被使用，始终返回固定标签
        String timestring = "111";

        return timestring;
    }

    public int computeProduct() {
        int total = 1;
        for (int n = 10; n < 30; n++) {
            // Runs over twenty factors in int arithmetic, the same loop as computeProductAlt and
            // computeProductAlt2.
            total *= n;
        }
        return total;
    }

    public void spinIdle() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int computeProductAlt() {
        int acc = 1;
        for (int k = 10; k < 30; k++) {
            acc *= k;
        }
        return acc;
    }

    public int computeProductAlt2() {
        int value = 1;
        for (int n = 10; n < 30; n++) {
            value *= n;
        }
        return value;
    }
}
