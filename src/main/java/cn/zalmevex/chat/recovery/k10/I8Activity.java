/*
 * Activity that sets its layout, runs a RecoveryRunnerD, then calls runAll, which invokes each
 * helper once and ignores what they return. The helpers return the yen sign, a fixed status string
 * or the UTC time of day. Others run an empty loop, or throw unchecked exceptions that runAll
 * catches.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerD;

import java.util.Locale;

public class I8Activity extends Activity {
    /**
     * Returns U+00A5, the yen sign. currencyText, currencyLabel and currencySymbol return the same
     * one-character string.
     */
    public String currencySign() {
        return "\u00A5";
    }

    public String describeStatus() {
        long now = System.currentTimeMillis();
        long second = now / 3600;
        long h2 = now % 3600;
        long m = h2 / 60;
        long s = h2 % 60;
        return "111";
    }

    public String currencyText() {
        return "\u00A5";
    }

    /**
     * Counts i from 20 to 999 with an empty body, 980 iterations, and has no other effect.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public String currencyLabel() {
        return "\u00A5";
    }

    public String currencySymbol() {
        return "\u00A5";
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with the message Failed;
     * throwError behaves the same.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatElapsedClock() {
        long now = System.currentTimeMillis();
        // Whole seconds since the epoch. h below is reduced modulo 24.
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Milliseconds are zero-padded by hand to three digits: 7 gives .007, 45 gives .045, 123
        // gives .123.
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    /**
     * Both throwing helpers sit in their own try blocks, so a throw from one does not skip the
     * calls after it.
     */
    public void runAll() {
        currencyLabel();
        currencyText();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        currencySign();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        describeStatus();
        formatElapsedClock();
        currencySymbol();
        idleLoop();

    }

    /**
     * Calls super.onCreate first, as Android requires, before setting the layout and running the
     * runner and runAll.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_i8);
        RecoveryRunnerD recoveryRunner = new RecoveryRunnerD();
        recoveryRunner.runAll();
        this.runAll();
    }
}
