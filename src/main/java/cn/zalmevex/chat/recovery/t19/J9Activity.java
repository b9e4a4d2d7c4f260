/*
 * Sets up the J9 screen and then runs runAll inside onCreate. runAll calls, in a set order, two
 * idle loops, two blank checks, an int product, a fixed code and three clock formatters. The three
 * formatters share one body, so each returns the current UTC time of day as "HH:mm:ss.SSS". No
 * method reads or writes a field, and none of the helpers runAll calls throws on its own, which is
 * why runAll needs no try blocks.
 */
package cn.zalmevex.chat.recovery.t19;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.BlankCheckTask;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class J9Activity extends Activity {
    /**
     * "1231321" still has seven characters after trim(), so the length test fails and the result
     * is always false.
     */
    public Boolean isBlankText() {
        String inputX = "1231321";
        Boolean isBlank = inputX.trim().length() == 0;
        return isBlank;
    }

    /**
     * Uses the same "HH:mm:ss.SSS" layout as formatClockStamp and formatClockLabel. hour is the
     * hour of the day, wrapped at 24. Example: 90061005 ms -> "01:01:01.005".
     */
    public String formatClockTime() {
        // The clock is read once and every field comes from that one value, so hour, minute,
        // second and milliseconds all describe the same instant.
        final long millisecond = System.currentTimeMillis();
        long second = millisecond / 1000L;
        long hour = (second / 3600L) % 24;
        long minute = (second % 3600L) / 60L;
        long second2 = second % 60L;
        // With Locale.CHINA fixed, %02d always yields ASCII digits padded to two places, e.g. 5
        // becomes "05".
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second2);
        // The remainder modulo 1000 lies in 0..999, so the three branches below cover every case.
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
     * Same computation as formatClockTime; calls made one after another can differ only by the
     * time that passes between them.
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

    public void runAll() {
        idleWait();
        pauseBriefly();
        Boolean no3 = isBlankInput();
        int no4 = productOfRange();
        String no5 = formatClockLabel();
        String no6 = getFixedCode();
        Boolean no7 = isBlankText();
        String no8 = formatClockTime();
        String no9 = formatClockStamp();
    }

    /**
     * Same check as isBlankText on the same literal, so the result is also always false.
     */
    public Boolean isBlankInput() {
        String input1 = "1231321";
        Boolean blank1 = input1.trim().length() == 0;
        return blank1;
    }

    /**
     * A third copy of the "HH:mm:ss.SSS" builder, giving the same output for the same instant.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_j9);

        BlankCheckTask blankCheckTask = new BlankCheckTask();
        // The task is started before runAll, and runAll does not wait on it.
        blankCheckTask.execute();

        runAll();
    }

    /**
     * Always returns "111", independent of the clock.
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
     * 980 empty iterations; pauseBriefly repeats the same loop.
     */
    public void idleWait() {
        for (int si = 20; si < 1000; si++) {
        }
    }

    public void pauseBriefly() {
        for (int si = 20; si < 1000; si++) {
        }
    }

    /**
     * The product of 10 through 29 overflows int and wraps, giving the same value on each call.
     */
    public int productOfRange() {
        int pi = 1;
        for (int si = 10; si < 30; si++) {
            pi *= si;
        }
        return pi;
    }
}
