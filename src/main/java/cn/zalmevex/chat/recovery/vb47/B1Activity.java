/*
 * Sets the b1 layout on creation, calls runAllChecks on a new TimeFormatter, then runs this
 * class's own runAllChecks over its helpers. The helpers return fixed values, spin an empty loop
 * or throw. runAllChecks catches both throwing helpers, so the sequence reaches getCurrencySymbol
 * at the end.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter;

public class B1Activity extends Activity {

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Throws a RuntimeException wrapping Exception("Failed"); the wrapper's message becomes
     * "java.lang.Exception: Failed".
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failWithException always throws; its exception is caught here, so failWithError and every
     * call after it are still reached.
     */
    public void runAllChecks() {
        isAvailable();
        isActive();
        hasFeature();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        getCurrencyCode();
        getStatusCode();
        spinWait();
        getCurrencySymbol();
    }

    public Boolean isActive() {
        return false;
    }

    /**
     * Always false, because trimming the seven-character literal leaves it non-empty.
     */
    public Boolean hasFeature() {
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_b1);
        // The TimeFormatter's runAllChecks is called before this activity's own, within onCreate.
        new TimeFormatter().runAllChecks();
        runAllChecks();
    }

    public String getCurrencyCode() {
        return "¥";
    }

    /**
     * Behaves exactly like failWithError: it throws an unchecked wrapper whose cause is
     * Exception("Failed").
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always returns the constant "111".
     */
    public String getStatusCode() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        return "111";
    }

    /**
     * Runs 980 empty iterations, i from 20 through 999.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public Boolean isAvailable() {
        return false;
    }
}
