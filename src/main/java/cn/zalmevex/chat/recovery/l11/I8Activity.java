/*
 * An Activity whose onCreate sets its layout, calls runChecks on a new TaskHelper10 and then the
 * local runChecks. raiseFailure and throwError always throw a RuntimeException that wraps a
 * checked Exception. runChecks catches each of them separately, so the calls after each still run.
 * The other helpers return false, fixed text or ¥, compute the UTC time of day, or run an empty
 * loop.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskHelper10;

public class I8Activity extends Activity {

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
     * Works from raw epoch milliseconds, so the output is UTC with hours wrapped at 24. Example:
     * 3723045 ms gives "01:02:03.045".
     */
    public String getTimeWithMillis() {
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        long h = (s / 3600) % 24;
        long m = (s % 3600) / 60;
        long sec = s % 60;
        String base = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long msRem = ms % 1000;
        // Millis below 100 get leading zeros: 60 gives ".060", and 3 gives ".003".
        if (msRem < 10) return base + ".00" + msRem;
        if (msRem < 100) return base + ".0" + msRem;
        return base + "." + msRem;
    }
    /**
     * Always returns a boxed false.
     */
    public Boolean isDisabled() {
        Boolean b = false;
        return b;
    }
    public void runChecks() {
        isDisabled();
        getCurrencySymbol();
        isSkipped();
        getDummyText();
        // raiseFailure always throws; its exception is caught here, so isTextBlank, throwError,
        // getTimeWithMillis and spinLoop after it are still reached.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isTextBlank();
        // A try block separate from raiseFailure's, so isTextBlank between them is reached.
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        getTimeWithMillis();
        spinLoop();
    }
    /**
     * Always returns a boxed false.
     */
    public Boolean isSkipped() {
        Boolean b = false;
        return b;
    }
    /**
     * Always returns "111"; the clock values do not change it.
     */
    public String getDummyText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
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
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate is required by the Activity lifecycle and runs before the layout
        // is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_i8);
        TaskHelper10 obj = new TaskHelper10();
        obj.runChecks();
        runChecks();
    }
    /**
     * Trims a fixed non-empty literal, so the result is always false.
     */
    public Boolean isTextBlank() {
        String val = "1231321";
        return val.trim().length() == 0;
    }
    /**
     * Counts from 20 to 999 with an empty body.
     */
    public void spinLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    /**
     * Returns a fixed ¥ character.
     */
    public String getCurrencySymbol() {
        return "¥";
    }
}
