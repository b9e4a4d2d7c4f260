/*
 * An Android screen that sets its layout, calls runChecks on a RecoveryTask6 instance, and then
 * runs runAllChecks, which calls ten local methods in order and discards their results. The
 * methods format the current time, return fixed booleans or a product, and three of them always
 * throw. runAllChecks catches each throw separately so that the later calls are still reached.
 * Without fields, the calls share no state and can be reordered, as long as every throwing call
 * keeps its own try block.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryTask6;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {

    /**
     * Formats with a four-digit year, month, day, and 24-hour hour and minute in the device's
     * default zone. Any exception gives an empty string.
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

    /**
     * Always false, because the literal is non-empty after trimming.
     */
    public Boolean isBlankSample() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    /**
     * Every call throws a RuntimeException that wraps a checked "Failed" Exception; throwFailure2
     * and throwFailure3 are the same.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAllChecks() {
        runIdleLoop();
        // throwFailure2 always throws; only runIdleLoop runs first, and its exception is caught
        // here, so the seven later calls still run.
        try {
            throwFailure2();
        } catch (RuntimeException e) {
            // Expected: throwFailure2 always throws.
        }
        computeProduct();
        // Kept separate from the earlier try block so that computeProduct still runs between the
        // two throws.
        try {
            throwFailure3();
        } catch (RuntimeException e) {
            // Expected: throwFailure3 always throws.
        }
        isBlankSample2();
        formatClockTime();
        formatDateTime();
        isBlankSample();
        // As the last call it needs no following work, but the catch stops the exception from
        // leaving onCreate.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_f5);

        // RecoveryTask6.runChecks finishes before runAllChecks runs.
        RecoveryTask6 timer = new RecoveryTask6();
        timer.runChecks();

        runAllChecks();
    }

    /**
     * Returns false for the same reason as isBlankSample.
     */
    public Boolean isBlankSample2() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    /**
     * Hours count from the epoch and are wrapped at 24. For example, millis 3723004 gives
     * "01:02:03.004".
     */
    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        // Integer division drops the milliseconds here; they come back through millis % 1000
        // below. No time zone is applied, so the result is UTC.
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainderMs = millis % 1000;

        // Pads to three digits: 4 gives ".004", 56 gives ".056".
        if (remainderMs < 10) {
            return timeText + ".00" + remainderMs;
        } else if (remainderMs < 100) {
            return timeText + ".0" + remainderMs;
        }
        return timeText + "." + remainderMs;
    }

    /**
     * Loops 980 times over an empty body.
     */
    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * The product of 10 through 29 overflows int, so the low 32 bits are returned.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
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
}
