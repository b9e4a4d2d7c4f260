/*
 * Sets the screen's layout, calls a helper's spin method, then runs a fixed sequence of local
 * methods that read the system clock, format times and dates, or return constants. Every return
 * value is discarded, and no fields carry state between calls. The one throwing call inside
 * runChecks is caught there, so onCreate completes normally.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateTimeHelper2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {
    /**
     * Returns the fixed one-character string "¥" whatever the locale.
     */
    public String getCurrencySymbol() {

        return "¥";
    }

    /**
     * throwError always throws; its exception is caught here, so the calls after formatClock still
     * run.
     */
    public void runChecks() {
        formatClock();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        formatNowDateTime();
        getCurrencySymbol();
        isEnabled();
        formatClockTime();
        isRunning();
        formatDateTime();
        getStatusCode();
    }

    /**
     * Always throws: the checked Exception is caught at once and rethrown inside an unchecked
     * RuntimeException that keeps it as the cause, so the method needs no throws clause.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hours count from the epoch reduced modulo 24, and no time zone is applied. Example: 3723045
     * ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long ms = System.currentTimeMillis();
        long totalSec = ms / 1000;
        long hours = (totalSec / 3600) % 24;
        long minutes = (totalSec % 3600) / 60;
        long seconds = totalSec % 60;
        // Locale.CHINA fixes the digit form and %02d pads each field, so 5 seconds prints as "05".
        String timePart = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainingMs = ms % 1000;
        // Milliseconds are padded to three digits by hand: 7 gives ".007", 45 gives ".045" and 123
        // gives ".123".
        if (remainingMs < 10) {
            return timePart + ".00" + remainingMs;
        } else if (remainingMs < 100) {
            return timePart + ".0" + remainingMs;
        } else {
            return timePart + "." + remainingMs;
        }
    }

    public String formatClock() {
        long time = System.currentTimeMillis();
        long second = time / 1000;
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        long sec = second % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        long millisecond = time % 1000;
        if (millisecond < 10) {
            return result + ".00" + millisecond;
        } else if (millisecond < 100) {
            return result + ".0" + millisecond;
        } else {
            return result + "." + millisecond;
        }
    }

    /**
     * Unlike the clock methods, SimpleDateFormat applies the default time zone and locale, and the
     * result stops at minutes. Any exception yields an empty string instead of propagating.
     */
    public String formatDateTime() {
        try {
            long ms = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The long is boxed to a Long, which DateFormat.format(Object) takes as epoch
            // milliseconds.
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatNowDateTime() {
        try {
            long ms = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the constant "111" whatever the clock reads.
     */
    public String getStatusCode() {
        long code = System.currentTimeMillis();
        long hours = code / 3600;
        long minutes = (code % 3600) / 60;
        long seconds = code % 60;
        String status = "111";
        return status;
    }

    public Boolean isRunning() {
        boolean running = false;
        return running;
    }

    public Boolean isEnabled() {
        boolean enabled = false;
        return enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_e4;
        setContentView(layoutId);
        new DateTimeHelper2().spin();
        // Runs after setContentView, so the layout is already attached when the checks execute.
        runChecks();
    }
}
