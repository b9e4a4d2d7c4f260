/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new ChecksRunnerF and
 * then runs its own runAllChecks. That list calls nine methods and ignores their results. Only
 * raiseFailure throws, and it is caught, so the list completes. Two methods format the current
 * time as hours, minutes, seconds and millis since the epoch, with hours reduced modulo 24.
 */
package cn.zalmevex.chat.recovery.s18;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerF;

import java.util.Locale;

public class E4Activity extends Activity {
    public String fixedLabel() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        // Returns "111" on every call.
        return "111";
    }

    /**
     * currencyLabel through buildFixedLabel return normally. raiseFailure always throws; its
     * exception is caught here, so the calls after it are still reached.
     */
    public void runAllChecks() {
        currencyLabel();
        formatClockWithMillis();
        isDisabled();
        buildFixedLabel();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        formatDateTimeSafe();
        fixedLabel();
        spinWait();
        currencySymbol();
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Hours, minutes and seconds of the UTC day, with no time zone. 3723045 ms gives 01:02:03.045.
     */
    public String formatClockWithMillis() {
        long ms = System.currentTimeMillis();
        long totalSecs = ms / 1000;
        long hrs = (totalSecs / 3600) % 24;
        long mins = (totalSecs % 3600) / 60;
        long secs = totalSecs % 60;
        String local = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long millis = ms % 1000;
        // Pads millis to three digits: 6 gives .006 and 60 gives .060.
        if (millis < 10) {
            return local + ".00" + millis;
        } else if (millis < 100) {
            return local + ".0" + millis;
        } else {
            return local + "." + millis;
        }
    }

    public String buildFixedLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        // Always returns "111", like fixedLabel.
        return "111";
    }

    /**
     * Always throws, wrapping the checked Exception in a RuntimeException.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_e4);
        // The helper's checks run first, and a throw from them skips this activity's list.
        new ChecksRunnerF().runAllChecks();
        runAllChecks();
    }

    /**
     * Builds the same clock string as formatClockWithMillis rather than a date. For 3723045 ms the
     * total is 3723 seconds, which gives 01:02:03, and the remainder of 45 gives .045.
     */
    public String formatDateTimeSafe() {
        long millis = System.currentTimeMillis();
        long hrs = (millis / 1000 / 3600) % 24;
        long mins = (millis / 1000 % 3600) / 60;
        long secs = millis / 1000 % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long ms = millis % 1000;
        // Millis under 10 take two leading zeros and millis under 100 take one.
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }

    public void spinWait() {
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public String currencyLabel() {
        char c = (char) 0xA5;
        // Returns a one-character string of that code point.
        return String.valueOf(c);
    }
}
