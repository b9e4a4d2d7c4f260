/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then runs runAllDemos synchronously on the main thread. runAllDemos calls each of
 * the class's clock-formatting, constant-returning and range-product methods in a fixed order. No
 * method keeps fields, so the order matters only around the one call that always throws;
 * runAllDemos catches it so the remaining calls still run.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils26;

import java.util.Locale;

public class J9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come before the layout is set; Android throws if an Activity's
        // onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_j9);
        new TimeUtils26().warmUpShortLoop();
        // Runs on the main thread, so everything runAllDemos does delays the screen's first frame.
        runAllDemos();
    }

    /**
     * Formats the current UTC time as hours:minutes:seconds.millis. Hours count from the epoch and
     * are reduced modulo 24. Example: 3723045 ms gives s=3723, h=1, m=2, sec=3, ms=45, so the
     * result is "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        // Pads milliseconds to three digits: 7 gives ".007", 45 gives ".045" and 123 gives ".123".
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    public void runAllDemos() {
        placeholderLabel();
        statusLabel();
        multiplyRange();
        productOfRange();
        // throwRuntimeFailure always throws; its exception is caught here, so the calls below it
        // still execute and nothing leaves onCreate.
        try {
            throwRuntimeFailure();
        } catch (RuntimeException e) {
            // Expected: throwRuntimeFailure always throws.
        }
        rangeProduct();
        formatElapsedClock();
        statusPlaceholder();
        formatClockTime();
    }
    /**
     * Multiplies 10 through 29 in int arithmetic. The exact product exceeds the int range, so the
     * returned value is its low 32 bits, the same on every call.
     */
    public int multiplyRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    /**
     * Wraps a checked Exception in a RuntimeException that carries it as the cause. The method
     * never returns normally, and callers need no throws clause.
     */
    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Always returns "111"; the values derived from the clock do not affect the result.
     */
    public String placeholderLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long s = now % 3600;
        long m = s / 60;
        long sec = s % 60;
        return "111";
    }
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    /**
     * Uses the same arithmetic as formatClockTime. Whole seconds since the epoch are split into
     * hours mod 24, minutes and seconds, then the milliseconds are padded to three digits.
     */
    public String formatElapsedClock() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    public String statusLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long s = now % 3600;
        long m = s / 60;
        long sec = s % 60;
        return "111";
    }
    public String statusPlaceholder() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long s = now % 3600;
        long m = s / 60;
        long sec = s % 60;
        return "111";
    }
    public int rangeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
