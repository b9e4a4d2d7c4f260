/*
 * Sets the J9 layout, runs a ClockTask's checks, then calls this activity's own runAllChecks once
 * from onCreate. Four of the helpers repeat the same arithmetic to turn the epoch clock into a UTC
 * "HH:mm:ss.SSS" string. formatCurrentDateTime formats the same clock through SimpleDateFormat in
 * the default time zone. Each helper reads the clock itself, so two calls in a row may return
 * different times, and no fields carry values between them.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockTask;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_j9);

        ClockTask task = new ClockTask();
        // ClockTask's checks finish before any helper in this class runs.
        task.runAllChecks();

        runAllChecks();
    }

    public String formatTimeOfDay() {
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        // Hours count from the epoch and are reduced modulo 24, so the field has two digits.
        // Example: 3723456 ms is 3723 s, which gives "01:02:03.456".
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = timestamp % 1000;
        // Milliseconds get two leading zeros, one or none, so they always take three digits: 9
        // gives ".009" and 99 gives ".099".
        if (millis < 10) {
            timeText = timeText + ".00" + millis;
        } else if (millis < 100) {
            timeText = timeText + ".0" + millis;
        } else {
            timeText = timeText + "." + millis;
        }
        return timeText;
    }

    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        // Computes exactly as formatTimeOfDay does, giving the current UTC time of day rather than
        // a span between two instants.
        long hours = (totalSeconds / 3600) % 24;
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

    public String formatDuration() {
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        // As in formatTimeOfDay, the hour is reduced modulo 24, so a clock reading of 90000 s
        // gives "01:00:00".
        long hours = (totalSeconds / 3600) % 24;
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

    public void spinEmptyLoop() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public int productOfRange() {
        int code = 1;
        for (int n = 10; n < 30; n++) {
            // 10 × 11 × … × 29 passes the int range, so the loop returns the value wrapped modulo
            // 2^32; computeRangeProduct returns the same value.
            code = code * n;
        }
        return code;
    }

    public int computeRangeProduct() {
        int code = 1;
        for (int n = 10; n < 30; n++) {
            code = code * n;
        }
        return code;
    }

    public String formatCurrentDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // Unlike the hand-built formatters, SimpleDateFormat applies the device's default time
            // zone, so its hour may differ from theirs for the same instant.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(timestamp));
        } catch (Exception err) {
            // Any formatting exception results in an empty string.
            return "";
        }
    }

    public String formatClockWithMillis() {
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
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

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception err) {
            // The cause is kept, so the wrapped exception still carries the message "Failed".
            throw new RuntimeException(err);
        }
    }

    /**
     * throwFailure runs last and always throws. Every earlier call completes first, and its
     * RuntimeException is caught here, so it does not leave onCreate.
     */
    public void runAllChecks() {
        spinEmptyLoop();
        formatTimeOfDay();
        formatElapsedTime();
        formatDuration();
        productOfRange();
        computeRangeProduct();
        formatCurrentDateTime();
        formatClockWithMillis();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }
}
