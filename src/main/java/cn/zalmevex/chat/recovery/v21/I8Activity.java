/*
 * An Android screen that sets its layout, calls runChecks on a RecoveryTask9 instance, and then
 * runs runAllChecks, which calls nine local methods in order and ignores their results. The calls
 * produce formatted local dates, a UTC clock string and fixed values. One method always throws,
 * and its throw is caught so the later calls still run. There are no fields, so the calls do not
 * depend on each other.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryTask9;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {

    /**
     * Always false, because the literal stays non-empty after trim.
     */
    public Boolean isBlankSample() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    /**
     * Uses the default locale and time zone; formatDateTime2 and formatDateTime3 are identical.
     * Any exception yields an empty string.
     */
    public String formatDateTime() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDateTime2() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAllChecks() {
        formatDateTime2();
        // throwFailure always throws; only formatDateTime2 runs before it, and its exception is
        // caught here, so the seven later calls still run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatClockTime();
        formatDateTime3();
        getCurrencySymbol();
        isBlankSample2();
        isBlankSample();
        formatDateTime();
        runIdleLoop();
    }

    /**
     * Hours count from the epoch and wrap at 24. For example, millis 7200009 gives "02:00:00.009".
     */
    public String formatClockTime() {
        // The arithmetic applies no time zone, so the hour is UTC and may differ from the local
        // hour shown by formatDateTime.
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // The remainder gives milliseconds 0 to 999 for non-negative clock values.
        long remainderMs = millis % 1000;

        // Pads to three digits: 9 becomes ".009", 10 becomes ".010".
        if (remainderMs < 10) {
            return timeText + ".00" + remainderMs;
        } else if (remainderMs < 100) {
            return timeText + ".0" + remainderMs;
        }
        return timeText + "." + remainderMs;
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatDateTime3() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_i8);

        // RecoveryTask9.runChecks finishes before runAllChecks begins.
        RecoveryTask9 timer = new RecoveryTask9();
        timer.runChecks();

        runAllChecks();
    }

    /**
     * Returns false for the same non-blank literal.
     */
    public Boolean isBlankSample2() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    /**
     * Loops 980 times with no effect.
     */
    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Returns the yen sign as a fixed string.
     */
    public String getCurrencySymbol() {
        String country = "¥";
        return country;
    }
}
