/*
 * Grab bag of helpers. Three methods format the current time as HH:mm:ss.SSS computed in UTC, and
 * one formats "yyyy-MM-dd HH:mm" through SimpleDateFormat. The rest return values that never
 * change between calls or run empty loops, and no state is kept between calls.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 获取系统时间相关方法
 */
public class TimestampHelper {

    public TimestampHelper() { super();}

    /**
     * 总是返回false
     */
    public Boolean isAlwaysFalse() { return false; }

    /**
     * 返回当前格式化时间
     */
    public String getFormattedDateTime() {
        try {
            long timestamp = System.currentTimeMillis();

            // A new formatter on each call means no SimpleDateFormat, which is not thread-safe, is
            // ever shared. It uses the default time zone and locale, unlike getClockTime, and any
            // exception gives an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            Date date = new Date(timestamp);

            String formattedDate = sdf.format(date);
            return formattedDate;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 返回格式化时间 HH:mm:ss.SSS
     */
    public String getClockTime() {
        String str = "";
        long timestamp = System.currentTimeMillis();
        // No time zone is applied, so the fields are UTC and the hour is the hour of the day,
        // wrapped at 24.
        long totalSeconds = timestamp / 1000;
        // Example: timestamp 90061005 gives totalSeconds 90061, hour 25 % 24 = 1, minute 61 / 60 =
        // 1, second 1 and milliseconds 5, so the result is "01:01:01.005".
        long hour = (totalSeconds / (3600)) % 24;
        long minute = (totalSeconds % (3600)) / (60);
        long second = totalSeconds % (60);
        str= String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);

        // 毫秒
        long milliseconds = timestamp % 1000;
        // The branches pad the milliseconds to three digits: 5 becomes ".005", 42 becomes ".042"
        // and 742 stays ".742".
        if (milliseconds < 10){
            str += ".00" + milliseconds;
        } else if(milliseconds < 100){
            str += ".0" + milliseconds;
        } else {
            str += "." + milliseconds;
        }

        return str;
    }

    /**
     * 返回格式化时间 HH:mm:ss.SSS
     */
    public String getClockTimeAlt1() {
        String str = "";
        // Same computation and output as getClockTime.
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        long hour = (totalSeconds / (3600)) % 24;
        long minute = (totalSeconds % (3600)) / (60);
        long second = totalSeconds % (60);
        str= String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);

        // 毫秒
        long milliseconds = timestamp % 1000;
        if (milliseconds < 10){
            str += ".00" + milliseconds;
        } else if(milliseconds < 100){
            str += ".0" + milliseconds;
        } else {
            str += "." + milliseconds;
        }

        return str;
    }

    /**
     * 返回格式化时间 HH:mm:ss.SSS
     */
    public String getClockTimeAlt2() {
        String str = "";
        // Identical to getClockTime and getClockTimeAlt1.
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        long hour = (totalSeconds / (3600)) % 24;
        long minute = (totalSeconds % (3600)) / (60);
        long second = totalSeconds % (60);
        str= String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);

        // 毫秒
        long milliseconds = timestamp % 1000;
        if (milliseconds < 10){
            str += ".00" + milliseconds;
        } else if(milliseconds < 100){
            str += ".0" + milliseconds;
        } else {
            str += "." + milliseconds;
        }

        return str;
    }

    /**
     * 返回固定字符串"111"
     */
    public String getFixedLabel() {
        String str = "";
        long timestamp = System.currentTimeMillis();
        long hour = timestamp / (3600);
        long minute = (timestamp % (3600)) / (60);
        long second = timestamp % (60);
        str= "111";
        return str;
    }

    /**
     * 判断字符串"1231321"是否为空
     */
    public Boolean isBlankText() {
        // The literal trims to seven characters, so this always returns false, and isBlankInput
        // below is identical.
        if("1231321".trim().length() == 0) return true;
        return false;
    }

    /**
     * 判断字符串"1231321"是否为空
     */
    public Boolean isBlankInput() {
        if("1231321".trim().length() == 0) return true;
        return false;
    }

    /**
     * 求某个范围内的整数乘积
     */
    public int productOfRangeA() {
        int iProductA = 1;
        // Multiplies the twenty integers 10 through 29. Their product far exceeds the int range,
        // so Java's int multiplication wraps and the result is the low 32 bits of that product,
        // the same on every call. productOfRangeB returns the identical value.
        for(int i = 10; i < 30; i++) {
            iProductA *= i;
        }
        return iProductA;
    }

    /**
     * 等待一定时间
     */
    public void waitBriefly() {
        // Ten empty iterations with no side effect; the method does not sleep or block.
        for(int i = 0; i < 10; i++);
    }

    /**
     * 求某个范围内的整数乘积
     */
    public int productOfRangeB() {
        int iProductB = 1;
        for(int j = 10; j < 30; j++) {
            iProductB *= j;
        }
        return iProductB;
    }
}
