/*
 * Sets its layout, calls a helper from another class, then runs runAllDemos, which calls sample
 * methods in sequence and discards their results. One sample, throwWrapped, always throws and is
 * caught inside runAllDemos. Three others each read the current time and format it as a wrapped
 * hours:minutes:seconds.millis string. The rest return fixed flags or strings or run an empty
 * loop.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtil2;

import java.util.Locale;

public class D3Activity extends Activity {

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Returns false because "1231321" trims to seven characters, not zero.
     */
    public Boolean isBlankSample() {
        String sSample = "1231321";
        return sSample.trim().length() == 0;
    }

    /**
     * Formats epoch milliseconds as hours:minutes:seconds.millis. Hours are wrapped at 24. Example:
     * t = 3723045 gives "01:02:03.045".
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // Dividing by 3600 and then taking % 24 keeps only the hour of the day. For example, s =
        // 90061 gives 25 hours, which wraps to 1, with 1 minute and 1 second.
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long millis = t % 1000;
        // These branches zero-pad the millisecond remainder, 0 to 999, to three digits; for
        // example, 8 becomes ".008".
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    public Boolean isDisabledB() {
        return false;
    }

    /**
     * Only isDisabledB and waitLoop run before throwWrapped, which always throws. Its exception is
     * caught here, so the calls after it still run.
     */
    public void runAllDemos() {
        isDisabledB();
        waitLoop();
        try {
            throwWrapped();
        } catch (RuntimeException ex) {
            // throwWrapped always throws; continue with the remaining samples.
        }
        formatElapsedClockB();
        placeholderCode();
        formatElapsedClockC();
        isDisabled();
        isBlankSample();
        formatElapsedClock();
    }

    /**
     * Wraps a checked Exception in a RuntimeException and keeps it as the cause, so the method
     * needs no throws clause.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same as formatElapsedClock, but it reads the clock again, so its result can differ from a
     * call made a moment earlier.
     */
    public String formatElapsedClockB() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long millis = t % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    public String placeholderCode() {
        long time = System.currentTimeMillis();
        final long hour= time / 3600;
        final long minute = time % 3600 / 60;
        final long second = time % 3600 % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_d3);
        // Runs and returns before runAllDemos, with both on the thread that calls onCreate.
        new TimeUtil2().idleLoop();
        runAllDemos();
    }

    public String formatElapsedClockC() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long millis = t % 1000;
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    public void waitLoop() {
        for (int counter = 20; counter < 1000; counter++) {
        }
    }
}
