/*
 * Activity that sets its layout, runs a RecoveryRunnerG, then calls runAll, which invokes each
 * helper once and discards the results. The helpers return false, a fixed status string, a UTC
 * clock string or a local date-time string. Others multiply 10 through 29, or throw; runAll
 * catches the one that throws.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerG;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {
    /**
     * Returns false on every call, as do isReady and isActive.
     */
    public Boolean isEnabled() {
        return false;
    }

    public Boolean isReady() {
        return false;
    }

    /**
     * throwFailure is called last and inside a try block, so its RuntimeException neither skips
     * earlier calls nor leaves onCreate.
     */
    public void runAll() {
        formatNowClock();
        productOfRange();
        isActive();
        formatDateTime();
        isReady();
        describeStatus();
        isEnabled();
        isBlankText();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }

    }

    public String describeStatus() {
        long now = System.currentTimeMillis();
        long second = now / 3600;
        long h2 = now % 3600;
        long m = h2 / 60;
        long s = h2 % 60;
        return "111";
    }

    /**
     * The default locale and time zone apply here. The formatter is rebuilt on each call, and any
     * exception returns an empty string.
     */
    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Computes the UTC time of day from epoch milliseconds: now = 3723045 yields 01:02:03.045.
     */
    public String formatNowClock() {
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

    public Boolean isActive() {
        return false;
    }

    /**
     * Wraps a checked Exception in a RuntimeException and always throws it.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The result wraps, because the product of 10 through 29 exceeds the int range.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * super.onCreate runs first, then the layout is set, then the runner and runAll run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_b1);
        RecoveryRunnerG recoveryRunner = new RecoveryRunnerG();
        recoveryRunner.runAll();
        this.runAll();
    }
}
