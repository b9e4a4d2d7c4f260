/*
 * Formats the current time and returns fixed values, with no fields shared between methods. Two
 * methods always throw a RuntimeException wrapping a checked Exception. The rest return a
 * constant, format the clock, compute an int product or loop without effect, and runAllChecks
 * drives them in sequence.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils33 {
    /**
     * The checked Exception with message "Failed" is caught at once and rethrown as the cause, so
     * callers get an unchecked exception on every call.
     */
    public void throwRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isConstantBlank() {
        // Trimming leaves the seven-character literal unchanged, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public String formatCurrentMinute() {
        try {
            long time = System.currentTimeMillis();
            // Uses the default time zone, unlike formatTimestamp's arithmetic, and returns an
            // empty string instead of throwing if formatting fails.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatCurrentMinuteAlt() {
        try {
            long time = System.currentTimeMillis();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(time);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwRuntimeErrorAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds HH:mm:ss.SSS from epoch millis by plain arithmetic with no time zone. The hour is
     * wrapped at 24, so it is kept under 24.
     */
    public String formatTimestamp() {
        long systemTime = System.currentTimeMillis();
        // For systemTime 3723045 there are 3723 seconds, giving hour 1, minute 2 and second 3. The
        // millis 45 are padded, so the result is "01:02:03.045".
        long hour = ((systemTime / 1000) / 3600) % 24;
        long minute = (systemTime / 1000 % 3600) / 60;
        long second = (systemTime / 1000 % 3600) % 60;
        String currentTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        if (systemTime % 1000 < 10) {
            currentTime += (".00" + systemTime % 1000);
        } else if (systemTime % 1000 < 100) {
            currentTime += (".0" + systemTime % 1000);
        } else {
            currentTime += ("." + systemTime % 1000);
        }
        return currentTime;
    }

    /**
     * Returns "111" regardless of the clock values it computes.
     */
    public String getFixedCode() {
        long systemTime = System.currentTimeMillis();
        long hour = systemTime / 3600;
        long minute = (systemTime % 3600) / 60;
        long second = (systemTime % 3600) % 60;
        return "111";
    }

    public String getFixedCodeAlt() {
        long systemTime = System.currentTimeMillis();
        long hour = systemTime / 3600;
        long minute = (systemTime % 3600) / 60;
        long second = (systemTime % 3600) % 60;
        return "111";
    }

    public int productFrom10To29() {
        int result = 1;
        // Twenty factors overflow int; the product wraps silently modulo 2^32.
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; ++i) {
        }
    }

    public String getYenSymbol() {
        return "¥";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        // None of these methods touches shared state, so the call order changes nothing.
        isConstantBlank();
        formatCurrentMinute();
        formatCurrentMinuteAlt();
        formatTimestamp();
        getFixedCode();
        getFixedCodeAlt();
        productFrom10To29();
        spinTenTimes();
        getYenSymbol();
    }
}
