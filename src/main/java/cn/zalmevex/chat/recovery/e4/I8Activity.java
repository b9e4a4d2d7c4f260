/*
 * Sets the screen's layout and runs RecoveryRunnerTwo.runAllChecks. It then runs this class's
 * runAllChecks, which calls nine local helpers once each and drops their results. The helpers do
 * one of three things: format the clock as HH:mm:ss.SSS from epoch milliseconds, format it as a
 * date-time through SimpleDateFormat, or return fixed values. failWithException always ends in a
 * RuntimeException. runAllChecks catches it so that the later helpers, and onCreate itself, still
 * complete. No fields are shared, so each result depends only on the clock reading.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerTwo;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {

    public Boolean isAvailable() {
        return false;
    }

    /**
     * Uses the default locale and time zone, unlike the h:m:s helpers, which apply no zone. The
     * output stops at minutes. Any exception gives an empty string.
     */
    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // DateFormat.format(Object) takes the autoboxed Long and treats it as epoch
            // milliseconds.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        // Counts whole hours since the epoch and wraps them at 24, which gives the UTC time of
        // day. Example: sec = 90,000 gives 25 hours, so h = 1 and the result is 01:00:00.
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

    /**
     * failWithException always throws; its exception is caught here, so formatNowTime and the later
     * calls here are still reached, and nothing propagates out of onCreate.
     */
    public void runAllChecks() {
        formatClockTime();
        formatUptime();
        isBlankInput();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        formatNowTime();
        isEmptyText();
        isAvailable();
        idleWait();
        formatDateTime();
    }

    /**
     * The literal trims to length 7, so this returns false.
     */
    public Boolean isBlankInput() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    /**
     * Same steps as formatClockTime. It reads wall-clock epoch time, not time elapsed since any
     * start point.
     */
    public String formatUptime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

    /**
     * Wraps a checked Exception in a RuntimeException, so no throws clause is needed. Every call
     * ends with this unchecked exception, and its cause carries the message "Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception exception) {
            throw new RuntimeException(exception);
        }
    }

    public String formatNowTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first. Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_i8);
        // The runner's checks finish before this class's own runAllChecks begins.
        new RecoveryRunnerTwo().runAllChecks();
        runAllChecks();
    }

    public Boolean isEmptyText() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    public void idleWait() {
        // The loop body is empty. It runs 980 times, for i from 20 to 999.
        for (int i = 20; i < 1000; i++) {
        }
    }

}
