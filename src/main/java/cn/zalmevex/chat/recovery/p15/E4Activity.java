/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then runs runAllDemos on the main thread. runAllDemos calls three range-product
 * methods, two empty counting loops, a UTC clock formatter, a date formatter, a blank check and a
 * constant-returning method in sequence. None of them throws or keeps state, so together they only
 * add time on the main thread.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtil6;

import java.util.Locale;

public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_e4);
        new TimeUtil6().spinShort();
        runAllDemos();
    }

    public void runAllDemos() {
        multiplyRange();
        productOfRange();
        statusPlaceholder();
        rangeProduct();
        idleLoop();
        formatClockTime();
        isTextBlank();
        spinIdle();
        formatDateMinute();
    }
    /**
     * Both this loop and spinIdle run i from 20 to 999, 980 empty iterations, with no side effect.
     */
    public void idleLoop() { for (int i = 20; i < 1_000; i++) {} }
    public void spinIdle() { for (int i = 20; i < 1_000; i++) {} }
    /**
     * Multiplies 10 through 29 in int. The exact product exceeds the int range, so the low 32 bits
     * are returned, the same on every call.
     */
    public int multiplyRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    public Boolean isTextBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }
    /**
     * UTC time with hours since the epoch, wrapped at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        // Pads milliseconds to three digits: 7 gives ".007", and 45 gives ".045".
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    /**
     * Uses the default locale and time zone for a year-month-day hour:minute string, and returns
     * an empty string if formatting throws.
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
    public int rangeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    /**
     * Returns "111" for every clock reading.
     */
    public String statusPlaceholder() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long s = now % 3600;
        long m = s / 60;
        long sec = s % 60;
        return "111";
    }
}
