/*
 * Builds time-of-day strings from the system clock in UTC, and offers several helpers that return
 * fixed values, throw an exception, or spin in empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimestampHelper5 {


    /**
     * Uses UTC epoch millis. Hours are wrapped at 24. Milliseconds are zero-padded by hand: 7 gives
     * ".007" and 45 gives ".045".
     */
    public String currentTimestamp() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000;

        // Example: 3,723,456 ms gives 3723 seconds, so the result is 01:02:03 followed by .456.
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // After the modulo each field has at most two digits, so %02d pads every field to a fixed
        // width.
        String timestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTimeMillis % 1000;

        if (milliseconds < 10) {
            timestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timestamp += ".0" + milliseconds;
        } else {
            timestamp += "." + milliseconds;
        }

        return timestamp;
    }



    /**
     * Same computation and format as currentTimestamp.
     */
    public String currentTimestampAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTimeMillis % 1000;

        if (milliseconds < 10) {
            timestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            timestamp += ".0" + milliseconds;
        } else {
            timestamp += "." + milliseconds;
        }

        return timestamp;
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getPlaceholderCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600L;
        long remainder = currentTimeMillis % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    /**
     * Always false, since the trimmed literal is not empty.
     */
    public Boolean isEmptyLiteral() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    public String getPlaceholderCodeAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600L;
        long remainder = currentTimeMillis % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }
    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public String getCurrencySymbol(){
        return "¥";
    }
    /**
     * Runs 980 empty iterations and returns; waitShort runs 10.
     */
    public void waitLong() {
        for (int i = 0x14; i < 1000; i++);
    }
    public void waitShort() {
        for (int i = 0;i < 10; i++);
    }
    /**
     * Returns the same character as getCurrencySymbol, written as a Unicode escape.
     */
    public String getYenSign(){
        return "\u00A5";
    }
}
