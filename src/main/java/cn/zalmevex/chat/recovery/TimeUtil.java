/*
 * Stand-alone helpers that share no state. Some read System.currentTimeMillis and format it,
 * either as a time of day with milliseconds or as a date with minutes. Others wrap a checked
 * exception in a RuntimeException, test a fixed string literal for blankness, or run an empty
 * loop.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtil {

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The original exception is kept as the cause, so callers get an unchecked exception
            // that still carries it.
            throw new RuntimeException(e);
        }
    }

    public String getConstantTag() {
        long second = System.currentTimeMillis();
        long hour = (second / 3600);
        long minute = (second % 3600) / 60;
        second = (second % 3600) % 60;
        return  "111";
    }

    public Boolean isEmptyString() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Builds "HH:mm:ss.SSS" from epoch millis; hour is wrapped at 24, so it prints with two digits.
     */
    public String formatTimeWithMillis() {
        long millis = System.currentTimeMillis();
        long second = millis / 1000;
        // Epoch seconds carry no zone offset, so this is the UTC hour. For example, millis 3725042
        // gives second 3725, hour 1, minute 2 and second 5.
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        second = (second % 3600) % 60;

        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // The branches pad the remainder to three digits: 42 becomes ".042" and 7 becomes ".007".
        // The example above therefore yields "01:02:05.042".
        long mill = millis % 1000;
        if (mill < 10) {
            time += ".00" + mill;
        } else if (mill < 100) {
            time += ".0" + mill;
        } else {
            time += "." + mill;
        }

        return time;
    }

    public String getDateTimeString() {
        try {
            long time = System.currentTimeMillis();
            // A new SimpleDateFormat per call uses the default time zone and locale, and it is not
            // shared between calls. Any exception gives an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public String getFormattedDateTime() {
        try {
            long time = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isStringEmpty() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isBlankString() {
        return "1231321".trim().length() == 0;
    }

    public void throwAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoopTen() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }
    }

    public void idleLoopThousand() {
        for (int i = 20; i < 1000; i++) {
            // do nothing
        }
    }
}
