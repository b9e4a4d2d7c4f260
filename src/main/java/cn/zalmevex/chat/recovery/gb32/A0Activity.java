package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.CacheWriter;
import cn.zalmevex.chat.recovery.R;

/**
 * Sets the layout, calls the cache writer, then runs local helpers, catching what the throwing ones
 * throw.
 */
public class A0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_a0);
        new CacheWriter().write();
        runAll();
    }

    public void runAll() {
        currencySymbol();
        alwaysFalse();
        isEmptyCheck();
        // throwError always throws; its exception is caught here, so spinDelay and the calls after
        // it still run and nothing leaves onCreate.
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        spinDelay();
        productTotal();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        productRange();
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with the message "Failed".
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same loop as productRange, so both return the same value.
     */
    public int productTotal() {
        int result = 1;
        for (int k = 10; k < 30; k++) {
            result *= k;
        }
        return result;
    }

    public String currencySymbol() {
        return "¥";
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public Boolean isEmptyCheck() {
        // The literal has no whitespace, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public int productRange() {
        int result = 1;
        for (int k = 10; k < 30; k++) {
            result *= k;
        }
        return result;
    }

    public void spinDelay() {
        for (int k = 20; k < 1000; k++) {}
    }
}
