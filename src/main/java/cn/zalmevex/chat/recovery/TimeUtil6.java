/*
 * Builds time strings from the system clock. currentDateTime formats the local date and minutes
 * with a SimpleDateFormat, and currentTimeString computes a UTC time of day with milliseconds by
 * integer arithmetic. The methods share no state. The rest return fixed values, count a local
 * variable, or always throw.
 */
package cn.zalmevex.chat.recovery;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil6 {
    //获取当前时间的日期和精确到分的时间的字符串，如：2024-10-24 12:00；出错时返回空字符串
    public String currentDateTime() {
        String timeString = "";
        try {
            long timeInMillis = System.currentTimeMillis();
            // No locale or time zone is given, so the device defaults apply and the result is
            // local time. format accepts the millisecond count as a Number.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timeString = dateFormat.format(timeInMillis);
        } catch (Exception e) {
        }
        return timeString;
    }

    //将当前时间戳格式化为“时:分:秒.毫秒”的字符串，小时数不按天取余
    public String currentTimeString() {
        long startTime = System.currentTimeMillis();
        // Counts from the epoch in UTC, giving the UTC time of day. For example, 3725042 ms gives
        // 01:02:05.042.
        long second = startTime / 1000;
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        second = (second % 3600) % 60;
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // sm is the milliseconds past the whole second, 0 to 999, padded below to three digits: 7
        // becomes .007 and 42 becomes .042.
        long sm = startTime % 1000;
        if (sm < 10) {
            text = text + ".00" + sm;
        } else if (sm < 100) {
            text = text + ".0" + sm;
        } else {
            text = text + "." + sm;
        }
        return text;
    }

    public void spinShort() {
        int i = 0;
        while (i < 10) {
            i++;
        }
    }

    public void spinLong() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    /**
     * The trimmed literal is non-empty, so this method and the three variants below always return
     * false.
     */
    public Boolean isBlank() {
        String source = "1231321";
        return source.trim().length() == 0;
    }

    public Boolean isBlankFirst() {
        String source = "1231321";
        return source.trim().length() == 0;
    }

    public Boolean isBlankSecond() {
        String source = "1231321";
        return source.trim().length() == 0;
    }

    public Boolean isBlankThird() {
        String source = "1231321";
        return source.trim().length() == 0;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    /**
     * Always throws a RuntimeException whose cause is a checked exception with the message Failed;
     * throwWrapped behaves the same way.
     */
    public void throwRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
