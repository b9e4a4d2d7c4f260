/*
 * Sets up the E4 screen, runs a RecoveryCheckNine's checks, and then runs its own chain of helper
 * calls whose results are discarded. throwTestError always raises a RuntimeException, and
 * runAllChecks catches it so the remaining calls execute. The three idle loops share one body, and
 * so do the two date formatters. The class has no fields, so only the clock links one call's
 * result to another's.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryCheckNine;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {

    /**
     * Example: t = 3723045 gives "01:02:03.045". Hours are wrapped at 24. Locale.CHINA keeps the
     * digits ASCII.
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // The UTC hour of day, because hours since the epoch are taken modulo 24 with no time
        // zone.
        long hh = (s / 3600) % 24;
        long mm = (s % 3600) / 60;
        long ss = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        // Padding keeps three millisecond digits, e.g. 7 becomes ".007" and 45 becomes ".045".
        long ms = t % 1000;
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    /**
     * Formats epoch milliseconds in the default locale and time zone, e.g. 2000-01-31 09:05. Any
     * exception becomes "".
     */
    public String currentDateTimeText() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same body as currentDateTimeText. It is called first in runAllChecks and currentDateTimeText
     * last, so a minute boundary between them makes their results differ.
     */
    public String currentDateTimeAlt() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * throwTestError is the fifth call and always throws; its exception is caught here, so
     * placeholderCode, idleLoop, formatElapsedClock and currentDateTimeText are still reached.
     */
    public void runAllChecks() {
        currentDateTimeAlt();
        idleLoopB();
        idleLoopAlt();
        isBlankLiteral();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        placeholderCode();
        idleLoop();
        formatElapsedClock();
        currentDateTimeText();
    }

    /**
     * Always false, since the literal has seven non-whitespace characters.
     */
    public Boolean isBlankLiteral() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    /**
     * Wraps a checked "Failed" Exception in a RuntimeException. Without the catch in runAllChecks,
     * it would propagate out of onCreate.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is attached before either set of checks runs.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_e4);

        // g's checks finish before this activity's own checks.
        RecoveryCheckNine g = new RecoveryCheckNine();
        g.runAllChecks();

        runAllChecks();
    }

    /**
     * Returns "111" regardless of the clock.
     */
    public String placeholderCode() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    /**
     * This method, idleLoopAlt and idleLoopB each make 980 empty passes, for i from 20 to 999.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void idleLoopAlt() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void idleLoopB() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
