/*
 * Inflates a layout in onCreate, runs a ClockHelper's checks, then runs this activity's own
 * runAllChecks. runAllChecks calls the two clock formatters, the three yen-sign getters, both spin
 * loops, isDisabled and raiseFailure once each, and discards every result. The formatters build
 * HH:mm:ss.SSS strings from the UTC epoch. No fields are kept, and each formatter reads the clock
 * itself, so two calls made back to back can give different strings.
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockHelper;

import java.util.Locale;

public class I8Activity extends Activity {

    /**
     * Always returns false, boxed to Boolean; runAllChecks ignores the value.
     */
    public Boolean isDisabled() {
        return false;
    }

    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so it needs no throws
     * clause; callers must catch RuntimeException to continue past it.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Formats the current epoch time as HH:mm:ss.SSS with no time-zone offset. Hours count from the
     * epoch and wrap at 24, so they have two digits.
     */
    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // remainMillis is 0 to 999, so the three branches pad every case to three digits: 7 gives
        // ".007" and 123 gives ".123".
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    /**
     * Calls run in the order written. raiseFailure is the only one that throws, and its catch lets
     * spinWait still run afterward.
     */
    public void runAllChecks() {
        formatClockTime();
        currencySymbolAlt();
        currencySymbol();
        formatClockMillis();
        spinWaitShort();
        currencySymbolBackup();
        isDisabled();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        spinWait();
    }

    /**
     * Same steps as formatClockTime. With millis 90061005 (1 day, 1 h, 1 min, 1 s, 5 ms), % 24
     * drops the day and the result is "01:01:01.005".
     */
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, as Activity requires.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_i8);

        // The helper's checks finish before this activity's runAllChecks starts, and both run
        // during creation.
        ClockHelper clockHelper = new ClockHelper();
        clockHelper.runAllChecks();

        runAllChecks();
    }

    @SuppressWarnings("unused")
    public void spinWait() {
        // Runs 980 empty iterations (i from 20 to 999) with no side effect.
        for (int i = 20; i < 1000; i++) {
        }
    }

    @SuppressWarnings("unused")
    public String currencySymbol() {
        // Returns the constant yen sign.
        return "¥";
    }

    @SuppressWarnings("unused")
    public String currencySymbolAlt() {
        // Returns the same constant as currencySymbol.
        return "¥";
    }

    @SuppressWarnings("unused")
    public void spinWaitShort() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    @SuppressWarnings("unused")
    public String currencySymbolBackup() {
        // Returns the same constant as currencySymbol.
        return "¥";
    }

}
