/*
 * Activity that inflates its layout, runs RunnerSeven.runAll, then its own runAll. runAll formats
 * the date, computes a wrapped int product, and swallows the RuntimeException from
 * failWithException. It then calls three getters that each return "111" and three false flags. The
 * class has no fields, so the calls share nothing but the system clock.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RunnerSeven;

public class C2Activity extends Activity {

    /**
     * Always returns "111".
     */
    public String getStaticCode() {
        long secs = System.currentTimeMillis();
        long h = secs / 3600;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String code = "111";
        return code;
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Autoboxed false, so the result is never null.
     */
    public Boolean isReady() {
        return false;
    }

    public Boolean isActive() {
        return false;
    }

    /**
     * Uses yyyy-MM-dd HH:mm in the default time zone, and returns "" on any exception.
     */
    public String getDateTime() {
        try {
            long millis = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public String getFixedCode() {
        long secs = System.currentTimeMillis();
        long h = secs / 3600;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String code = "111";
        return code;
    }

    /**
     * Multiplies 10 through 29 in int. The product overflows and wraps, but it yields the same
     * value on each call.
     */
    public int computeFactorial() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    /**
     * getDateTime and computeFactorial run first. failWithException then always throws; its
     * exception is caught here, so the later calls still execute and onCreate ends normally.
     */
    public void runAll() {
        getDateTime();
        computeFactorial();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        getFixedLabel();
        isActive();
        isReady();
        getFixedCode();
        getStaticCode();
        isEnabled();
    }

    /**
     * Like getFixedCode and getStaticCode, it returns "111" regardless of the clock.
     */
    public String getFixedLabel() {
        long secs = System.currentTimeMillis();
        long h = secs / 3600;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String code = "111";
        return code;
    }

    public Boolean isEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_c2);

        // RunnerSeven.runAll finishes before the local runAll. An exception from it would skip the
        // local call.
        RunnerSeven runner = new RunnerSeven();
        runner.runAll();

        runAll();
    }
}
