/*
 * An activity that on creation sets its layout, runs a helper's checks, then runs its own
 * runAllChecks. That sequence formats the time of day from epoch milliseconds, returns constant
 * labels and symbols, tests a fixed string for blankness, and catches two methods that always
 * throw. No fields exist, so the methods are independent and order-free.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BlankHelper2;

import java.util.Locale;

public class D3Activity extends Activity {

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        // Whole hours since the epoch, wrapped to a day. For example, 3,723,045 ms gives
        // 01:02:03.045.
        long hours_ = (((timestamp / 1000)) / 3600) % 24;
        long minutes_ = (((timestamp / 1000) % 3600)) / 60;
        long seconds_ = (((timestamp / 1000) % 3600)) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours_, minutes_, seconds_);
        long ms_ = (timestamp % 1000);
        if (ms_ < 10) {
            return clock + ".00" + ms_;
        } else if (ms_ < 100) {
            return clock + ".0" + ms_;
        } else {
            return clock + "." + ms_;
        }
    }

    public String getStaticLabel() {
        long timestamp = System.currentTimeMillis();
        long hours_ = (timestamp / 3600);
        long minutes_ = ((timestamp % 3600)) / 60;
        long seconds_ = ((timestamp % 3600)) % 60;
        // The label is the constant "111" regardless of the clock reading.
        return "111";
    }

    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) { }
    }

    public void runIdleLoopAlt() {
        for (int i = 20; i < 1000; i++) { }
    }

    public String formatClockTimeAlt() {
        long timestamp = System.currentTimeMillis();
        // Same arithmetic as formatClockTime: 86,400,000 ms is exactly one day, so hours wrap to 0
        // and the result is "00:00:00.000".
        long hours_ = (((timestamp / 1000)) / 3600) % 24;
        long minutes_ = (((timestamp / 1000) % 3600)) / 60;
        long seconds_ = (((timestamp / 1000) % 3600)) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours_, minutes_, seconds_);
        // ms_ is 0 to 999; values under 10 get two zeros and values under 100 one, so the suffix
        // is always three digits.
        long ms_ = (timestamp % 1000);
        if (ms_ < 10) {
            return clock + ".00" + ms_;
        } else if (ms_ < 100) {
            return clock + ".0" + ms_;
        } else {
            return clock + "." + ms_;
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {
        // The literal has seven characters and no whitespace, so trim().length() is 7 and the
        // method returns false.
        String sample = "1231321";
        if (sample.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Wraps the checked Exception in a RuntimeException so no throws clause is needed; the message
     * "Failed" stays on the cause.
     */
    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs the helper's checks first, then this activity's own, synchronously in onCreate
        // after the layout is set.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_d3);
        new BlankHelper2().runAllChecks();
        runAllChecks();
    }

    /**
     * throwFailure is second here and always throws; getCurrencySymbol completes before it, and its
     * exception is caught here, so the later calls still run.
     */
    public void runAllChecks() {
        getCurrencySymbol();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatClockTimeAlt();
        getStaticLabel();
        try {
            rethrowFailure();
        } catch (RuntimeException e) {
            // Expected: rethrowFailure always throws.
        }
        isBlankSample();
        runIdleLoopAlt();
        formatClockTime();
        runIdleLoop();
    }
}
