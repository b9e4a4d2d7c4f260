/*
 * An Activity whose onCreate sets its layout, calls runChecks on a new ClockHelper6 and then the
 * local runChecks. Four local methods (throwError, raiseFailure, abortWithError and forceFailure)
 * each wrap a checked Exception in a RuntimeException and always throw. runChecks calls each of
 * them inside its own try block, so one failure does not skip the calls after it. The remaining
 * helpers return a constant false or "111".
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockHelper6;
import cn.zalmevex.chat.recovery.R;

public class E4Activity extends Activity {

    /**
     * Always returns a boxed false.
     */
    public Boolean isDisabled() {
        Boolean b = false;
        return b;
    }
    /**
     * Trims a fixed non-empty literal, so the result is always false.
     */
    public Boolean isBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    /**
     * Always throws a RuntimeException with a checked Exception "Failed" as its cause.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Same body as throwError; it always throws.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * raiseFailure always throws and it comes first; its exception is caught here, so the later
     * calls still run and nothing leaves onCreate.
     */
    public void runChecks() {
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        getStatusText();
        isTextBlank();
        // Each throwing call has its own try block; with a single shared block, the first throw
        // would skip every call between it and the catch.
        try {
            abortWithError();
        } catch (RuntimeException e) {
            // Expected: abortWithError always throws.
        }
        isSkipped();
        try {
            forceFailure();
        } catch (RuntimeException e) {
            // Expected: forceFailure always throws.
        }
        isDisabled();
        isBlank();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
    }
    public Boolean isTextBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    /**
     * Always returns "111"; the clock reading does not change it.
     */
    public String getStatusText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate is required by the Activity lifecycle and runs first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_e4);
        ClockHelper6 obj = new ClockHelper6();
        obj.runChecks();
        runChecks();
    }
    /**
     * Always throws, like throwError.
     */
    public void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Always returns a boxed false.
     */
    public Boolean isSkipped() {
        Boolean b = false;
        return b;
    }
    /**
     * Always throws, like throwError.
     */
    public void forceFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
