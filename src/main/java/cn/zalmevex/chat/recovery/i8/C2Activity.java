/*
 * Sets up the C2 screen, runs a RecoveryCheckSeven's checks, and then runs its own chain of helper
 * calls whose results are discarded. throwTestError always raises a RuntimeException, and
 * runAllChecks catches it so the chain can continue. The three placeholder methods share one body,
 * each returning "111". No fields exist, so no call depends on an earlier one.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryCheckSeven;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {

    /**
     * Converts a checked "Failed" Exception into a RuntimeException. Any caller must catch it, or
     * it would escape onCreate.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns "111" regardless of the clock. placeholderCodeAlt and placeholderCodeB return the
     * same value.
     */
    public String placeholderCode() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    /**
     * throwTestError is the seventh call and always throws; its exception is caught here, so
     * placeholderCode and productFrom10To29 after it still run.
     */
    public void runAllChecks() {
        currencySymbol();
        placeholderCodeB();
        placeholderCodeAlt();
        isFeatureOff();
        currentDateTimeText();
        idleLoop();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        placeholderCode();
        productFrom10To29();
    }

    public String placeholderCodeAlt() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    public String placeholderCodeB() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    public Boolean isFeatureOff() {
        return false;
    }

    /**
     * Uses the default locale and time zone, e.g. 2000-01-31 09:05. The Long is read as epoch
     * milliseconds, and any exception yields "".
     */
    public String currentDateTimeText() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is in place before either set of checks runs.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_c2);

        // c's checks finish before this activity's own.
        RecoveryCheckSeven c = new RecoveryCheckSeven();
        c.runAllChecks();

        runAllChecks();
    }

    /**
     * The int product of 10 through 29 wraps modulo 2^32 once it exceeds Integer.MAX_VALUE.
     */
    public int productFrom10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    /**
     * U+00A5, the yen sign.
     */
    public String currencySymbol() {
        return "\u00A5";
    }

    /**
     * Empty loop of 980 passes, for i from 20 to 999.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
