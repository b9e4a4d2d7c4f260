/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then calls runAllDemos on the main thread. runAllDemos invokes blank-text checks,
 * a constant flag, currency symbols, two UTC clock formatters, a date formatter and a range
 * product in a fixed order. None of these lets an exception escape or touches shared state, so the
 * order has no effect on any result.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DemoRunnerThree;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class B1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_b1);
        new DemoRunnerThree().runDemo();
        runAllDemos();
    }

    /**
     * Trims a fixed non-empty literal and tests for zero length, so it always returns false.
     */
    public Boolean isBlankSample() {
        String s = "1231321";
        return s.trim().length() == 0;
    }
    /**
     * Hours count from the epoch and wrap at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatElapsedClock() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    /**
     * Uses the default locale and time zone, so unlike the UTC clock formatters its hour follows
     * the device setting. Any exception gives an empty string.
     */
    public String formatDateMinute() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }
    public Boolean isTextBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }
    public Boolean alwaysDisabled() {
        return false;
    }
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        // Pads milliseconds to three digits: 7 gives ".007" and 45 gives ".045".
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    public String currencyLabel() {
        return "¥";
    }
    public void runAllDemos() {
        isTextBlank();
        currencySymbol();
        formatElapsedClock();
        alwaysDisabled();
        currencyLabel();
        formatDateMinute();
        formatClockTime();
        productOfRange();
        isBlankSample();
    }
    /**
     * Int product of 10 through 29; it overflows, so the value is the low 32 bits of the exact
     * product.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    public String currencySymbol() {
        return "¥";
    }
}
