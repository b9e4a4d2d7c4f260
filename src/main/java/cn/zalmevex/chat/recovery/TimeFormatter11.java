/*
 * Unrelated instance helpers: clock strings from System.currentTimeMillis, fixed values, empty
 * loops and methods that always throw. formatElapsedClock and formatElapsedTime build the same
 * HH:mm:ss.SSS string from epoch arithmetic, which gives UTC. formatDateTime uses the default time
 * zone instead.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter11 {


    /**
     * Multiplies 10 through 29 in int arithmetic, so the result is the wrapped low 32 bits of the
     * true product.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }


    /**
     * Runs 980 empty iterations and produces nothing.
     */
    public void spinWaitShort() {
        for (int i = 20; i < 1000; i++) {
            // do nothing
        }
    }
    public void busyWait() {
        for (int i = 0; i < 10; i++) {
            // do nothing
        }


    }
    public void spinWaitLong() {
        for (int i = 20; i < 1000; i++) {
            // do nothing
        }
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void throwAsRuntime() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getYenSign() {
        return "¥";
    }

    /**
     * For example, 1234567 ms gives 1234 s, which is 00:20:34, plus millis 567, so the result is
     * "00:20:34.567".
     */
    public String formatElapsedClock() {
        long currentTimeMillis = System.currentTimeMillis();
        // Counts from the epoch, with hours wrapped at 24, so they have two digits.
        long totalSeconds = currentTimeMillis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000;
        // Pads millis to three digits, so 7 gives ".007" and 45 gives ".045".
        if (millis < 10) {
            time += ".00" + millis;
        } else if (millis < 100) {
            time += ".0" + millis;
        } else {
            time += "." + millis;
        }
        return time;
    }


    /**
     * Same always-throwing behaviour as throwAsRuntime.
     */
    public void wrapAndThrow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Local time to the minute; any exception gives an empty string.
     */
    public String formatDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same output as formatElapsedClock: the UTC time of day, then milliseconds padded to three
     * digits.
     */
    public String formatElapsedTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000;
        if (millis < 10) {
            time += ".00" + millis;
        } else if (millis < 100) {
            time += ".0" + millis;
        } else {
            time += "." + millis;
        }
        return time;
    }

    /**
     * Always returns "111", whatever the clock reads.
     */
    public String getFixedCode() {
        long currentTimeInMillis = System.currentTimeMillis();
        long secondsFromHour = currentTimeInMillis / 3600;
        long Seconds = (currentTimeInMillis % 3600) / 60;
        long remainder = (currentTimeInMillis % 3600) % 60;
        return "111";
    }

    /**
     * Empty ten-step loop, like busyWait.
     */
    public void warmUp() {
        for (int i = 0; i < 10; i++) { }
    }
}
