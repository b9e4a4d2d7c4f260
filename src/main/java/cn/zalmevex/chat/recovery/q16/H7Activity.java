/*
 * An Android activity whose onCreate inflates its layout, runs a TimeHelper10's runAllChecks and
 * then its own. Its runAllChecks calls nine local methods and discards the results. Four of them
 * format the current epoch time as HH:mm:ss.SSS, three return the same currency sign, and
 * isEnabled returns false. throwFailure always throws, and runAllChecks catches it. No fields
 * exist, so every method depends only on the clock or on constants.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper10;

import java.util.Locale;

public class H7Activity extends Activity {
    /**
     * Wraps a checked Exception in a RuntimeException so it can leave a method that has no throws
     * clause; the message "Failed" sits on the cause.
     */
    public void throwFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * throwFailure runs first and never returns normally; its exception is caught here, so the
     * eight calls after it are still reached.
     */
    public void runAllChecks() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getCurrencyLabel();
        formatElapsedTime();
        isEnabled();
        getCurrencyUnit();
        formatWallClock();
        formatCurrentTime();
        formatClockTime();
        getCurrencySymbol();
    }

    /**
     * Splits epoch time into h:m:s.ms. Hours are reduced modulo 24, so the hour field is the UTC
     * hour of the day. Example: 3723045 ms gives seconds 3723 and millis 45, so "01:02:03.045".
     */
    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        // Locale.CHINA is given explicitly so the digits don't depend on the device locale; the
        // epoch count is UTC, so the fields ignore the device time zone.
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    public Boolean isEnabled() {
        return false;
    }

    public String getCurrencyLabel() { return "\u00a5"; }

    public String getCurrencyUnit() { return "\u00a5"; }

    public String getCurrencySymbol() { return "\u00a5"; }

    /**
     * Same steps as formatElapsedTime. Example: 90061005 ms gives seconds 90061 and millis 5;
     * 90061 / 3600 is 25, reduced to hour 1, and the remaining 61 seconds give "01:01:01.005".
     */
    public String formatWallClock() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_h7);
        TimeHelper10 timeHelper = new TimeHelper10();
        // Runs before the activity's own checks; if it throws, the runAllChecks call below never
        // runs and onCreate ends with that exception.
        timeHelper.runAllChecks();
        runAllChecks();
    }

    public String formatCurrentTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }
}
