/*
 * Sets up an Android activity whose onCreate shows its layout, calls runAll on a new RunnerEight,
 * then runs its own runAll. That runAll opens and closes with a caught call to a method that
 * always throws. In between it formats the current time three ways and spins four empty loops.
 * formatElapsedTime and formatClockTime share a body, as do throwFailure and throwFailureAgain.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RunnerEight;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {
    /**
     * Splits epoch milliseconds without a time zone, so the fields are UTC; 90,061,005 ms gives
     * 01:01:01.005.
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long ms = now % 1000;
        if (ms < 10) {
            return timeStr + ".00" + ms;
        }
        if (ms < 100) {
            return timeStr + ".0" + ms;
        }
        return timeStr + "." + ms;
    }

    /**
     * Identical to formatElapsedTime, so two calls can differ only by the time passing between
     * them.
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long ms = now % 1000;
        if (ms < 10) {
            return timeStr + ".00" + ms;
        }
        if (ms < 100) {
            return timeStr + ".0" + ms;
        }
        return timeStr + "." + ms;
    }

    /**
     * Never returns normally: the checked Exception "Failed" becomes the cause of the
     * RuntimeException it throws.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailureAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll() {
        // throwFailureAgain always throws; its exception is caught here, so the calls after this
        // line in runAll still run.
        try {
            throwFailureAgain();
        } catch (RuntimeException e) {
            // Expected: throwFailureAgain always throws.
        }
        formatDateTime();
        pauseBriefly();
        pauseLonger();
        pauseShort();
        pauseMedium();
        formatElapsedTime();
        formatClockTime();
        // Catching here keeps the exception from leaving runAll, so onCreate completes after this
        // final step.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    /**
     * Uses the default time zone with minute precision, and returns an empty string on any
     * exception.
     */
    public String formatDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long tamp = currentTimeMillis;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(tamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * super.onCreate must run first, as Android requires. RunnerEight's runAll returns before this
     * class's runAll begins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_d3);

        RunnerEight runnerEight= new RunnerEight();

        runnerEight.runAll();

        runAll();
    }

    /**
     * 980 empty passes, i from 20 to 999.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void pauseLonger() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void pauseShort() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void pauseMedium() {
        for (int i = 20; i < 1000; i++) {

        }
    }
}
