/*
 * An activity that sets its layout on creation, calls countToTen on a helper, then runs its own
 * runAllChecks. That sequence formats the current time four ways, multiplies a fixed range,
 * returns constant flags and a label, and catches one method that always throws. Nothing is stored
 * in fields, so the methods share no state and may be called in any order.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils25;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {

    public String formatDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            // Formats epoch milliseconds in the default time zone and locale via
            // DateFormat.format(Object), which reads the boxed Long as milliseconds; any exception
            // returns "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isActive() {
        return false;
    }

    public String formatCurrentDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            // Same pattern as formatDateTime; each call builds its own formatter.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        // Counts whole hours since the epoch wrapped at 24. For example, 3,723,045 ms formats as
        // 01:02:03.045.
        long hours_ = (((timestamp / 1000)) / 3600) % 24;
        long minutes_ = (((timestamp / 1000) % 3600)) / 60;
        long seconds_ = (((timestamp / 1000) % 3600)) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours_, minutes_, seconds_);
        // The suffix is always three digits: 6 gives ".006", 60 gives ".060", 600 gives ".600".
        long ms_ = (timestamp % 1000);
        if (ms_ < 10) {
            return clock + ".00" + ms_;
        } else if (ms_ < 100) {
            return clock + ".0" + ms_;
        } else {
            return clock + "." + ms_;
        }
    }

    /**
     * formatClockTime completes first. throwFailure always throws; its exception is caught here, so
     * the product, the formatters, the flags and getStaticLabel after it still run.
     */
    public void runAllChecks() {
        formatClockTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeProductOfRange();
        formatTimestamp();
        isEnabled();
        getStaticLabel();
        formatDateTime();
        isActive();
        formatCurrentDateTime();
    }

    public void throwFailure() {
        // Rethrows the checked Exception as a RuntimeException so no throws clause is needed;
        // runAllChecks catches it.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatTimestamp() {
        long timestamp = System.currentTimeMillis();
        try {
            // A third copy of the date formatting, with the same empty-string result on any
            // exception.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_i8);
        // countToTen completes before runAllChecks starts, both inside onCreate after the layout
        // is set.
        new TimeUtils25().countToTen();
        runAllChecks();
    }

    public String getStaticLabel() {
        long timestamp = System.currentTimeMillis();
        long hours_ = (timestamp / 3600);
        long minutes_ = ((timestamp % 3600)) / 60;
        long seconds_ = ((timestamp % 3600)) % 60;
        // The label is always "111", independent of the clock reading.
        return "111";
    }

    public int computeProductOfRange() {
        int result = 1;
        // Multiplies 10 through 29, which exceeds the int range; Java wraps the product and
        // returns its low 32 bits.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }
}
