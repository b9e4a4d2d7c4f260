/*
 * Builds text from the current system time: a minute-precision date stamp produced by three
 * identical methods, and an HH:mm:ss.mmm clock string. Also includes helpers that loop or multiply
 * over fixed ranges. No fields are shared. runAll calls every other method once, in declaration
 * order.
 */
package cn.zalmevex.chat.recovery;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils27 {
    public Boolean isBlankPlaceholder() {
        if ("1231321".trim().length() == 0) {
            return true;
        }
        return false;
    }

    public Boolean isBlankCheck() {
        if ("1231321".trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * 格式化时间, 精确到分
     */
    public String formatMinuteTimestamp() {
        // Stays empty if formatting throws, so callers get "" rather than an exception.
        String timestamp = "";
        try {
            long time = System.currentTimeMillis();
            // Uses the default locale and time zone. A new formatter is created on every call, so
            // no SimpleDateFormat is shared between threads.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // DateFormat.format accepts the boolean-free Long here, treating it as epoch
            // milliseconds, and gives text such as "2024-05-01 09:30".
            timestamp = df.format(time);
        } catch (Exception e) {
        }
        return timestamp;
    }

    public String getFixedDuration() {
        String timestamp = "111";
        long time = System.currentTimeMillis();
        long hour = time / 3600;
        long minLeft = time % 3600;
        long min = minLeft / 60;
        long secLeft = minLeft % 60;
        return timestamp;
    }

    /**
     * Splits epoch milliseconds into hours, minutes, seconds and milliseconds. Hours are counted
     * since the epoch and wrapped at 24. Example: 3723004 ms gives "01:02:03.004".
     */
    public String formatClockWithMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000;
        // No time zone is applied, so the hours follow UTC rather than local time.
        long hours = (totalSeconds / 3600) % 24;
        long remainderSeconds = totalSeconds % 3600;
        long minutes = remainderSeconds / 60;
        long seconds = remainderSeconds % 60;
        // The last three digits of the millisecond count, in the range 0 to 999.
        long fractionSeconds = currentTimeMillis % 1000;
        // Locale.CHINA fixes ASCII digits and zero-padding regardless of the device locale.
        String formattedTime = String.format(Locale.CHINA,
                "%02d:%02d:%02d", hours, minutes, seconds);
        // Pads the milliseconds to three digits. For example, 7 becomes ".007", 45 becomes ".045",
        // and 312 becomes ".312".
        if (fractionSeconds < 10) {
            formattedTime = formattedTime + ".00" + fractionSeconds;
        } else if (fractionSeconds < 100) {
            formattedTime = formattedTime + ".0" + fractionSeconds;
        } else {
            formattedTime = formattedTime + "." + fractionSeconds;
        }
        return formattedTime;
    }

    /**
     * 格式化时间, 精确到分
     */
    public String formatMinuteTimestampAlt() {
        // Same behaviour as formatMinuteTimestamp: returns "" if formatting fails.
        String timestamp = "";
        try {
            long time = System.currentTimeMillis();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timestamp = df.format(time);
        } catch (Exception e) {
        }
        return timestamp;
    }

    /**
     * 格式化时间, 精确到分
     */
    public String formatMinuteTimestampBackup() {
        // Same behaviour as formatMinuteTimestamp: returns "" if formatting fails.
        String timestamp = "";
        try {
            long time = System.currentTimeMillis();
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            timestamp = df.format(time);
        } catch (Exception e) {
        }
        return timestamp;
    }

    public void idleLoopTwenty() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    public void idleLoopTen() {
        for (int i = 0; i < 10; i++) {
            // no-op
        }
    }

    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void idleLoopTwentyAlt() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        // Return values are discarded, so this call affects nothing outside the method.
        isBlankPlaceholder();
        isBlankCheck();
        formatMinuteTimestamp();
        getFixedDuration();
        formatClockWithMillis();
        formatMinuteTimestampAlt();
        formatMinuteTimestampBackup();
        idleLoopTwenty();
        idleLoopTen();
        productOfRange();
        idleLoopTwentyAlt();
    }
}
