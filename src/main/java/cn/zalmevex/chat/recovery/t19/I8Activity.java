/*
 * Sets up the I8 screen and, from onCreate, calls runAll, which works through a fixed list of
 * helpers: a date formatter, a clock formatter, constant flags, three "¥" getters and an int
 * product. Every helper computes from the current clock or from literals alone, and none touches a
 * field. As a result, calling them in another order changes nothing but the clock readings.
 */
package cn.zalmevex.chat.recovery.t19;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils4;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {
    /**
     * The formatter is created per call because SimpleDateFormat is not thread-safe. It renders
     * minutes, not seconds, in the default time zone. On any exception it returns "" rather than
     * propagating.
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
     * throwWrapped always throws; its exception is caught here, so getYenMark, getCurrencySymbol,
     * getCurrencyLabel and productOfRange are still reached.
     */
    public void runAll() {
        String no1 = formatDateTime();
        Boolean no2 = isDisabled();
        String no3 = formatClockTime();
        Boolean no4 = isLocked();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        String no5 = getYenMark();
        String no6 = getCurrencySymbol();
        String no7 = getCurrencyLabel();
        int no8 = productOfRange();
    }

    /**
     * Builds "HH:mm:ss.SSS" from epoch time. hour is reduced modulo 24, so it is the hour of the
     * day with two digits.
     */
    public String formatClockTime() {
        final long millisecond = System.currentTimeMillis();
        // Whole seconds since the epoch. Because no time zone is applied, hour, minute and second2
        // are UTC values.
        long second = millisecond / 1000L;
        long hour = (second / 3600L) % 24;
        long minute = (second % 3600L) / 60L;
        long second2 = second % 60L;
        // Locale.CHINA fixes the number formatting, so the digits do not change with the device's
        // default locale.
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second2);
        long milli = millisecond % 1000L;
        // Left-pads the milliseconds to three digits by hand: 7 gives ".007", 45 gives ".045" and
        // 123 gives ".123".
        if (milli < 10) {
            timeText += ".00" + milli;
        } else if (milli < 100) {
            timeText += ".0" + milli;
        } else {
            timeText += "." + milli;
        }
        return timeText;
    }

    public Boolean isDisabled() {
        Boolean disabled = false;
        return disabled;
    }

    public Boolean isLocked() {
        Boolean locked = false;
        return locked;
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_i8);

        TimeUtils4 timeUtils4 = new TimeUtils4();
        // idleLoop returns before runAll is entered.
        timeUtils4.idleLoop();

        runAll();
    }

    /**
     * Returns the literal "¥", as getCurrencyLabel and getYenMark also do.
     */
    public String getCurrencySymbol() {
        return "¥";
    }

    public String getCurrencyLabel() {
        return "¥";
    }

    /**
     * The product of 10 through 29 is far larger than an int can hold, so pi wraps under Java's
     * 32-bit multiplication. The returned value is the same wrapped number on every call.
     */
    public int productOfRange() {
        int pi = 1;
        for (int si = 10; si < 30; si++) {
            pi *= si;
        }
        return pi;
    }

    public String getYenMark() {
        return "¥";
    }
}
