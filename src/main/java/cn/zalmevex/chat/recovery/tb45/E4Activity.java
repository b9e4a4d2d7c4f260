/*
 * Sets up the E4 screen, starts a StaticCodeTask and then runs runAll, which makes nine plain
 * calls in a fixed order. The calls cover two "HH:mm:ss.SSS" formatters with one shared body, a
 * minute-precision date formatter, two int-product helpers, a constant flag, a "¥" getter and two
 * fixed codes. None of these helpers throws on its own and no field is shared, so runAll needs no
 * try blocks.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StaticCodeTask;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {
    /**
     * Builds "HH:mm:ss.SSS" with hours since the epoch wrapped at 24. Example: 90061005 ms ->
     * "01:01:01.005".
     */
    public String formatClockTime() {
        // The clock is read once, so all parts of the result describe a single instant.
        final long millisecond = System.currentTimeMillis();
        long second = millisecond / 1000L;
        long hour = (second / 3600L) % 24;
        long minute = (second % 3600L) / 60L;
        long second2 = second % 60L;
        // Locale.CHINA keeps %02d output in ASCII digits regardless of the device locale.
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second2);
        // Milliseconds 0..999 are padded to three digits: 5 gives ".005" and 50 gives ".050".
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
     * Both getFixedCode and getStaticCode return "111" every time.
     */
    public String getFixedCode() {
        long nowUtcMs = System.currentTimeMillis();
        long hour = nowUtcMs / 3600L;
        long minute = (nowUtcMs % 3600L) / 60L;
        long second = nowUtcMs % 60L;
        long now80 = 111;
        return now80+"";
    }

    public String getStaticCode() {
        long nowUtcMs = System.currentTimeMillis();
        long hour = nowUtcMs / 3600L;
        long minute = (nowUtcMs % 3600L) / 60L;
        long second = nowUtcMs % 60L;
        long now80 = 111;
        return now80+"";
    }

    public void runAll() {
        String no1 = getStaticCode();
        String no2 = formatClockLabel();
        String no3 = getCurrencySymbol();
        String no4 = formatDateTime();
        int no5 = productOfTens();
        Boolean no6 = isFlagOff();
        String no7 = formatClockTime();
        String no8 = getFixedCode();
        int no9 = productOfRange();
    }

    /**
     * Same body as formatClockTime, with UTC hour-of-day and padded milliseconds.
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
     * A fresh SimpleDateFormat is created per call because the class is not thread-safe. It
     * formats to the minute in the default time zone, and any exception yields "" instead.
     */
    public String formatDateTime() {
        try {
            final long millisecond2 = System.currentTimeMillis();
            @SuppressLint("SimpleDateFormat")
            final SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return (format2.format(millisecond2));
        } catch (Exception ignored) {
        }
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_e4);

        StaticCodeTask staticCodeTask = new StaticCodeTask();
        // The task is started before runAll and is not awaited.
        staticCodeTask.execute();

        runAll();
    }

    /**
     * Always returns false, boxed.
     */
    public Boolean isFlagOff() {
        Boolean flagX = false;
        return flagX;
    }

    /**
     * The int product of 10 through 29 overflows and wraps, so each call returns the same wrapped
     * value. productOfTens uses the identical loop.
     */
    public int productOfRange() {
        int pi = 1;
        for (int si = 10; si < 30; si++) {
            pi *= si;
        }
        return pi;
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
