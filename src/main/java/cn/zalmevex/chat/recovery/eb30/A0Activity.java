/*
 * Sets the screen's layout, runs RecoveryRunnerFour.runAllChecks, and then runs this class's nine
 * checks. The checks format the current UTC time of day, return fixed flags and currency signs,
 * multiply the integers 10 to 29 in int arithmetic, and finally call failWithException. That last
 * call is caught so onCreate completes. Results are dropped and no state is shared, so the only
 * ordering that matters is the runner before the local checks.
 */
package cn.zalmevex.chat.recovery.eb30;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerFour;

import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * Example: now = 3,723,045 ms gives "01:02:03.045". Hours are wrapped at 24.
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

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

    /**
     * Every call throws a RuntimeException wrapping an Exception with the message "Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public Boolean isReady() {
        return false;
    }

    /**
     * failWithException comes last, so every earlier call completes first; its exception is caught
     * here and does not propagate out of onCreate.
     */
    public void runAllChecks() {  isReady();getCurrencyLabel();getCurrencySymbol();formatElapsedTime();formatNowTime();isEnabled();formatClockTime();computeProduct10To29();try { failWithException(); } catch (RuntimeException e) { }}

    /**
     * Multiplies 10 through 29 in order. Example: after i = 13 the result is 10·11·12·13 = 17,160.
     */
    public int computeProduct10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            // int multiplication wraps silently modulo 2^32 once the product passes
            // Integer.MAX_VALUE, which happens within the first ten factors. The returned value is
            // the wrapped one, and no exception is thrown.
            result *= i;
        }
        return result;
    }

    /**
     * Returns the same yuan sign as getCurrencyLabel.
     */
    public String getCurrencySymbol() {
        return "¥";
    }

    public String getCurrencyLabel() {
        return "¥";
    }

    /**
     * Same steps as formatClockTime, so two calls in the same millisecond give equal strings.
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        // Pads the millisecond part to three digits, for example 3 becomes .003.
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

    public String formatNowTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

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
        // super.onCreate must run first in any Activity onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_eb30_activity_a0);
        // The runner completes before runAllChecks. An exception from it would stop onCreate
        // there.
        new RecoveryRunnerFour().runAllChecks();
        runAllChecks();
    }

    public Boolean isEnabled() {
        return false;
    }

}
