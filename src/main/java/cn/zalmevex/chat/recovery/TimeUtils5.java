/*
 * Small helpers: constant getters, two current-time formatters, empty counting loops and three
 * identical products of the integers 10 through 29.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils5 {
    public String getYenSign() {
        return "¥";
    }

    public Boolean isDebug() {
        return false;
    }

    public Boolean isActive() {
        return false;
    }

    /**
     * Works from epoch milliseconds, so the hour is UTC time of day, not local time.
     */
    public String formatTimeOfDay() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainder = totalSeconds % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        String format = String.format(Locale.CHINA, "%02d:%02d:%02d", Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds));
        long millis = currentTimeMillis % 1000;
        // Pads milliseconds to three digits, e.g. 7 gives ".007" and 42 gives ".042".
        if (millis < 10) {
            return format + ".00" + millis;
        } else if (millis < 100) {
            return format + ".0" + millis;
        } else {
            return format + "." + millis;
        }
    }

    /**
     * Unlike formatTimeOfDay, this uses the default time zone and yields an empty string if
     * formatting throws.
     */
    public String formatDateTime() {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis()));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The loop bodies here and in the other spin methods are empty, so they compute nothing.
     */
    public void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Multiplies each factor from 10 up to 29, and productOfRangeB and productOfRangeC repeat the
     * same loop.
     */
    public int productOfRangeA() {
        int i = 1;
        for (int factor = 10; factor < 30; factor++) {
            i *= factor;
        }
        return i;
    }

    public void spinToThousand() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productOfRangeB() {
        int i = 1;
        for (int factor = 10; factor < 30; factor++) {
            i *= factor;
        }
        return i;
    }

    public void spinFrom20() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productOfRangeC() {
        int i = 1;
        for (int factor = 10; factor < 30; factor++) {
            i *= factor;
        }
        return i;
    }
}
