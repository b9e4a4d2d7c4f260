/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new ChecksRunnerA2 and
 * then runs its own runAllChecks, a fixed sequence of small methods whose return values are
 * ignored. The two failure methods always throw a RuntimeException that wraps a checked Exception.
 * runAllChecks catches each one, so the sequence still runs to the end. No fields are shared: each
 * method reads the clock or a literal on its own.
 */
package cn.zalmevex.chat.recovery.rb43;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerA2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {
    /**
     * Always throws. The checked Exception is wrapped in a RuntimeException, so callers need not
     * declare it, but they must catch RuntimeException to carry on.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Formats hours:minutes:seconds.millis of the UTC day with no time zone applied. Hours are
     * wrapped at 24. Example: 3723045 ms gives 01:02:03.045.
     */
    public String formatClockWithMillis() {
        long ms = System.currentTimeMillis();
        long totalSecs = ms / 1000;
        long hrs = (totalSecs / 3600) % 24;
        long mins = (totalSecs % 3600) / 60;
        long secs = totalSecs % 60;
        String local = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long millis = ms % 1000;
        // Pads the millisecond part to three digits: 7 gives .007, 45 gives .045 and 312 gives
        // .312.
        if (millis < 10) {
            return local + ".00" + millis;
        } else if (millis < 100) {
            return local + ".0" + millis;
        } else {
            return local + "." + millis;
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * raiseFailure always throws; its RuntimeException is caught here, so the later calls still
     * run.
     */
    public void runAllChecks() {
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        spinWait();
        isBlankLiteral();
        formatDateTime();
        formatDateTimeSafe();
        isLiteralEmpty();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isDisabled();
        formatClockWithMillis();
    }

    public Boolean isBlankLiteral() {
        String text = "1231321";
        // Always false, because the literal holds digits and trim leaves all seven characters.
        return text.trim().length() == 0;
    }

    public String formatDateTime() {
        try {
            long millis = System.currentTimeMillis();
            // SimpleDateFormat uses the device's default time zone and locale, and format accepts
            // the boxed millis as a Number. Any exception yields an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDateTimeSafe() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_rb43_activity_j9);
        // The helper's checks run before this activity's own. If the helper throws, runAllChecks
        // here is never reached.
        new ChecksRunnerA2().runAllChecks();
        runAllChecks();
    }

    public Boolean isLiteralEmpty() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public void spinWait() {
        // Runs 980 empty iterations, from 20 up to 999.
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }
}
