/*
 * Sets up the J9 screen, runs a RecoveryCheckFour's checks, and then runs its own sequence of
 * helper calls with every result discarded. Most helpers return constants or values derived from
 * the clock. throwTestError always throws and is caught inside runAllChecks. The class holds no
 * state, so the helpers do not influence each other.
 */
package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryCheckFour;

import java.util.Locale;

public class J9Activity extends Activity {

    public Boolean isFeatureOff() {
        return false;
    }

    /**
     * Wraps a checked "Failed" Exception in a RuntimeException. The only caller here,
     * runAllChecks, catches it.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: t = 3723045 gives "01:02:03.045". Hours since the epoch are wrapped at 24.
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // The UTC hour of day, because hours since the epoch are reduced modulo 24 without any
        // time zone.
        long hh = (s / 3600) % 24;
        long mm = (s % 3600) / 60;
        long ss = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        // The two checks pad ms to three digits, so 7 becomes ".007" and 45 becomes ".045".
        long ms = t % 1000;
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    /**
     * Calls run in order up to throwTestError, the last one, which always throws; its exception is
     * caught here. Every earlier result is discarded.
     */
    public void runAllChecks() {
        formatElapsedClock();
        productFrom10To29();
        isBlankLiteralPrimary();
        isBlankLiteralSecondary();
        isBlankLiteralTertiary();
        isBlankLiteralQuaternary();
        idleLoop();
        isFeatureOff();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
    }

    /**
     * This method and its three siblings have identical bodies, and each returns false because the
     * literal has no whitespace.
     */
    public Boolean isBlankLiteralPrimary() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    public Boolean isBlankLiteralSecondary() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    public Boolean isBlankLiteralTertiary() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is attached before either set of checks runs.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_j9);

        // f's checks finish before this activity's own checks.
        RecoveryCheckFour f = new RecoveryCheckFour();
        f.runAllChecks();

        runAllChecks();
    }

    public Boolean isBlankLiteralQuaternary() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    /**
     * The loop runs 980 times, for i from 20 to 999, with an empty body and no result.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * The product is kept in an int, so it wraps modulo 2^32 once it passes Integer.MAX_VALUE
     * partway through the loop.
     */
    public int productFrom10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }
}
