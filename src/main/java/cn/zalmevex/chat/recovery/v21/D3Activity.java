/*
 * An Android screen that sets its layout, calls runChecks on a RecoveryTask4 instance, and then
 * runs runAllChecks, which calls ten local methods in order and discards their results. Two
 * methods build the UTC time of day with milliseconds from the epoch clock. Others return
 * constants or an integer product. Three always throw, and runAllChecks catches each of them
 * separately, so a throwing call never stops the calls that follow it. The class has no fields, so
 * the calls share no state.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryTask4;

import java.util.Locale;

public class D3Activity extends Activity {

    /**
     * Hours are wrapped at 24. For example, millis 1005 gives totalSeconds 1 and remainder 5, so
     * the output is "00:00:01.005".
     */
    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        // No time zone is applied, so the hours are UTC, not the device's local hour.
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // Locale.CHINA only fixes the locale used by String.format; %02d pads each field to two
        // digits, so 5 minutes prints as "05".
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainderMs = millis % 1000;

        // Pads milliseconds to three digits: 9 becomes ".009", 10 becomes ".010", and 100 or more
        // is appended unchanged.
        if (remainderMs < 10) {
            return timeText + ".00" + remainderMs;
        } else if (remainderMs < 100) {
            return timeText + ".0" + remainderMs;
        }
        return timeText + "." + remainderMs;
    }

    /**
     * Every call wraps a checked "Failed" Exception in a RuntimeException and throws it;
     * throwFailure2 and throwFailure3 behave identically.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    public void runAllChecks() {
        isBlankSample();
        // throwFailure3 always throws; only isBlankSample runs before it, and its exception is
        // caught here, so the remaining seven calls still run.
        try {
            throwFailure3();
        } catch (RuntimeException e) {
            // Expected: throwFailure3 always throws.
        }
        // Each throwing call needs its own try block, because a single block would skip every call
        // after the first throw.
        try {
            throwFailure2();
        } catch (RuntimeException e) {
            // Expected: throwFailure2 always throws.
        }
        formatClockTime2();
        getCurrencySymbol();
        isDisabled();
        formatClockTime();
        computeProduct();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    /**
     * Returns the yen sign as a fixed string.
     */
    public String getCurrencySymbol() {
        String country = "¥";
        return country;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call before the view is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_d3);

        // RecoveryTask4.runChecks runs to completion before runAllChecks starts.
        RecoveryTask4 timer = new RecoveryTask4();
        timer.runChecks();

        runAllChecks();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same computation as formatClockTime: millis 61500 gives totalSeconds 61, so "00:01:01.500".
     */
    public String formatClockTime2() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainderMs = millis % 1000;

        if (remainderMs < 10) {
            return timeText + ".00" + remainderMs;
        } else if (remainderMs < 100) {
            return timeText + ".0" + remainderMs;
        }
        return timeText + "." + remainderMs;
    }

    /**
     * Always returns false.
     */
    public Boolean isDisabled() {
        var encryption = false;
        return encryption;
    }

    /**
     * Multiplying 10 through 29 overflows int, so the returned value is the low 32 bits of the
     * true product.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
