/*
 * Sets up the B1 screen, starts a DateStampTask and then runs runAll, which calls the clock and
 * date formatters, a blank check, two idle loops, a constant flag and a fixed code, in that order.
 * formatDateTime and formatDateStamp share one body, so both return the current date and time to
 * the minute. The methods share no state and each one computes only from the current clock or from
 * literals.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DateStampTask;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {
    /**
     * A new SimpleDateFormat is created on each call, since instances are not thread-safe. It uses
     * the default locale and time zone. Any exception leads to "" instead of a thrown error.
     */
    public String formatDateTime() {
        try {
            final long millisecond = System.currentTimeMillis();
            @SuppressLint("SimpleDateFormat")
            final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return (format.format(millisecond));
        } catch (Exception ignored) {
        }
        return "";
    }

    /**
     * Always returns false, boxed.
     */
    public Boolean isFlagOff() {
        Boolean flagX = false;
        return flagX;
    }

    /**
     * The returned code is "111" on every call.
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
     * throwWrapped always throws; its exception is caught here, so formatDateTime, isFlagOff and
     * getFixedCode still run.
     */
    public void runAll() {
        idleWait();
        String no2 = formatClockTime();
        Boolean no3 = isBlankText();
        String no4 = formatDateStamp();
        pauseBriefly();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        String no6 = formatDateTime();
        Boolean no7 = isFlagOff();
        String no8 = getFixedCode();
    }

    /**
     * The literal is not blank after trim(), so this always yields false.
     */
    public Boolean isBlankText() {
        String inputX = "1231321";
        Boolean isBlank = inputX.trim().length() == 0;
        return isBlank;
    }

    /**
     * Builds "HH:mm:ss.SSS" with hours since the epoch wrapped at 24. Example: 3723004 ms ->
     * "01:02:03.004".
     */
    public String formatClockTime() {
        final long millisecond = System.currentTimeMillis();
        // Hours are counted from the epoch with no time zone applied, so the clock shown is UTC.
        long second = millisecond / 1000L;
        long hour = (second / 3600L) % 24;
        long minute = (second % 3600L) / 60L;
        long second2 = second % 60L;
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second2);
        // The milliseconds are padded to three digits: 4 gives ".004", 40 gives ".040" and 400
        // gives ".400".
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
     * Same "yyyy-MM-dd HH:mm" formatting as formatDateTime, including the "" result on failure.
     */
    public String formatDateStamp() {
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

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_b1);

        DateStampTask dateStampTask = new DateStampTask();
        // The task is started before runAll and is not awaited.
        dateStampTask.execute();

        runAll();
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * idleWait and pauseBriefly each make 980 empty passes and change nothing.
     */
    public void idleWait() {
        for (int si = 20; si < 1000; si++) {
        }
    }

    public void pauseBriefly() {
        for (int si = 20; si < 1000; si++) {
        }
    }
}
