/*
 * Sets the screen's layout, runs RecoveryRunnerEight.runAllChecks, then runs nine local calls.
 * Three of those calls always throw a RuntimeException, and runAllChecks catches each in its own
 * try block. That keeps an exception from one from skipping the calls after it, and lets onCreate
 * complete. The other calls format the current UTC time of day, return a fixed yuan sign, or run
 * an empty loop. Results are dropped and nothing is stored.
 */
package cn.zalmevex.chat.recovery.eb30;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerEight;

import java.util.Locale;

public class E4Activity extends Activity {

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
     * Every call throws a RuntimeException whose cause is an Exception with the message "Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * failWithException comes first and always throws; its exception is caught here, as are those
     * of the other throwing calls, so all nine calls are reached.
     */
    public void runAllChecks() {  try { failWithException(); } catch (RuntimeException e) { }getCurrencyLabel();try { failWithException2(); } catch (RuntimeException e) { }isBlankInput();try { failWithException3(); } catch (RuntimeException e) { }formatNowTime();formatClockTime();getCurrencySymbol();idleWait();}

    /**
     * Throws like failWithException. It is caught separately in runAllChecks.
     */
    public void failWithException2() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    /**
     * The literal trims to seven characters, so this returns false.
     */
    public Boolean isBlankInput() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    /**
     * Third method with the same throw. Its own catch in runAllChecks lets formatNowTime and the
     * calls after it run.
     */
    public void failWithException3() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first in an Activity's onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_eb30_activity_e4);
        // The runner finishes before runAllChecks. Only the local helpers' exceptions are caught.
        new RecoveryRunnerEight().runAllChecks();
        runAllChecks();
    }

    public String formatNowTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        // Whole hours since the epoch, wrapped at 24, giving the UTC hour. Example: sec = 86,400
        // gives h = 0.
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        // Milliseconds are zero-padded to three digits, for example 50 becomes .050.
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
     * Returns the same yuan sign as getCurrencyLabel.
     */
    public String getCurrencySymbol() {
        return "¥";
    }

    public void idleWait() {
        // The loop body is empty. It makes 980 passes, for i from 20 to 999.
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Returns a fixed yuan sign that does not depend on locale.
     */
    public String getCurrencyLabel() {
        return "¥";
    }
}
