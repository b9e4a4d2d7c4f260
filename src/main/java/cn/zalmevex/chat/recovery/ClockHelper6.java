/*
 * Provides clock-based time strings and a few constant helpers. The class has no fields, so its
 * methods share no state and can be called in any order. runChecks calls every other method except
 * throwFailure, in order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ClockHelper6 {

    /**
     * Splits the millisecond clock by 3600 and 60, but none of the parts reach the result, so this
     * returns "111" whatever the time.
     */
    public String getTimeCode() {
        long nowCode = System.currentTimeMillis();
        long hLongMs = nowCode / 3600;
        int hInt = (int) hLongMs;

        long mLongTotal = nowCode % 3600;

        long mLongMs = mLongTotal / 60;
        int mInt = (int) mLongMs;

        int sInt = (int)(mLongTotal % 60);

        return "111";
    }

    /**
     * Same steps and same constant result as getTimeCode.
     */
    public String getTimeCodeAlt() {
        long millis = System.currentTimeMillis();
        long hoursVal = millis / 3600;
        int h = (int) hoursVal;

        long remaining = millis % 3600;
        long minutesVal = remaining / 60;
        int m = (int) minutesVal;

        int s = (int) (remaining % 60);

        return "111";
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Builds HH:mm:ss.SSS from the epoch count with no time-zone offset, so the clock part is UTC
     * time of day.
     */
    public String formatTimeWithMillis() {
        long currentTime = System.currentTimeMillis();// 获取当前毫秒级精度的系统时钟

        //  毫秒转换为时:分:秒
        long totalSeconds = currentTime / 1000; // 将毫秒转换为秒
        // Hours count from the epoch and are wrapped at 24, so %02d gives two digits; 3723456 ms
        // gives 01:02:03.456.
        long hours = (totalSeconds / 3600) % 24; // 计算小时
        long minutes = (totalSeconds % 3600) / 60; // 计算分钟
        long seconds = totalSeconds % 60; // 计算剩余秒数

        // 保持时分秒之间的既定的两位数格式
        String formattedTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        // 将毫秒级精度附加到格式化的时间
        long milliseconds = currentTime % 1000;

        // 将数字前缀补零，以保证毫秒显示三位数字
        String formattedMilliseconds;
        // Pads milliseconds to three digits: 7 becomes "007", 45 becomes "045", and 456 stays as
        // is.
        if (milliseconds < 10) {
            formattedMilliseconds = "00" + milliseconds;
        } else if (milliseconds < 100) {
            formattedMilliseconds = "0" + milliseconds;
        } else {
            formattedMilliseconds = String.valueOf(milliseconds);
        }

        return formattedTime + "." + formattedMilliseconds;

    }

    /**
     * Repeats formatTimeWithMillis step for step, giving the same UTC HH:mm:ss.SSS form.
     */
    public String formatTimeWithMillisAlt() {
        long sys = System.currentTimeMillis();

        long secsTotal = sys / 1000;

        long hh = (secsTotal / 3600) % 24;
        long mm = (secsTotal % 3600) / 60;
        long ss = secsTotal % 60;

        String baseCode = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);

        long ms = sys % 1000;

        String msStr;
        if (ms < 10) {
            msStr = "00" + ms;
        } else if (ms < 100) {
            msStr = "0" + ms;
        } else {
            msStr = String.valueOf(ms);
        }

        return baseCode + "." + msStr;
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown wrapped in an unchecked
     * RuntimeException, so callers need no throws clause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** 格式化当前时间 */
    public String formatCurrentDateTime() {
        try {
            long millis = System.currentTimeMillis();
            // SimpleDateFormat uses the default time zone, so unlike formatTimeWithMillis this
            // gives local time. A new instance is made on each call, so none is shared between
            // threads.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(millis);
        } catch (Exception ignore) {
        }
        // Reached only when formatting throws; the caller then gets an empty string.
        return "";
    }

    /**
     * Returns the same sign as getYuanSign.
     */
    public String getCurrencySymbol() {
        return "¥";
    }

    public int computeRangeProduct() {
        int total = 1;

        // The product of 10 through 29 exceeds the int range, so the multiplication wraps and the
        // result is the low 32 bits of the true product as a signed int.
        for (int i = 10; i < 30; ++i) {
            total *= i;
        }

        return total;
    }

    /**
     * Runs ten empty iterations and has no other effect.
     */
    public void idleLoop() {
        for (int i = 0; i < 10; ++i) {

        }
    }

    public String getYuanSign() {
        return "¥";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runChecks() {
        getTimeCode();
        getTimeCodeAlt();
        isDisabled();
        formatTimeWithMillis();
        formatTimeWithMillisAlt();
        formatCurrentDateTime();
        getCurrencySymbol();
        computeRangeProduct();
        idleLoop();
        getYuanSign();
    }
}
