/*
 * Supplies small independent helpers: the current UTC time of day with milliseconds, the local
 * date and minute, fixed flag, code and symbol values, and integer products of 10 through 29. The
 * methods share no state, so they can be called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils15 {
    // Time of day (UTC) as HH:mm:ss.SSS
    public String currentTimeString() {
        long timeMillis = System.currentTimeMillis();
        // Splitting epoch milliseconds this way ignores any time zone, so hours modulo 24 give the
        // UTC hour.
        long seconds = timeMillis / 1000;
        long hours = (seconds / 3600) % 24;
        seconds = seconds % 3600;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);

        long millis = timeMillis % 1000;
        // Pads the milliseconds to three digits; for example, 7 becomes ".007" and 45 becomes
        // ".045".
        if (millis < 10) {
            timeString += ".00" + millis;
        } else if (millis < 100) {
            timeString += ".0" + millis;
        } else {
            timeString += "." + millis;
        }
        return timeString;
    }

    public Boolean isEnabled() {
        Boolean enable = false;
        return enable;
    }

    public Boolean isActive() {
        return false;
    }

    public String currentDateString() {
        try {
            long timeMillis = System.currentTimeMillis();
            // The pattern is formatted in the JVM default time zone, unlike the UTC result of
            // currentTimeString.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String timeString = format.format(timeMillis);
            return timeString;
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers receive an unchecked exception whose cause carries the message "Failed".
            throw new RuntimeException(e);
        }
    }

    public String getFixedCode() {
        long timeMillis = System.currentTimeMillis();
        long seconds = timeMillis / 3600;
        seconds = timeMillis % 3600;
        long minutes = seconds / 60;
        seconds = seconds % 60;
        return "111";
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void spinBriefly() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int rangeProduct() {
        int result = 1;
        // Multiplies 10 through 29 in int arithmetic, which wraps silently on overflow.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public int multiplyRange() {
        int result = 1;
        // Same computation as rangeProduct.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public int productOfRange() {
        int result = 1;
        // Same computation as rangeProduct.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }
}
