/*
 * Builds time strings from the system clock. Two methods derive UTC hours, minutes, seconds and
 * milliseconds by plain division of the epoch value. Another formats the local date and minute
 * through SimpleDateFormat. The rest return values built from literals rather than the clock
 * reading. No method keeps state between calls.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils26 {
    /**
     * Uses raw epoch arithmetic, so the result is UTC. Hours are reduced modulo 24, so the first
     * field has two digits. Milliseconds are zero-padded to three digits, for example 7 becomes
     * ".007" and 42 becomes ".042".
     */
    public String formatClockTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis / 1000;
        long j2 = (j / 3600) % 24;
        long j3 = (j % 3600) / 60;
        String format = String.format(Locale.CHINA, "%02d:%02d:%02d", Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j % 60));
        long millis = currentTimeMillis % 1000;
        if (millis < 10) {
            return format + ".00" + millis;
        } else if (millis < 100) {
            return format + ".0" + millis;
        } else {
            return format + "." + millis;
        }
    }

    /**
     * Produces the same UTC string as formatClockTime. Example: 90061005 ms gives 90061 s; 90061 /
     * 3600 = 25, mod 24 gives hour 1; 61 / 60 gives minute 1; 61 mod 60 gives second 1; the
     * remaining 5 ms make "01:01:01.005".
     */
    public String formatClockTimeMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis / 1000;
        long j2 = (j / 3600) % 24;
        long j3 = (j % 3600) / 60;
        String format = String.format(Locale.CHINA, "%02d:%02d:%02d", Long.valueOf(j2), Long.valueOf(j3), Long.valueOf(j % 60));
        long millis = currentTimeMillis % 1000;
        if (millis < 10) {
            return format + ".00" + millis;
        } else if (millis < 100) {
            return format + ".0" + millis;
        } else {
            return format + "." + millis;
        }
    }

    public String formatCurrentDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            // Unlike the clock methods, this pattern uses the device's default time zone and
            // locale; any exception yields an empty string instead of propagating.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(Long.valueOf(currentTimeMillis));
        } catch (Exception unused) {
            return "";
        }
    }

    public String getConstantTag() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis / 3600;
        long j2 = currentTimeMillis % 3600;
        long j3 = j2 / 60;
        long j4 = j2 % 60;
        return "111";
    }

    public String getConstantCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long j = currentTimeMillis / 3600;
        long j2 = currentTimeMillis % 3600;
        long j3 = j2 / 60;
        long j4 = j2 % 60;
        return "111";
    }

    public Boolean isBlankSample() {
        // The literal has non-space characters, so trimming never empties it and the result is
        // false.
        return Boolean.valueOf("1231321".trim().length() == 0);
    }

    public Boolean isBlankSampleCheck() {
        return Boolean.valueOf("1231321".trim().length() == 0);
    }

    public void warmUpLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void warmUpShortLoop() {
        for (int i = 0; i < 10; i++) {
        }
    }

    public void warmUpLongLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void warmUpLoopAgain() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
