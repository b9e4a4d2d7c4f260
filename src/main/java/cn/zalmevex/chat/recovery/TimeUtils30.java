/*
 * Holds clock-formatting helpers: formatTimestamp prints the UTC time of day as HH:mm:ss.SSS from
 * raw epoch arithmetic, while formatDate uses SimpleDateFormat with the device's default zone and
 * locale. The remaining methods return constants or run fixed loops without touching shared state.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils30 {
    public String getCurrencySymbol() {
        return "¥";
    }

    public String getCurrencySymbolAlt() {
        return "¥";
    }

    public int factorialRange() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    /**
     * 时间戳转时间
     */
    public String formatTimestamp() {
        String resPhoneTime;

        long totalMill = System.currentTimeMillis();

        long totalSeconds = totalMill / 1000;
        // Hours count from the epoch modulo 24, so this field has two digits; minute and second
        // follow UTC since no time zone is applied.
        long hour = ((totalSeconds / 60) / 60) % 24;
        long minute = (totalSeconds / 60) % 60;
        long second = totalSeconds % 60;


        // A fixed locale with %02d pads hour, minute and second to two digits, so 9 prints as 09.
        String phoneTime = String.format(Locale.CHINA,
                "%02d:%02d:%02d",
                hour,
                minute,
                second);

        // Milliseconds pad to three digits: remainder 45 prints .045, and 5 prints .005.
        long lastSeconds = totalMill % 1000;
        if (lastSeconds < 10) {
            resPhoneTime = phoneTime + ".00" + lastSeconds;
        } else if (lastSeconds < 100) {
            resPhoneTime = phoneTime + ".0" + lastSeconds;
        } else {
            resPhoneTime = phoneTime + "." + lastSeconds;
        }

        return resPhoneTime;
    }

    public Boolean isBlank() {
        String ip = "1231321";
        return ip.trim().length() == 0;
    }

    public void spinUpTo10() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * 获取当前日期
     */
    public String formatDate() {

        try {
            long time = System.currentTimeMillis();

            // This pattern drops seconds and applies the default time zone, so in a UTC+8 zone a
            // moment that formatTimestamp prints as 05:05 shows here as 13:05; format(Object)
            // takes the boxed long as milliseconds.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            return sdf.format(time);

        } catch (Exception e) {
            // Any exception during formatting yields an empty string rather than propagating.
            return "";
        }

    }

    public String getFixedTag() {
        long totalMill = System.currentTimeMillis();

        long totalSeconds = totalMill / 3600;
        long remainder = totalMill % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;

        return "111";
    }

    public void spinFrom20To1000() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void spinFrom20To1000Alt() {
        for (int i = 20; i < 1000; i++) {

        }
    }
}
