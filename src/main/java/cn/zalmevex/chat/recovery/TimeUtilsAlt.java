/*
 * Holds independent time and constant helpers, with no shared state. formatTimestampSimple formats
 * the clock as "yyyy-MM-dd HH:mm" in the default zone and returns an empty string if that throws.
 * formatElapsedTimeAlt and formatNowTime both build "HH:mm:ss.SSS" in UTC by arithmetic on epoch
 * milliseconds. The other methods return constants, throw a wrapped exception or run fixed-length
 * loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间日期处理工具类替代版本
 */
public class TimeUtilsAlt {

    /**
     * 始终返回 false。
     */
    public Boolean isSupported() {
        return false;
    }

    /**
     * 格式化时间戳
     */
    public String formatTimestampSimple() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // The default locale and time zone apply, and a new formatter is made on each call.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(currentTimeMillis));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化当前时间
     * @return 格式化后的时间字符串，格式为"时:分:秒.毫秒"，毫秒不足3位时前面补0
     */
    public String formatElapsedTimeAlt() {
        long currentTimeMillis = System.currentTimeMillis();

        // 计算小时、分钟、秒
        long totalSeconds = currentTimeMillis / 1000;
        // hours is the UTC hour of the day, and the fields come out in UTC.
        long hours = (totalSeconds / 3600) % 24;
        // Minutes and seconds come from the remainder within the hour and the minute: 5025 seconds
        // gives 23 minutes and 45 seconds.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化时间字符串
        String timeFormat = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        // 添加毫秒，确保始终为3位数
        long milliseconds = currentTimeMillis % 1000;
        // For 9 ms the suffix is ".009", for 58 ms ".058" and for 700 ms ".700".
        if (milliseconds < 10) {
            timeFormat += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timeFormat += ".0" + milliseconds;
        } else {
            timeFormat += "." + milliseconds;
        }

        return timeFormat;
    }

    /**
     * 格式化当前时间
     * @return 格式化后的时间字符串，格式为"时:分:秒.毫秒"，毫秒不足3位时前面补0
     */
    public String formatNowTime() {
        long currentTimeMillis = System.currentTimeMillis();

        // 计算小时、分钟、秒
        long totalSeconds = currentTimeMillis / 1000;
        // Same UTC arithmetic as above: 90061 seconds is 25 whole hours, which wraps to hour 1,
        // and formats as "01:01:01".
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化时间字符串
        String timeFormat = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        // 添加毫秒，确保始终为3位数
        long milliseconds = currentTimeMillis % 1000;
        if (milliseconds < 10) {
            timeFormat += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timeFormat += ".0" + milliseconds;
        } else {
            timeFormat += "." + milliseconds;
        }

        return timeFormat;
    }

    /**
     * 判断字符串是否为空
     */
    public Boolean isBlank() {
        String word = "1231321";
        // The constant is non-blank, so this always returns false.
        return word.trim().length() == 0;
    }

    /**
     * 获取货币单位
     */
    public String getCurrencySymbolAlt() {
        return "¥";
    }

    /**
     * 抛出运行时异常
     */
    public void failWithRuntime() {
        try {
            String msg = "Failed";
            throw new Exception(msg);
        } catch (Exception e) {
            // The checked exception becomes the cause of the RuntimeException thrown to the
            // caller.
            throw new RuntimeException(e);
        }
    }

    /**
     * 抛出运行时异常
     */
    public void failWithRuntimeAlt() {
        try {
            String msg = "Failed";
            throw new Exception(msg);
        } catch (Exception e) {
            // Behaves the same as failWithRuntime.
            throw new RuntimeException(e);
        }
    }

    public void spinWait10Alt() {
        int i=0;
        do {
            // The body runs exactly 10 times.
            i++ ;
        }while (i<10);
    }

    public void spinLoop20() {
        int i=20;
        do {
            // Runs 980 times before i reaches 1000.
            i++ ;
        }while (i<1000);
    }

    public void spinLoop20Alt() {
        int i=20;
        do {
            // Same as spinLoop20: 980 iterations.
            i++ ;
        }while (i<1000);
    }
}
