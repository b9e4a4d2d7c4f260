/*
 * Supplies constant checks, empty counting loops, an always-throwing method and three identical
 * formatters of the current time to the minute.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DebugUtils2 {
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isNotEnabled() {
        return false;
    }

    /**
     * The literal trims to seven characters, so this check and its two neighbours always return
     * false.
     */
    public Boolean isLiteralEmpty() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isTrimmedEmpty() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isLiteralBlank() {
        return "1231321".trim().length() == 0;
    }

    public void waitBusyLoopLong() {
        // Runs 980 empty iterations, 20 through 999; the short loop below runs 10.
        for (int i = 20; i < 1000; i ++) {

        }
    }

    public void waitBusyLoopShort() {
        for (int i = 0; i < 10; i ++) {

        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping the checked exception means callers need no throws clause; the method
            // always throws.
            throw new RuntimeException(e);
        }
    }

    public String formatNowMinutes() {
        try {
            long now = System.currentTimeMillis();
            // Uses the default time zone and locale; a new formatter per call avoids sharing a
            // SimpleDateFormat across threads.
            SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return f2.format(now);
        } catch (Exception e) {
            // Any failure yields an empty string instead of an exception.
            return "";
        }
    }

    public String formatCurrentMinute() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return f2.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatCurrentTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat f2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return f2.format(now);
        } catch (Exception e) {
            return "";
        }
    }
}
