/*
 * Sets up the C2 screen, starts a ClockLabelTask and then runs runAll. formatClockTime,
 * formatClockStamp and formatClockLabel share one body, turning the current UTC instant into
 * "HH:mm:ss.SSS". Alongside them, runAll calls two int-product helpers, a "¥" getter, a fixed
 * code, an idle loop and one helper that always throws. No fields are shared, so the output
 * depends only on the clock and on literals.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockLabelTask;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class C2Activity extends Activity {
    /**
     * Builds "HH:mm:ss.SSS". hour is the hour of the day, 0 to 23. Example: 59999 ms ->
     * "00:00:59.999".
     */
    public String formatClockTime() {
        final long millisecond = System.currentTimeMillis();
        // Integer division drops the milliseconds here; they are recovered separately below from
        // the same reading.
        long second = millisecond / 1000L;
        // Dividing by 3600 gives whole hours since the epoch, and modulo 24 keeps 0..23. Example:
        // 90000 s gives 25 hours, which wraps to 1.
        long hour = (second / 3600L) % 24;
        // The seconds within the current hour, divided by 60, give the minute 0..59. Example: 3723
        // s leaves 123 s, which is minute 2.
        long minute = (second % 3600L) / 60L;
        long second2 = second % 60L;
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second2);
        // 0..999 ms are then padded to three digits, e.g. 59 becomes ".059".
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

    /**
     * Identical to formatClockTime; the two can differ only if the clock moves between calls.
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

    /**
     * formatClockStamp through getFixedCode run first. throwWrapped always throws; its exception is
     * caught here, so formatClockTime, productOfRange and idleWait are still reached.
     */
    public void runAll() {
        String no1 = formatClockStamp();
        int no2 = productOfTens();
        String no3 = getCurrencySymbol();
        String no4 = formatClockLabel();
        String no5 = getFixedCode();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        String no6 = formatClockTime();
        int no7 = productOfRange();
        idleWait();
    }

    /**
     * A third copy of the same "HH:mm:ss.SSS" builder.
     */
    public String formatClockLabel() {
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

    /**
     * Always returns "111".
     */
    public String getFixedCode() {
        long nowUtcMs = System.currentTimeMillis();
        long hour = nowUtcMs / 3600L;
        long minute = (nowUtcMs % 3600L) / 60L;
        long second = nowUtcMs % 60L;
        long now80 = 111;
        return now80+"";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_c2);

        ClockLabelTask clockLabelTask = new ClockLabelTask();
        // The task is started before runAll, and runAll proceeds without waiting for it.
        clockLabelTask.execute();

        runAll();
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with the message "Failed".
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic; the product overflows and wraps to the same
     * value each time. productOfTens repeats this loop exactly.
     */
    public int productOfRange() {
        int pi = 1;
        for (int si = 10; si < 30; si++) {
            pi *= si;
        }
        return pi;
    }

    /**
     * 980 empty iterations with no side effects.
     */
    public void idleWait() {
        for (int si = 20; si < 1000; si++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public int productOfTens() {
        int pi2 = 1;
        for (int si2 = 10; si2 < 30; si2++) {
            pi2 *= si2;
        }
        return pi2;
    }
}
