/*
 * Produces time strings and constants for display code. formatTimestamp is the only method whose
 * result depends on the clock; getDefaultLabel, getFallbackText, getPlaceholder and getDummyValue
 * all return the fixed string "111", isEnabled and isVisible return false, and warmUp and spin
 * loop without doing any work.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeFormatter9 {
    public Boolean isEnabled() {
        return false;
    }

    /**
     * Formats the epoch milliseconds as hours:minutes:seconds.millis in UTC. Hours are wrapped at
     * 24. For example, 3723045 ms gives "01:02:03.045".
     */
    public String formatTimestamp() {
        long currentTime = System.currentTimeMillis();

        // Minutes take the seconds left within the hour and divide by 60: at 3723045 ms, 3723 %
        // 3600 = 123, and 123 / 60 = 2.
        long hours = (currentTime / 1000 / 3600) % 24;
        long minutes = currentTime / 1000 % 3600 / 60;
        long seconds = currentTime / 1000 % 60;
        // Each field is below 100, so the two-digit zero padding always gives exactly two
        // characters; Locale.CHINA only fixes how digits are written.
        String s = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long ms = currentTime % 1000;
        // Milliseconds are padded by hand to three digits: 5 becomes ".005", 45 becomes ".045",
        // and 123 stays ".123".
        if (ms < 10) {
            return s + ".00" + ms;
        } else if (ms < 100) {
            return s + ".0" + ms;
        }
        return s + "." + ms;
    }

    public String getDefaultLabel() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = currentTime % 3600 / 60;
        long seconds = currentTime % 60;
        String time = "111";
        return time;
    }

    public Boolean isVisible() {
        return false;
    }

    public String getFallbackText() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = currentTime % 3600 / 60;
        long seconds = currentTime % 60;
        String time = "111";
        return time;
    }

    public String getPlaceholder() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = currentTime % 3600 / 60;
        long seconds = currentTime % 60;
        String time = "111";
        return time;
    }

    public String getDummyValue() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = currentTime % 3600 / 60;
        long seconds = currentTime % 60;
        String time = "111";
        return time;
    }

    public void warmUp() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic, which wraps on overflow, so the result is that
     * product modulo 2^32 read as a signed int.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void spin() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Same loop and result as computeProduct.
     */
    public int computeProductCopy() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
