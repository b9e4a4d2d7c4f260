/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then runs runAllDemos on the main thread. runAllDemos calls date formatters, a
 * UTC clock formatter, a currency-symbol constant and range products in a fixed order. Two of its
 * calls always throw a RuntimeException, and each sits in its own try so the calls after it are
 * reached. The methods share no fields.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DemoRunnerTwo;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class A0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_a0);
        new DemoRunnerTwo().runDemo();
        runAllDemos();
    }

    public void runAllDemos() {
        formatCurrentDate();
        formatClockTime();
        // throwRuntimeFailure always throws; its exception is caught here, so every call after it
        // in this method still runs.
        try {
            throwRuntimeFailure();
        } catch (RuntimeException e) {
            // Expected: throwRuntimeFailure always throws.
        }
        formatTimestampDate();
        currencySymbol();
        rangeProduct();
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        productOfRange();
        formatDateMinute();
    }
    /**
     * Formats the current time as year-month-day and 24-hour hour:minute, in the device's default
     * locale and time zone. This differs from formatClockTime, which uses raw UTC epoch
     * arithmetic. Any exception yields an empty string.
     */
    public String formatCurrentDate() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // DateFormat.format(Object) accepts a Number as epoch milliseconds, so the boxed long
            // timestamp is formatted directly.
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses UTC hours since the epoch, wrapped at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        // Zero-pads the millisecond part to three digits: 7 becomes ".007", and 123 stays ".123".
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    /**
     * The product of 10 through 29 overflows int, so the result is the low 32 bits of the exact
     * product, constant on every call.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    public String formatDateMinute() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }
    public String currencySymbol() {
        return "¥";
    }

    /**
     * Always throws a RuntimeException whose cause is the checked Exception thrown and caught just
     * inside.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatTimestampDate() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }
    public int rangeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
