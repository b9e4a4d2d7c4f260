/*
 * Builds clock strings from System.currentTimeMillis without a calendar or time zone:
 * formatTimeOfDay, formatTimeOfDayAlt and formatTimeOfDayCopy each split the millisecond count
 * into hour, minute, second and millisecond with integer division and print HH:mm:ss.SSS. The
 * other methods hold no state and return constants or run fixed loops.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeFormatter15 {
    public String getFixedTag() {
        long totalMill = System.currentTimeMillis();

        long totalSeconds = totalMill / 3600;
        long remainder = totalMill % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;

        return "111";
    }

    /**
     * No time zone is applied: minute and second follow UTC, and the hour field is the UTC hour of
     * the day, hours since the epoch modulo 24.
     */
    public String formatTimeOfDayAlt() {
        String resPhoneTime;

        long totalMill = System.currentTimeMillis();

        long totalSeconds = totalMill / 1000;
        // Example: 3,723,045 ms gives totalSeconds 3723, hour 3723/3600 = 1, minute 62 % 60 = 2,
        // second 3, printed as 01:02:03.
        long hour = ((totalSeconds / 60) / 60) % 24;
        long minute = (totalSeconds / 60) % 60;
        long second = totalSeconds % 60;


        // A fixed locale keeps digit output independent of the device default; %02d zero-pads each
        // field to two digits.
        String phoneTime = String.format(Locale.CHINA,
                "%02d:%02d:%02d",
                hour,
                minute,
                second);

        // The millisecond remainder 0..999 is zero-padded to three digits by hand: 45 becomes
        // .045, 7 becomes .007, 123 stays .123.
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

    public int factorialRangeAlt() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    public int factorialRange() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    public void spinUpTo10() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public Boolean isBlank() {
        String ip = "1231321";
        return ip.trim().length() == 0;
    }

    public String getFixedTagAlt() {
        long totalMill = System.currentTimeMillis();

        long totalSeconds = totalMill / 3600;
        long remainder = totalMill % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;

        return "111";
    }

    /**
     * Same output format as formatTimeOfDayAlt, including the hour reduced modulo 24.
     */
    public String formatTimeOfDay() {
        String resPhoneTime;

        long totalMill = System.currentTimeMillis();

        // Integer division truncates rather than rounds: 59,999 ms gives 00:00:59.999, never
        // 00:01:00.
        long totalSeconds = totalMill / 1000;
        long hour = ((totalSeconds / 60) / 60) % 24;
        long minute = (totalSeconds / 60) % 60;
        long second = totalSeconds % 60;


        String phoneTime = String.format(Locale.CHINA,
                "%02d:%02d:%02d",
                hour,
                minute,
                second);

        // Only the millisecond part needs manual padding; the other fields are padded by the
        // format string.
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

    public String getCurrencySymbol() {
        // Fixed currency sign, independent of locale.
        return "¥";
    }

    public void spinFrom20To1000() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 时间戳转时间
     */
    public String formatTimeOfDayCopy() {
        // Same hour of the day and three-digit millisecond padding as formatTimeOfDay.
        String resPhoneTime;

        long totalMill = System.currentTimeMillis();

        long totalSeconds = totalMill / 1000;
        // Hours wrap daily: 90,000 seconds is 25 hours, and 25 % 24 gives 01.
        long hour = ((totalSeconds / 60) / 60) % 24;
        long minute = (totalSeconds / 60) % 60;
        long second = totalSeconds % 60;


        String phoneTime = String.format(Locale.CHINA,
                "%02d:%02d:%02d",
                hour,
                minute,
                second);

        // Every result has 12 characters, since hour is reduced below 24 and each field is padded.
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


    public void warmUp() {
        for (int i = 0; i < 10; i++) { }
    }
}
