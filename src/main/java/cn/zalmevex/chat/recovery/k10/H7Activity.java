/*
 * Activity whose onCreate sets its layout, runs a RecoveryRunnerC, then calls runAll, which
 * invokes each helper once and discards the results. The helpers return fixed flags or text,
 * compute a product of 10 through 29, format the UTC clock, or throw unchecked exceptions that
 * runAll catches. None of them keep state.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerC;

import java.util.Locale;

public class H7Activity extends Activity {
    /**
     * Returns false on every call; isEnabled and isReady do the same.
     */
    public Boolean isActive() {
        return false;
    }

    public Boolean isEnabled() {
        return false;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the fixed string "111" whatever the clock reads.
     */
    public String describeStatus() {
        long now = System.currentTimeMillis();
        long second = now / 3600;
        long h2 = now % 3600;
        long m = h2 / 60;
        long s = h2 % 60;
        return "111";
    }

    /**
     * Yields the UTC time of day as HH:mm:ss plus three-digit milliseconds, for example
     * 01:02:03.045 for now = 3723045.
     */
    public String formatElapsedClock() {
        long now = System.currentTimeMillis();
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    public Boolean isReady() {
        return false;
    }

    /**
     * The product of 10 to 29 does not fit in an int, so the result wraps to its low 32 bits.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Each throwing helper has its own catch, so runAll finishes every call and onCreate can
     * continue.
     */
    public void runAll() {
        isReady();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        isActive();
        productOfRange();
        isBlankText();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatElapsedClock();
        isEnabled();
        describeStatus();
    }

    /**
     * 自定义抛异常
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * super.onCreate comes first, as Android requires. Then the layout is set, and the runner and
     * runAll run in that order.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_h7);
        RecoveryRunnerC recoveryRunner = new RecoveryRunnerC();
        recoveryRunner.runAll();
        this.runAll();
    }
}
