/*
 * Groups independent helpers around the current time, with no shared state. Two methods format the
 * clock as "yyyy-MM-dd HH:mm" in the default time zone and return an empty string if formatting
 * throws. formatElapsedTime builds "HH:mm:ss.SSS" in UTC by plain arithmetic on epoch
 * milliseconds. The other methods return fixed values, throw a wrapped exception or run
 * fixed-length loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间和日期相关的工具方法
 */
public class TimeUtils32 {

    /**
     * 格式化时间戳
     */
    public String formatTimestamp() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // A new SimpleDateFormat is built on each call, using the default locale and time
            // zone.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(currentTimeMillis));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化时间戳
     */
    public String formatTimestampAlt() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(currentTimeMillis));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化当前时间
     * @return 格式化后的时间字符串，格式为"时:分:秒.毫秒"，毫秒不足3位时前面补0
     */
    public String formatElapsedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        
        // 计算小时、分钟、秒
        long totalSeconds = currentTimeMillis / 1000;
        // hours is whole hours since the epoch wrapped at 24. Time zone is ignored, so the fields
        // are UTC.
        long hours = (totalSeconds / 3600) % 24;
        // For 3725 total seconds, 3725 % 3600 = 125, so minutes = 2, and seconds = 3725 % 60 = 5.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        
        // 格式化时间字符串
        String timeFormat = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        
        // 添加毫秒，确保始终为3位数
        long milliseconds = currentTimeMillis % 1000;
        // Pads the milliseconds to three digits: 7 ms gives ".007", 45 gives ".045" and 312 gives
        // ".312".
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
    public Boolean isConstantBlank() {
        String word = "1231321";
        // The string is a non-blank constant, so the result is always false.
        return word.trim().length() == 0;
    }

    /**
     * 判断字符串是否为空
     */
    public Boolean isConstantBlankAlt() {
        String word = "1231321";
        return word.trim().length() == 0;
    }

    /**
     * 获取货币单位
     */
    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * 抛出运行时异常
     */
    public void throwAsRuntime() {
        try {
            String msg = "Failed";
            throw new Exception(msg);
        } catch (Exception e) {
            // Callers receive a RuntimeException whose cause is the checked exception with the
            // message "Failed".
            throw new RuntimeException(e);
        }
    }

    /**
     * 获取一个固定的值
     */
    public String getPlaceholderValue() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long remainder = currentTimeMillis % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        // The result is always "111", whatever the clock reads.
        return "111";
    }

    public void spinWait10() {
        int i=0;
        // The body runs exactly 10 times.
        do {
            i++ ;
        }while (i<10);
    }

    public int productFrom10To29() {
        int sss2 = 1;
        for (int i = 10; i < 30;i++) {
            // The product of 10 through 29 exceeds the int range, so the returned value wraps
            // modulo 2^32.
            sss2 *= i;
        }
        return sss2;
    }

    public void spinLoop20() {
        int i=20;
        // Runs 980 times, until i reaches 1000.
        do {
            i++ ;
        }while (i<1000);
    }
}
