/*
 * Runs SyncRunner.runAll and then a fixed list of clock-formatting, constant and throwing helpers
 * when the activity is created. onCreate sets the layout first, then calls SyncRunner.runAll, then
 * this class's runAll, all on the same thread. The helpers keep no shared state, and every result
 * is dropped. failWithException always throws, so runAll catches its RuntimeException to reach the
 * remaining calls.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SyncRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_h7);
        SyncRunner cfg = new SyncRunner();
        cfg.runAll();
        runAll();
    }

    public void runAll() {
        formatClockTime();
        getCurrencySymbol();
        spinIdle();
        formatDateTime();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        getCurrencyLabel();
        getPlaceholderCode();
        getDefaultCode();
        computeFactorial();
    }

    /**
     * Example: milli 3723045 traces to hour 1, minute 2, second 3 and remainder 45, giving
     * "01:02:03.045". The branches below pad the millisecond part to three digits.
     */
    public String formatClockTime() {
        long milli = System.currentTimeMillis();
        long second = milli / 1000;
        // hour is the UTC hour of the day, hours since the epoch wrapped at 24, so the field has
        // two digits.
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

    /**
     * The loop multiplies 10 through 29 in int, which overflows and wraps, so the result is the
     * low 32 bits of that product.
     */
    public int computeFactorial() {
        int n = 1;
        for (int i = 10; i < 30; ++i) {
            n *= i;
        }
        return n;
    }

    public void spinIdle() {
        for (int i = 20; i < 1000; ++i);
    }

    /**
     * Uses the default time zone, unlike the UTC hour in formatClockTime, and returns an empty
     * string if formatting throws.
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

    public String getCurrencyLabel() {
        return "\u00a5";
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns "111" for any clock reading, as getPlaceholderCode does.
     */
    public String getDefaultCode() {
        long milli = System.currentTimeMillis();
        long hour = milli / 3600;
        long remainder = milli % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;
        return "111";
    }

    public String getPlaceholderCode() {
        long milli = System.currentTimeMillis();
        long hour = milli / 3600;
        long remainder = milli % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;
        return "111";
    }

}
