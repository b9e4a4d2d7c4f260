/*
 * Sets the G6 layout, runs a StampTask's checks, then calls this activity's own runAllChecks once
 * from onCreate. Among the local helpers, formatClockTime builds an "HH:mm:ss.SSS" string from the
 * epoch clock. throwFailure raises an exception that runAllChecks absorbs before making the
 * remaining calls. No fields are kept, so each helper works only from constants or the current
 * clock.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StampTask;

import java.util.Locale;

public class G6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_g6);

        StampTask task = new StampTask();
        task.runAllChecks();

        runAllChecks();
    }

    public String getYenLabel() {
        return "¥";
    }

    public int productOfRange() {
        int code = 1;
        for (int n = 10; n < 30; n++) {
            // The running product leaves the int range partway through, so the returned value is
            // the wrapped result of 10 × 11 × … × 29.
            code = code * n;
        }
        return code;
    }

    public void spinEmptyLoop() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Hours are reduced modulo 24, so they give the hour of the day. Example: 3723456 ms is 3723 s,
     * which gives "01:02:03.456".
     */
    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        // The hour is taken straight from the epoch with no time zone applied, so the string shows
        // the UTC time of day.
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = timestamp % 1000;
        // The three branches pad milliseconds to three digits: 7 gives ".007", 45 gives ".045" and
        // 456 stays ".456".
        if (millis < 10) {
            timeText = timeText + ".00" + millis;
        } else if (millis < 100) {
            timeText = timeText + ".0" + millis;
        } else {
            timeText = timeText + "." + millis;
        }
        return timeText;
    }

    public String getFixedTag() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public String getStaticCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public void throwFailure() {
        try {
            // The checked Exception is wrapped in a RuntimeException, so the method needs no
            // throws clause, and callers see the original exception, with message "Failed", as its
            // cause.
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public Boolean isConstantBlank() {
        String input = "1231321";
        int trimmedLength = input.trim().length();
        return trimmedLength == 0 ? true : false;
    }

    /**
     * throwFailure is called first and always throws. Its RuntimeException is caught here, so the
     * later calls are still reached and nothing propagates out of onCreate.
     */
    public void runAllChecks() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatClockTime();
        spinEmptyLoop();
        productOfRange();
        getYenLabel();
        getFixedTag();
        getStaticCode();
        getCurrencySymbol();
        isConstantBlank();
    }
}
