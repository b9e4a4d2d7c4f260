/*
 * Sets the H7 layout, runs a DateTask's checks, then calls this activity's own runAllChecks once
 * from onCreate. Two helpers format the current clock in different ways. formatClockTime works out
 * a UTC time of day by hand, while formatCurrentDateTime uses SimpleDateFormat with the device's
 * default time zone, so their hours can differ for the same instant.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateTask;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_h7);

        DateTask task = new DateTask();
        task.runAllChecks();

        runAllChecks();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Hours count from the epoch and are bounded to 24. Milliseconds are padded to three digits, so
     * 5 ms gives ".005".
     */
    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        // Minutes come from the seconds left within the current hour: 3723 s leaves 123 s, which
        // is 2 minutes.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = timestamp % 1000;
        if (millis < 10) {
            timeText = timeText + ".00" + millis;
        } else if (millis < 100) {
            timeText = timeText + ".0" + millis;
        } else {
            timeText = timeText + "." + millis;
        }
        return timeText;
    }

    public Boolean isUnset() {
        // Returns false on every call; isInactive and isDisabled below do the same.
        return false;
    }

    public void spinEmptyLoop() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public Boolean isInactive() {
        return false;
    }

    public int productOfRange() {
        int code = 1;
        for (int n = 10; n < 30; n++) {
            code = code * n;
        }
        return code;
    }

    public Boolean isDisabled() {
        return false;
    }

    public String formatCurrentDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // format takes the boxed Long as milliseconds since the epoch and uses the default
            // time zone and locale; the output stops at minutes, with no seconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(timestamp));
        } catch (Exception err) {
            // Any exception during formatting yields an empty string instead of propagating.
            return "";
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            // Wrapping in RuntimeException lets the checked exception leave a method that has no
            // throws clause; runAllChecks catches it by that type.
            throw new RuntimeException(err);
        }
    }

    /**
     * throwFailure comes first and always throws; its exception is caught here, so the remaining
     * calls are still reached.
     */
    public void runAllChecks() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinEmptyLoop();
        isDisabled();
        formatCurrentDateTime();
        formatClockTime();
        isUnset();
        getCurrencySymbol();
        isInactive();
        productOfRange();
    }
}
