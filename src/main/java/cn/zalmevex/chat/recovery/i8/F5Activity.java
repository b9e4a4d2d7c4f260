/*
 * Runs SessionRunner2.runAll, then a fixed sequence of clock-formatting, constant-returning and
 * throwing helpers, when the activity is created. The helpers share no state, and runAll discards
 * every result. The two failing helpers always throw RuntimeException, so runAll gives each one
 * its own catch to keep the sequence going.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SessionRunner2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_f5);
        SessionRunner2 cfg = new SessionRunner2();
        cfg.runAll();
        runAll();
    }

    /**
     * Calls run strictly in this order; failWithExceptionAlt always throws, and its exception is
     * caught here so the sequence goes on.
     */
    public void runAll() {
        formatDateTime();
        formatElapsedTime();
        getCurrencyLabel();
        spinIdle();
        try {
            failWithExceptionAlt();
        } catch (RuntimeException e) {
            // Expected: failWithExceptionAlt always throws.
        }
        formatClockTime();
        getCurrencySymbol();
        getPlaceholderCode();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
    }

    /**
     * Formats epoch millis as HH:mm:ss.SSS in UTC. For milli 3723045 the steps give hour 1, minute
     * 2, second 3 and remainder 45, so the result is "01:02:03.045".
     */
    public String formatElapsedTime() {
        long milli = System.currentTimeMillis();
        long second = milli / 1000;
        // hour is the UTC hour of the day, hours since the epoch reduced mod 24, so it prints with
        // two digits.
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        second %= 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute,
          second);
        // The branches pad the milliseconds to three digits: 7 becomes .007 and 45 becomes .045.
        milli %= 1000;
        if (milli < 10) {
            result += ".00" + milli;
        } else if (milli < 100) {
            result += ".0" + milli;
        } else {
            result += "." + milli;
        }
        return result;
    }


    /**
     * Wraps a checked Exception in a RuntimeException with it as cause, so every call ends in this
     * throw.
     */
    public void failWithExceptionAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same UTC arithmetic as formatElapsedTime, from its own clock reading.
     */
    public String formatClockTime() {
        long milli = System.currentTimeMillis();
        long second = milli / 1000;
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        second %= 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute,
          second);
        milli %= 1000;
        if (milli < 10) {
            result += ".00" + milli;
        } else if (milli < 100) {
            result += ".0" + milli;
        } else {
            result += "." + milli;
        }
        return result;
    }
    public String getCurrencySymbol() {
        return "\u00a5";
    }

    public String getCurrencyLabel() {
        return "\u00a5";
    }

    /**
     * Always returns "111"; the clock reading does not change it.
     */
    public String getPlaceholderCode() {
        long milli = System.currentTimeMillis();
        long hour = milli / 3600;
        long remainder = milli % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;
        return "111";
    }

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the device default zone and locale, to minute precision. DateFormat.format(Object)
     * takes the Long as epoch millis, and any exception yields an empty string.
     */
    public String formatDateTime() {
        try {
            long mill = System.currentTimeMillis();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String val = f.format(mill);
            return val;
        } catch (Exception e) {

        }
        return "";
    }
    /**
     * Runs 980 iterations with an empty body and no side effect.
     */
    public void spinIdle() {
        for (int i = 20; i < 1000; ++i);
    }

}
