/*
 * Formats the current time as strings. One method prints date and minute through SimpleDateFormat
 * in the default time zone, and three copies of the same arithmetic render the UTC time of day
 * with milliseconds. The rest are fixed-value getters, a method that always throws and loops over
 * fixed ranges; no fields are shared.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

// 定义时间工具类4
public class TimeUtils4 {

    public String currentDateTime() {
        try {
            long currentTimestamp = System.currentTimeMillis();

            // Unlike the other formatters here, this pattern uses the JVM default time zone and
            // locale, so its hour can differ from theirs. A new instance is made per call, so no
            // formatter is shared between threads.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            return dateFormat.format(currentTimestamp);
        }catch (Exception e){
            // Any exception thrown while formatting is turned into an empty string instead of
            // being passed to the caller.
            return "";
        }
    }

    // 辅助方法：将毫秒转换为HH:MM:SS.mmm格式
    public String getTimeWithMillis() {
        // The hours field is whole hours since the epoch wrapped at 24, so it has two digits. All
        // fields are UTC-based and ignore the time zone.
        long timeWithMillis = System.currentTimeMillis();
        // Trace: 3,723,045 ms gives 3723 seconds; 3723 / 3600 = 1 hour, 123 / 60 = 2 minutes, 3
        // seconds, and 45 ms, so the result is "01:02:03.045".
        long seconds = timeWithMillis / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        // Locale.CHINA fixes the digits used by %02d regardless of the default locale.
        String baseTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long millis = timeWithMillis % 1000;
        // Pads milliseconds to three digits: 5 becomes ".005", 50 becomes ".050".
        if (millis < 10) {
            return baseTime + ".00" + millis;
        } else if (millis < 100) {
            return baseTime + ".0" + millis;
        } else {
            return baseTime + "." + millis;
        }
    }

    /**
     * Wraps a checked Exception with the message "Failed" in a RuntimeException; the method never
     * returns normally.
     */
    public void throwRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception runtimeException) {
            throw new RuntimeException(runtimeException);
        }
    }

    /**
     * Same output shape as getTimeWithMillis: the UTC hour of the day, then minutes, seconds and
     * zero-padded milliseconds.
     */
    public String getClockWithMillis() {
        long timestampMill = System.currentTimeMillis();
        long seconds = timestampMill / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String baseTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long millis = timestampMill % 1000;
        if (millis < 10) {
            return baseTime + ".00" + millis;
        } else if (millis < 100) {
            return baseTime + ".0" + millis;
        } else {
            return baseTime + "." + millis;
        }
    }


    /**
     * Returns "111" on every call, whatever time is read.
     */
    public String getStaticCode() {
        long timestampMill = System.currentTimeMillis();
        long hours = timestampMill / 3600;
        long remainder = timestampMill % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        return "111";
    }

    /**
     * Same body as getStaticCode, always "111".
     */
    public String getStaticCodeTwo() {
        long timestampMill = System.currentTimeMillis();
        long hours = timestampMill / 3600;
        long remainder = timestampMill % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        return "111";
    }


    /**
     * Same body as getStaticCode, always "111".
     */
    public String getStaticCodeThree() {
        long timestampMill = System.currentTimeMillis();
        long hours = timestampMill / 3600;
        long remainder = timestampMill % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        return "111";
    }

    /**
     * Same arithmetic as getTimeWithMillis and getClockWithMillis, so all three agree for the same
     * instant.
     */
    public String getTimeOfDayWithMillis() {
        long timestampMill = System.currentTimeMillis();
        long seconds = timestampMill / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String baseTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long millis = timestampMill % 1000;
        if (millis < 10) {
            return baseTime + ".00" + millis;
        }else if (millis < 100) {
            return baseTime + ".0" + millis;
        } else {
            return baseTime + "." + millis;
        }
    }


    public String getYenSign() {
        return "¥";
    }

    // 空循环
    public void idleLoop() {
        for (int i = 0; i < 10; i++) {}
    }

    // 统计范围内所有整数的乘积4
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            // The product exceeds the int range, so it wraps and returns the low 32 bits of 10 ×
            // 11 × … × 29.
            result *= i;
        }
        return result;
    }

}
