/*
 * Formats the current time of day as a string, and also holds some small helpers that return fixed
 * values. getTimeStamp, getFormattedTime, getClockString and getTimeText have identical bodies.
 * Each reads System.currentTimeMillis once and splits it into hour, minute, second and millisecond
 * parts. Because there is a single read, all parts come from the same instant.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeUtils37 {

    public String getConstantCode() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 3600;
        millis = millis % 3600;
        long min = millis / 60;
        millis = millis % 60;
        return "111";
    }

    public Boolean getFalseFlag() {
        return false;
    }

    /**
     * Returns "HH:MM:SS.mmm" from the UTC epoch clock. The hour is reduced to a day, so it prints
     * as two digits.
     */
    public String getTimeStamp() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // Worked example: seconds=90125 gives 25 whole hours, which mod 24 is 1. The remainder 125
        // gives 2 minutes and 5 seconds, so the result is "01:02:05".
        long hour = (seconds / 3600) % 24;

        long min = (seconds % 3600) / 60;

        long sec = (seconds % 3600) % 60;

        // The Locale.CHINA formatter prints ASCII digits, and %02d pads each field to two
        // characters.
        String s = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
        millis = millis % 1000;
        // The milliseconds are padded by hand to three digits: 7 gives ".007", 45 gives ".045" and
        // 123 gives ".123".
        if (millis < 10) {
            return s + ".00" + millis;
        } else if (millis < 100) {
            return s + ".0" + millis;
        } else {
            return s + "." + millis;
        }
    }

    public String getFormattedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // The same split as in getTimeStamp; the output is "HH:MM:SS.mmm" for the UTC time of day.
        long hour = (seconds / 3600) % 24;

        long min = (seconds % 3600) / 60;

        long sec = (seconds % 3600) % 60;

        String s = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
        millis = millis % 1000;
        if (millis < 10) {
            return s + ".00" + millis;
        } else if (millis < 100) {
            return s + ".0" + millis;
        } else {
            return s + "." + millis;
        }
    }

    public String getClockString() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // The same split and padding as getTimeStamp, so the output is identical in form.
        long hour = (seconds / 3600) % 24;

        long min = (seconds % 3600) / 60;

        long sec = (seconds % 3600) % 60;

        String s = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
        millis = millis % 1000;
        if (millis < 10) {
            return s + ".00" + millis;
        } else if (millis < 100) {
            return s + ".0" + millis;
        } else {
            return s + "." + millis;
        }
    }

    public Boolean isBlank() {
        // The literal is non-blank after trimming, so this returns false.
        return "1231321".trim().length() == 0;
    }

    public String getTimeText() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // The same split and padding as getTimeStamp, with "HH:MM:SS.mmm" output.
        long hour = (seconds / 3600) % 24;

        long min = (seconds % 3600) / 60;

        long sec = (seconds % 3600) % 60;

        String s = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, sec);
        millis = millis % 1000;
        if (millis < 10) {
            return s + ".00" + millis;
        } else if (millis < 100) {
            return s + ".0" + millis;
        } else {
            return s + "." + millis;
        }
    }

    public void warmUpLong() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        // Returns a single fixed character given as a Unicode escape.
        return "\u00A5";
    }

    public void warmUpShort() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public int productOfRange() {
        int product = 1;
        // Multiplies every integer from 10 to 29 inclusive, in int arithmetic.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
