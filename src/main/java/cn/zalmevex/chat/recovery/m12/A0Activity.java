/*
 * Android activity whose onCreate sets its layout, runs a RecoveryProbeTwo's checks and then its
 * own runChecks. runChecks calls this class's helpers in a fixed order and discards their results.
 * The helpers return constants, format the current UTC clock time, spin an empty loop, or throw
 * one exception that runChecks catches. The class has no fields, so no state passes between calls.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryProbeTwo;

import java.util.Locale;

public class A0Activity extends Activity {

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getFixedCode() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        // Returns "111" whatever the clock reads; getFixedCodeAlt below behaves the same way.
        return "111";
    }

    public Boolean isDisabled() {
        return false;
    }

    public String getFixedCodeAlt() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        return "111";
    }

    /**
     * Results are discarded; throwTestError always throws, and its exception is caught here, so
     * getFixedCode and isDisabled after it still run.
     */
    public void runChecks() {
        getFixedCodeAlt();
        idleLoop();
        isBlankPlaceholder();
        getCurrencySymbol();
        formatClockTime();
        isDisabledAlt();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getFixedCode();
        isDisabled();
    }

    public Boolean isBlankPlaceholder() {
        return "1231321".trim().isEmpty();
    }

    /**
     * Hours count from the epoch in UTC and wrap at 24. Example: n = 3_723_045 gives
     * "01:02:03.045".
     */
    public String formatClockTime() {
        long n = System.currentTimeMillis();
        long totalSec = n / 1_000L;

        // totalSec / 3_600 counts whole hours since the epoch, and % 24 keeps the hour in 0 to 23.
        long h = (totalSec / 3_600L) % 24;
        long m = (totalSec % 3_600L) / 60L;
        long s = (totalSec % 3_600L) % 60L;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // The branches pad milliseconds to three digits: 7 gives ".007", 58 gives ".058", 912
        // gives ".912".
        long msPart = n % 1_000L;

        if (msPart < 10) {

            base += ".00" + msPart;

        } else if (msPart < 100) {
            base += ".0" + msPart;
        } else {
            base += "." + msPart;
        }
        return base;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_a0);
        new RecoveryProbeTwo().runChecks();
        runChecks();
    }

    public Boolean isDisabledAlt() {
        return false;
    }

    public void idleLoop() {
        // Runs 980 empty iterations, i from 20 to 999, with no other effect.
        for (int i = 20; i < 1000; i++) {}
    }

    public String getCurrencySymbol() {
        // Returns U+00A5, the yen sign.
        return "\u00a5";
    }

}
