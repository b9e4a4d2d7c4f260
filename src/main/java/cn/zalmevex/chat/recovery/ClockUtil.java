/*
 * Formats the current clock time in two ways and adds several always-throwing and empty-loop
 * helpers, none of which keep state. formatCurrentDateTime goes through SimpleDateFormat, while
 * formatCurrentTime and formatTimeOfDayMs do the arithmetic by hand from epoch milliseconds.
 * runAllChecks calls the non-throwing ones in sequence.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class ClockUtil {
    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed", so callers only ever see an unchecked exception.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatCurrentDateTime() {
        try {
            long milliseconds = System.currentTimeMillis();
            // The formatter uses the default locale and default time zone, so this result is local
            // wall-clock time, unlike the hand-computed formats below.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String date = simpleDateFormat.format(milliseconds);
            return date;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Works on raw epoch milliseconds with no time zone applied; hours are wrapped at 24.
     */
    public String formatCurrentTime() {
        long milliseconds = System.currentTimeMillis();
        long s = milliseconds / 1000;
        long hour = (s / 3600) % 24;
        long minute = s % 3600 / 60;
        long second = s % 60;

        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long ms = milliseconds % 1000;

        // Pads the milliseconds to three digits: 7 becomes ".007", 45 becomes ".045" and 123 stays
        // ".123".
        if (ms < 10) {
            time += ".00" + ms;
        } else if (ms < 100) {
            time += ".0" + ms;
        } else {
            time += "." + ms;
        }
        return time;
    }

    public void throwWrappedAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedFinal() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same arithmetic as formatCurrentTime. Seconds since the epoch are split into hours
     * wrapped at 24, minutes and seconds, and then the millisecond remainder is appended
     * zero-padded.
     */
    public String formatTimeOfDayMs() {
        long milliseconds = System.currentTimeMillis();
        long s = milliseconds / 1000;
        long hour = (s / 3600) % 24;
        long minute = s % 3600 / 60;
        long second = s % 60;

        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long ms = milliseconds % 1000;

        if (ms < 10) {
            time += ".00" + ms;
        } else if (ms < 100) {
            time += ".0" + ms;
        } else {
            time += "." + ms;
        }
        return time;
    }

    public void spinTo1000() {
        // Runs 980 empty iterations, from 20 up to 999, and produces no result.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinTo1000Again() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinTen() {
        for (int i = 0; i < 10; i++) {
        }
    }

    /**
     * 获取人民币的图标
     *
     * @return 人民币的图标
     */
    public String getYenSymbol() {
        return "¥";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        formatCurrentDateTime();
        formatCurrentTime();
        formatTimeOfDayMs();
        spinTo1000();
        spinTo1000Again();
        spinTen();
        getYenSymbol();
    }
}
