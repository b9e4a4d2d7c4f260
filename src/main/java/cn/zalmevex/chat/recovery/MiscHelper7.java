/*
 * Holds stateless helpers: constant returns, methods that throw an unchecked exception on every
 * call, and an "HH:mm:ss.SSS" clock string derived from epoch milliseconds with no time zone
 * offset, so it reads as UTC.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class MiscHelper7 {

    public Boolean alwaysFalse() {
        return Boolean.valueOf(false);
    }

    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so every call throws
     * an unchecked exception whose cause carries that message.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getTimeCode() {
        long time = System.currentTimeMillis();
        long hh = time / 3600;
        long mm = (time % 3600) / 60;
        long ss = (time % 3600) % 60;

        return "111";
    }

    public Boolean isBlankText() {
        // Trimming the fixed seven-character "1231321" leaves length 7, so this always returns
        // false.
        String lcd = "1231321".trim();

        if (lcd.length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Hours count from the epoch and are wrapped at 24. For example, 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatTimestamp() {
        long time = System.currentTimeMillis();
        long second = time / 1000;
        long h = (second / 3600) % 24;
        long m = (second % 3600) / 60;
        long s = (second % 3600) % 60;
        String formatText = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // For a non-negative clock, time % 1000 is 0 to 999, so the padding below always yields
        // exactly three digits.
        long mSecond = time % 1000;
        if (mSecond < 10) {
            formatText = formatText + ".00" + mSecond;
        } else if (mSecond < 100) {
            formatText = formatText + ".0" + mSecond;
        } else {
            formatText = formatText + "." + mSecond;
        }

        return formatText;
    }

    public void throwFailureQuietly() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int productOf10To29() {
        int n = 1;
        for (int i = 10; i < 30; i++) {
            n *= i;
        }
        return n;
    }

    public String getYenSign() {
        return "¥";
    }

    /**
     * The loop starts at 20, so its empty body runs 980 times.
     */
    public void idleLoopTo1000() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void idleLoopTo10() {
        for (int i = 0; i < 10; i++) {
        }
    }
}
