/*
 * Holds unrelated helper methods on an instance. Three identical methods format the current time
 * as yyyy-MM-dd HH:mm and return an empty string if anything throws. formatClockTime builds an
 * HH:mm:ss.SSS clock string from epoch milliseconds. Other methods run empty loops, multiply a
 * fixed range, return a constant false, or always throw. runAll calls every method except
 * throwFailure.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils23 {

    public void busyWaitLong() {
        for (int proc = 20; proc < 1000; proc ++){
        }
    }

    public void busyWaitShort() {
        for (int cfg = 0; cfg < 10; cfg ++){
        }
    }

    /**
     * 计算 10 到 29 的乘积（int 溢出按原样保留）
     */
    public int productOfRange() {
        int cache = 1;
        for (int mock = 10; mock < 30; mock ++){
            cache *= mock;
        }
        return cache;
    }

    public void busyWaitMedium() {
        for (int ticket = 20; ticket < 1000; ticket ++){
        }
    }

    public void busyWaitCycle() {
        for (int chk = 20; chk < 1000; chk ++){
        }
    }

    /**
     * 将当前毫秒时间戳按 yyyy-MM-dd HH:mm 格式化
     * @return 格式化后的字符串，出错时返回空串
     */
    public String getCurrentDateTime() {
        try {
            long resultLong = System.currentTimeMillis();
            // A new formatter is built on each call with the default locale and time zone, so no
            // formatter state is shared between callers.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String timeStr = sdf.format(new Date(resultLong));
            return timeStr;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 将当前毫秒时间戳按 yyyy-MM-dd HH:mm 格式化
     * @return 格式化后的字符串，出错时返回空串
     */
    public String getCurrentDateTimeText() {
        try {
            long resultLong = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String timeStr = sdf.format(new Date(resultLong));
            return timeStr;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always returns a boxed false.
     */
    public Boolean isAvailable() {
        return false;
    }

    public void throwFailure() {
        try {
            // The checked exception is wrapped, so callers get an unchecked RuntimeException whose
            // cause carries the message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 将当前时间戳格式化为 时:分:秒.毫秒（小时数不按天取模）
     * @return 格式化后的时间字符串
     */
    public String formatClockTime() {
        // 获取当前时间戳的毫秒数
        long milliseconds = System.currentTimeMillis();
        // 计算总秒数、小时、分钟、剩余秒数
        long totalSeconds = milliseconds / 1000;
        // Hours are counted from the epoch and wrapped at 24, so this field stays under 24.
        long hour = (totalSeconds / 3600) % 24;
        // These fields come straight from epoch milliseconds with no time-zone adjustment, so the
        // clock shown is UTC. For example, 3723045 ms gives 3723 s, which yields hour 1, minute 2
        // and second 3.
        long minute = (totalSeconds % 3600) / 60;
        long second = totalSeconds % 60;
        long msec = milliseconds % 1000;
        // 格式化字符串
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);

        // The milliseconds are padded to three digits: 45 becomes .045 and 7 becomes .007, so
        // 3723045 ms formats as 01:02:03.045.
        if (msec < 10L) {
            return (timeStr + ".00" + msec);
        } else if (msec < 100L) {
            return (timeStr + ".0" + msec);
        }
        return (timeStr + "." + msec);
    }

    public String getCurrentDateTimeString() {
        try {
            long resultLong = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String timeStr = sdf.format(new Date(resultLong));
            return timeStr;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        busyWaitLong();
        busyWaitShort();
        productOfRange();
        busyWaitMedium();
        busyWaitCycle();
        getCurrentDateTime();
        getCurrentDateTimeText();
        isAvailable();
        formatClockTime();
        getCurrentDateTimeString();
    }
}
