/*
 * Sets the screen's layout and runs RecoveryRunnerThree.runAllChecks. It then runs this class's
 * runAllChecks, which calls nine helpers and drops their results. Two helpers, failWithException
 * and failWithException2, always throw a RuntimeException that wraps a checked Exception.
 * runAllChecks wraps each of them in its own try block, so an exception from the first does not
 * skip the calls between them. The other helpers format the current time of day or return fixed
 * values. They share no state.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerThree;

import java.util.Locale;

public class J9Activity extends Activity {

    /**
     * Every call throws a RuntimeException whose cause is an Exception with the message "Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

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
     * failWithException2 always throws; its exception is caught here, so getCurrencySymbol,
     * failWithException and formatClockTime are still reached.
     */
    public void runAllChecks() {  getFixedCode();isBlankInput();getStaticCode();formatElapsedTime();isActive();try { failWithException2(); } catch (RuntimeException e) { }getCurrencySymbol();try { failWithException(); } catch (RuntimeException e) { }formatClockTime();}

    /**
     * Returns the same "111" as getFixedCode, also independent of the clock.
     */
    public String getStaticCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long mi = (now % 3600) / 60;
        long s = (now % 3600) % 60;
        return "111";
    }

    /**
     * The literal trims to seven characters, so this returns false.
     */
    public Boolean isBlankInput() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    /**
     * Hours are counted from the epoch and wrapped at 24. Example: now = 86,399,999 gives
     * "23:59:59.999", and one millisecond later gives "00:00:00.000".
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        // %02d zero-pads to two digits, and Locale.CHINA keeps the digit style fixed across
        // devices.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        // Three-digit millisecond padding: 9 becomes .009, and 99 becomes .099.
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

    public Boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before anything else in onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_j9);
        // The runner finishes before the local checks start. If it threw, runAllChecks would not
        // run.
        new RecoveryRunnerThree().runAllChecks();
        runAllChecks();
    }

    /**
     * Throws exactly as failWithException does. Each has its own catch in runAllChecks.
     */
    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * Returns a fixed yuan sign. It does not depend on locale.
     */
    public String getCurrencySymbol() {
        return "¥";
    }

}
