/*
 * Activity that, in onCreate, sets its layout, runs StatusRunner's checks and then its own
 * sequence on the main thread. The sequence multiplies a fixed range, tests a fixed literal for
 * blankness and returns a clock literal and a currency character. It also counts through a loop,
 * reads three constant flags and calls one method that always throws, which is caught where it is
 * called. There are no fields, so the calls share nothing.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusRunner;

public class C2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required first step; Android throws SuperNotCalledException if it is missing.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_c2);
        // If StatusRunner's checks throw, onCreate ends here and this class's sequence never runs.
        new StatusRunner().runAllChecks();
        runAllChecks();
    }

    /**
     * throwFailure is third, after computeProduct and isTextBlank; its RuntimeException is caught
     * here, so the later calls still run and nothing leaves onCreate.
     */
    public void runAllChecks() {
        computeProduct();
        isTextBlank();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        clockLabel();
        spinWait();
        isActive();
        currencySymbol();
        isEnabled();
        isAvailable();
    }

    /**
     * Constant flag; isEnabled and isAvailable return the same value.
     */
    public Boolean isActive() {
        return false;
    }

    public Boolean isEnabled() {
        return false;
    }

    public Boolean isAvailable() {
        return false;
    }

    /**
     * Returns the ¥ character on every call.
     */
    public String currencySymbol() {
        String currencyConfigValue = "¥";
        return currencyConfigValue;

    }

    /**
     * Trimming cannot empty this literal, so the result is false.
     */
    public Boolean isTextBlank() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * Returns the literal in unitLabel regardless of the clock value.
     */
    public String clockLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    /**
     * Multiplies 10 through 29 in int; the product overflows, so the result wraps modulo 2^32.
     */
    public int computeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }

    /**
     * Counts idx from 20 to 999 with an empty body.
     */
    public void spinWait() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so the call never
     * completes normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
