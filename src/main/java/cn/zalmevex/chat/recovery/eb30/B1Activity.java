/*
 * Sets the screen's layout, runs RecoveryRunnerFive.runAllChecks, then calls nine local helpers.
 * Each helper formats the clock, returns a fixed value, runs an empty loop, or multiplies 10
 * through 29. None of them throws or keeps state. Every result is dropped, so runAllChecks has no
 * effect beyond the time it takes.
 */
package cn.zalmevex.chat.recovery.eb30;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerFive;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {

    /**
     * Formats with the default zone and locale. On any exception it returns an empty string
     * instead of propagating.
     */
    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getFixedCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long mi = (now % 3600) / 60;
        long s = (now % 3600) % 60;
        return "111";
    }

    /**
     * None of these calls throws, so all nine run in the order written.
     */
    public void runAllChecks() {  computeProductAlt();isVisible();isReady();formatElapsedTime();idleWait();isEnabled();formatDateTime();getFixedCode();computeProduct10To29();}

    public Boolean isReady() {
        return false;
    }

    public Boolean isVisible() {
        return false;
    }

    /**
     * Example: now = 3,723,045 ms gives "01:02:03.045". Hours are wrapped at 24.
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        // Two-digit zero padding for each field. Locale.CHINA fixes the digit style.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_eb30_activity_b1);
        // The runner finishes before this class's checks begin.
        new RecoveryRunnerFive().runAllChecks();
        runAllChecks();
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Multiplies 10 through 29 in int arithmetic. The product passes Integer.MAX_VALUE and wraps
     * modulo 2^32 without an exception.
     */
    public int computeProduct10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Same loop as computeProduct10To29, so both return the same wrapped value.
     */
    public int computeProductAlt() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void idleWait() {
        // The loop body is empty. i runs from 20 to 999, which is 980 passes.
        for (int i = 20; i < 1000; i++) {
        }
    }

}
