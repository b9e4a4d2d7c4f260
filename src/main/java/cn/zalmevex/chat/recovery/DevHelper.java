/*
 * Groups small stateless helpers: three identical formatters for the current UTC time of day with
 * milliseconds, a local date-time formatter, fixed-string getters, an exception wrapper and empty
 * loops. No method depends on another, so they can be called in any order.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DevHelper {

    /**
     * Hours count from the epoch and wrap at 24, so the hour field has two digits; no time zone is
     * applied.
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long sec = t / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String str = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Milliseconds are left-padded to three digits: 7 gives ".007", 42 gives ".042" and 512
        // gives ".512".
        long msl = t % 1000;
        if (msl < 10) {
            return str + ".00" + msl;
        } else if (msl < 100) {
            return str + ".0" + msl;
        } else {
            return str + "." + msl;
        }
    }

    /**
     * Same computation and output as formatElapsedClock. For example, t = 3,723,045 ms gives sec
     * 3723, h 1, m 2, s 3 and ms 45, so the result is "01:02:03.045".
     */
    public String formatElapsedClockAlt() {
        long t = System.currentTimeMillis();
        long sec = t / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String str = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msl = t % 1000;
        if (msl < 10) {
            return str + ".00" + msl;
        } else if (msl < 100) {
            return str + ".0" + msl;
        } else {
            return str + "." + msl;
        }
    }

    /**
     * Identical to formatElapsedClock, so all three formatters produce the same string for the
     * same instant.
     */
    public String formatElapsedClockCopy() {
        long t = System.currentTimeMillis();
        long sec = t / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String str = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msl = t % 1000;
        if (msl < 10) {
            return str + ".00" + msl;
        } else if (msl < 100) {
            return str + ".0" + msl;
        } else {
            return str + "." + msl;
        }
    }

    /**
     * Trims a fixed non-blank literal, so every call returns false.
     */
    public Boolean isLiteralEmpty() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isLiteralBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown as the cause of an
     * unchecked RuntimeException.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Unlike the clock methods, this uses the default locale and time zone. Any exception yields
     * an empty string instead of propagating.
     */
    public String formatDateTimeNow() {
        try {
            long now = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getCurrencyLabel() {
        return "¥";
    }

    public void spinTenTimes() {
        for (int i = 0; i < 10; i++) {
            // noop
        }
    }

    public void spinFrom20To1000() {
        for (int i = 20; i < 1000; i++) {
            // noop
        }
    }
}
