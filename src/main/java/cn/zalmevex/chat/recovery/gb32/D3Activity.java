/*
 * Runs local helpers after probe on a fresh NetworkProbe. throwFailure and throwWrapped always
 * throw and are each caught separately; every other helper returns a fixed value or, for
 * spinDelay, nothing.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.NetworkProbe;
import cn.zalmevex.chat.recovery.R;

/**
 * Sets the layout, calls the probe, then runs local helpers, catching what the throwing ones throw.
 */
public class D3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_d3);
        // If probe throws, runAll does not run.
        new NetworkProbe().probe();
        runAll();
    }

    public void runAll() {
        currencySymbol();
        isBlankCheck();
        spinDelay();
        fixedTag();
        fixedTagAlt();
        alwaysFalse();
        // throwFailure always throws; its exception is caught here, so throwWrapped and
        // isEmptyCheck after it still run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        // Kept apart from the previous try so that throwWrapped runs even though throwFailure has
        // thrown.
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        isEmptyCheck();
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException carries the checked Exception as its cause.
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankCheck() {
        // The literal is seven characters after trim, so this is false.
        return "1231321".trim().length() == 0;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinDelay() {
        // Runs 980 empty iterations, k from 20 to 999.
        for (int k = 20; k < 1000; k++) {}
    }

    public Boolean isEmptyCheck() {
        return "1231321".trim().length() == 0;
    }

    /**
     * fixedTagAlt and fixedTag are the same: both return "111" whatever the time.
     */
    public String fixedTagAlt() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        return "111";
    }

    public String fixedTag() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        return "111";
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public String currencySymbol() {
        // Returns the yen sign as a one-character string.
        return "¥";
    }
}
