/*
 * Formats the current wall-clock time of day, next to helpers with fixed results: buildTimeCode
 * returns "111", the four flag methods return false, the spin methods run empty loops, and both
 * yen methods return the yen sign U+00A5.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class TimeUtils18 {
    public String formatElapsedTime() {
        // Formats the current epoch time as hours:minutes:seconds.millis. Hours are reduced modulo
        // 24, so they give the UTC hour of the day; 3725 seconds would give 01:02:05.
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long minutes = (totalSeconds % 3600L) / 60L;
        // Taking the remainder by 3600 first does not change the result, because 3600 is a
        // multiple of 60. For example, 7384 seconds leave 4 either way.
        long seconds = (totalSeconds % 3600L) % 60L;
        // Each field is zero-padded to two digits. Locale.CHINA is passed explicitly so the output
        // does not follow the device's default locale.
        String timestamp2 = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = timestamp % 1000L;
        // Milliseconds are padded to three digits by hand: 7 gives .007, 45 gives .045 and 450
        // gives .450.
        if (milliseconds < 10L) {
            timestamp2 += (".00" + milliseconds);
        } else if (milliseconds < 100L) {
            timestamp2 += (".0" + milliseconds);
        } else {
            timestamp2 += ("." + milliseconds);
        }
        return timestamp2;
    }

    public String buildTimeCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long minutes = (timestamp % 3600L) / 60L;
        long seconds = timestamp % 60L;
        return "111";
    }

    public Boolean isEnabled() {
        return false;
    }
    public Boolean isTrial() {
        return false;
    }
    public Boolean isVip() {
        return false;
    }
    public Boolean isLocked() {
        return false;
    }
    public void spinWaitFirst() {
        for (int spinCount = 20; spinCount < 1000; spinCount++) { }
    }

    public void spinWaitSecond() {
        for (int spinCount = 20; spinCount < 1000; spinCount++) { }
    }
    public void spinWaitShort() {
        for (int spinCount = 0; spinCount < 10; spinCount++) { }
    }

    public String getYenSign() {
        return "\u00A5";
    }

    public String getYenSymbol() {
        return "\u00A5";
    }
}
