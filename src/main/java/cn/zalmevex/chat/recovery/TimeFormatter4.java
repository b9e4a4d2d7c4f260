/*
 * Time and constant helpers: formatTimestamp turns System.currentTimeMillis into a UTC time of day
 * as HH:mm:ss.SSS. The other methods return a fixed string, a fixed boolean or an int product, or
 * throw.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeFormatter4 {
    /**
     * Always returns "111".
     */
    public String getStaticTag() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        return "111";
    }
    public Boolean isBlank() {
        // "1231321" has no blank characters, so this always returns false.
        return "1231321".trim().length() == 0;
    }
    public void throwWrapped() {
        try {
            // Always ends in a RuntimeException wrapping a checked Exception with message Failed.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public String getStaticTagAlt() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        return "111";
    }
    public String formatTimestamp() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // Hours count from the epoch and are wrapped at 24, so this field has two digits.
        long hours = (seconds / 3600) % 24;
        long remainder = seconds % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;

        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        // The milliseconds are zero-padded to three digits by hand: 7 gives .007, 42 gives .042,
        // 123 gives .123.
        long ms = millis % 1000;

        if (ms < 10) {
            result += ".00" + ms;
        } else if (ms < 100) {
            result += ".0" + ms;
        } else {
            result += "." + ms;
        }

        return result;
    }
    public String getStaticCode() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long secs = remainder % 60;
        return "111";
    }
    /**
     * Multiplies 10 through 29 in int arithmetic; the true product is far beyond int range, so the
     * result is that product modulo 2^32, read as signed.
     */
    public int productOfRange() {
        int product = 1;
        int i = 10;
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }
    /**
     * Only counts i from 20 up to 1000.
     */
    public void spinDelay() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }
    /**
     * Same product and overflow as productOfRange.
     */
    public int productRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    public void spinShort() {
        for (int i = 0; i < 10; i++) {}
    }
    /**
     * Returns the ¥ sign.
     */
    public String getCurrencySymbol() {
        return "¥";
    }
}
