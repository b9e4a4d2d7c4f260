/*
 * An activity whose creation sets its layout, runs a helper's checks, then runs its own
 * runAllChecks. Those checks format the current time two ways, return constant flags and a
 * currency symbol, and call a method that always throws, which runAllChecks catches. No fields
 * exist, so the methods share no state and can be called in any order.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateHelper2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {

    /**
     * Returns a fixed false; isEnabled and isLocked do the same, so none of the three flags ever
     * varies.
     */
    public Boolean isActive() {
        return false;
    }

    /**
     * throwFailure always throws. formatDateTime, formatClockTime and formatCurrentDateTime
     * complete before it, and its exception is caught here, so the remaining calls are still
     * reached.
     */
    public void runAllChecks() {
        formatDateTime();
        formatClockTime();
        formatCurrentDateTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        runIdleLoop();
        getCurrencySymbol();
        isActive();
        isEnabled();
        isLocked();
    }

    public Boolean isEnabled() {
        return false;
    }

    public Boolean isLocked() {
        return false;
    }

    public String formatDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            // DateFormat.format(Object) takes the boxed Long as epoch milliseconds, rendered in
            // the default time zone and locale.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) { }
    }

    public String formatCurrentDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            // Same pattern as formatDateTime; a fresh SimpleDateFormat per call means no formatter
            // state is shared between calls.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void throwFailure() {
        // Wrapping the checked Exception as a RuntimeException lets callers skip a throws clause;
        // the original is kept as the cause.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper's checks run before this activity's own, both inside onCreate after the
        // layout is set.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_b1);
        new DateHelper2().runAllChecks();
        runAllChecks();
    }

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        // Hours since the epoch, wrapped at 24. For example, 3,723,045 ms formats as 01:02:03.045.
        long hours_ = (((timestamp / 1000)) / 3600) % 24;
        long minutes_ = (((timestamp / 1000) % 3600)) / 60;
        long seconds_ = (((timestamp / 1000) % 3600)) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours_, minutes_, seconds_);
        // Millisecond padding: 5 becomes ".005", 50 becomes ".050".
        long ms_ = (timestamp % 1000);
        if (ms_ < 10) {
            return clock + ".00" + ms_;
        } else if (ms_ < 100) {
            return clock + ".0" + ms_;
        } else {
            return clock + "." + ms_;
        }
    }
}
