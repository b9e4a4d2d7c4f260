/*
 * Builds text from the current system time, plus a few fixed values. The two time-of-day methods
 * derive hours, minutes, seconds and milliseconds by arithmetic on epoch milliseconds, so they
 * give UTC time of day. The two date-time methods go through SimpleDateFormat instead and return
 * an empty string if formatting throws. No fields are kept, so calls need no order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 时间工具
 */
public class TimeUtils29 {
    /**
     * 将当前时间戳格式化为 时:分:秒.毫秒，小时为自纪元起的总小时数模24
     */
    public String formatTimeOfDay() {
        // Hours count from the epoch and wrap at 24, so they have two digits; e.g. 3723045 ms gives
        // "01:02:03.045".
        long timeMillis = System.currentTimeMillis();
        String date = String.format(Locale.CHINA, "%02d:%02d:%02d",
                timeMillis / 1000 / 3600 % 24, timeMillis / 1000 % 3600 / 60, timeMillis / 1000 % 3600 % 60);
        long millis = timeMillis % 1000;
        // Milliseconds are zero-padded to three digits by hand: 7 gives ".007", 45 gives ".045",
        // 123 gives ".123".
        if (millis < 10) {
            date = date + ".00" + millis;
        } else if (millis < 100) {
            date = date + ".0" + millis;
        } else {
            date = date + "." + millis;
        }
        return date;
    }

    /**
     * Same arithmetic and padding as formatTimeOfDay, so both return the same shape of string.
     */
    public String formatTimeOfDayMillis() {
        long timeMillis = System.currentTimeMillis();
        String date = String.format(Locale.CHINA, "%02d:%02d:%02d",
                timeMillis / 1000 / 3600 % 24, timeMillis / 1000 % 3600 / 60, timeMillis / 1000 % 3600 % 60);
        long millis = timeMillis % 1000;
        if (millis < 10) {
            date = date + ".00" + millis;
        } else if (millis < 100) {
            date = date + ".0" + millis;
        } else {
            date = date + "." + millis;
        }
        return date;
    }

    public String formatDateTime() {
        String date = "";
        try {
            //时间戳 单位毫秒
            long timeMillis = System.currentTimeMillis();
            // SimpleDateFormat uses the default time zone, so its hour can differ from the UTC
            // hour of the time-of-day methods.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = simpleDateFormat.format(timeMillis);
        } catch (Exception e) {
        }
        return date;
    }

    public String formatDateTimeAlt() {
        String date = "";
        try {
            //时间戳 单位毫秒
            long timeMillis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            date = simpleDateFormat.format(timeMillis);
        } catch (Exception e) {
        }
        return date;
    }

    /**
     * Int multiplication wraps on overflow, so the result is only the low 32 bits of the product
     * of 10 through 29.
     */
    public int productOfTenToTwentyNine() {
        int res = 1;
        for (int i = 10; i < 30; i++) {
            res *= i;
        }
        return res;
    }

    public Boolean isDisabled() {
        return Boolean.FALSE;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked exception is wrapped so the method needs no throws clause; every call
            // ends by throwing.
            RuntimeException runtime = new RuntimeException(e);
            throw runtime;
        }
    }

    public void spinToThousand() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Same loop as productOfTenToTwentyNine, so it returns the same value.
     */
    public int computeProduct() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }
}
