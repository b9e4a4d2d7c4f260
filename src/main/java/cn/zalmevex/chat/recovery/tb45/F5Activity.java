/*
 * Sets up the F5 screen, starts a ClockStampTask and then runs runAll. runAll calls an idle loop,
 * two identical "HH:mm:ss.SSS" formatters, a blank check, an int product, a "¥" getter and a fixed
 * code. It also calls two helpers that always throw, each inside its own try. The methods share no
 * fields; their results depend only on the clock and on literals.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockStampTask;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class F5Activity extends Activity {
    /**
     * Returns "111" on every call.
     */
    public String getFixedCode() {
        long nowUtcMs = System.currentTimeMillis();
        long hour = nowUtcMs / 3600L;
        long minute = (nowUtcMs % 3600L) / 60L;
        long second = nowUtcMs % 60L;
        long now80 = 111;
        return now80+"";
    }

    /**
     * Always throws a RuntimeException carrying a checked "Failed" Exception as its cause;
     * throwAgain does the same.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * throwAgain always throws; its exception is caught here, so productOfRange, formatClockStamp,
     * getCurrencySymbol, getFixedCode and throwWrapped are still reached.
     */
    public void runAll() {
        idleWait();
        String no2 = formatClockTime();
        Boolean no3 = isBlankText();
        try {
            throwAgain();
        } catch (RuntimeException e) {
            // Expected: throwAgain always throws.
        }
        int no4 = productOfRange();
        String no5 = formatClockStamp();
        String no6 = getCurrencySymbol();
        String no7 = getFixedCode();
        // This is the last call in runAll, and its exception is contained here so runAll still
        // returns normally to onCreate.
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
    }

    /**
     * "1231321" has length 7 after trim(), so the result is always false.
     */
    public Boolean isBlankText() {
        String inputX = "1231321";
        Boolean isBlank = inputX.trim().length() == 0;
        return isBlank;
    }

    /**
     * Builds "HH:mm:ss.SSS" with hours since the epoch wrapped at 24. Example: 3600000 ms ->
     * "01:00:00.000".
     */
    public String formatClockTime() {
        final long millisecond = System.currentTimeMillis();
        // Whole seconds since the epoch; with no time zone applied, the clock fields are UTC.
        long second = millisecond / 1000L;
        long hour = (second / 3600L) % 24;
        long minute = (second % 3600L) / 60L;
        long second2 = second % 60L;
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second2);
        // Milliseconds are padded by hand: 8 gives ".008", 80 gives ".080" and 800 gives ".800".
        long milli = millisecond % 1000L;
        if (milli < 10) {
            timeText += ".00" + milli;
        } else if (milli < 100) {
            timeText += ".0" + milli;
        } else {
            timeText += "." + milli;
        }
        return timeText;
    }

    public void throwAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_f5);

        ClockStampTask clockStampTask = new ClockStampTask();
        // The task is started before runAll, which does not wait for it.
        clockStampTask.execute();

        runAll();
    }

    /**
     * Same body as formatClockTime, so it produces the same text for the same instant.
     */
    public String formatClockStamp() {
        final long millisecond = System.currentTimeMillis();
        long second = millisecond / 1000L;
        long hour = (second / 3600L) % 24;
        long minute = (second % 3600L) / 60L;
        long second2 = second % 60L;
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second2);
        long milli = millisecond % 1000L;
        if (milli < 10) {
            timeText += ".00" + milli;
        } else if (milli < 100) {
            timeText += ".0" + milli;
        } else {
            timeText += "." + milli;
        }
        return timeText;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * 980 empty iterations, with no state changed.
     */
    public void idleWait() {
        for (int si = 20; si < 1000; si++) {
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic; the true product overflows, so the result wraps
     * but is the same on every call.
     */
    public int productOfRange() {
        int pi = 1;
        for (int si = 10; si < 30; si++) {
            pi *= si;
        }
        return pi;
    }
}
