/*
 * Stateless helpers that build time strings, next to methods that return fixed values.
 * formatCurrentDateTime gives the current date and time to the minute in the default time zone,
 * and formatElapsedTime gives the current UTC time of day with milliseconds.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeHelper {
    public String getCurrencySymbol() {
        return "¥";
    }

    public Boolean isEnabled() {
        return false;
    }

    public String formatCurrentDateTime() {
        try {
            // Cutting to whole seconds and back drops the milliseconds, which the minute-level
            // pattern would not show anyway.
            long curTimeSecond = System.currentTimeMillis() / 1000L;
            // No Locale is given, so the default locale and time zone apply; any exception in
            // formatting yields an empty string.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String time = format.format(curTimeSecond * 1000L);
            return time;
        } catch (Exception e) {
            return "";
        }
    }

    public String getFixedTag() {
        long curTimeMillis = System.currentTimeMillis();

        long h = curTimeMillis / 3600;
        long m = (curTimeMillis % 3600) / 60;
        long s = (curTimeMillis % 3600) % 60;
        return "111";
    }

    public Boolean isLocked() {
        return false;
    }

    public String formatElapsedTime() {
        String time = "";

        long curTimeMillis = System.currentTimeMillis();

        // Hours mod 24 of whole epoch seconds give the UTC time of day; 3,725,042 ms becomes
        // 01:02:05.042.
        long time1 = curTimeMillis / 1000;
        long h = (time1 / 3600) % 24;
        long m = (time1 % 3600) / 60;
        long s = (time1 % 3600) % 60;

        time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        long millis = curTimeMillis % 1000;
        // Pads milliseconds to three digits, so 42 becomes .042.
        if (millis < 10) {
            time += ".00" + millis;
        } else if (millis >= 10 && millis < 100) {
            time += ".0" + millis;
        } else {
            time += "." + millis;
        }
        return time;
    }

    public int multiplyRangeAlt() {
        int product = 1;
        // The product of 10 through 29 exceeds the int range and wraps, keeping only its low 32
        // bits.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void spinWait() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public int multiplyRange() {
        int product = 1;
        // Same wrapping product of 10 through 29 as multiplyRangeAlt, so both return equal values.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public Boolean isSkipped() {
        return false;
    }

    public Boolean isBlank() {
        // The literal is non-blank, so this always returns false.
        final int length = "1231321".trim().length();
        if (length == 0)
            return true; // 空白字符串
        return false;
    }
}
