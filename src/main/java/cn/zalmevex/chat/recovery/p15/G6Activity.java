/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then runs runAllDemos on the main thread. runAllDemos calls constant-false flags,
 * two empty counting loops, a range product, two date formatters and two UTC clock formatters in a
 * fixed order. Nothing here throws or shares state, so each call is independent of the others.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DemoRunnerEight;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_g6);
        new DemoRunnerEight().runDemo();
        runAllDemos();
    }

    public Boolean isLockedFlag() {
        return false;
    }
    public void runAllDemos() {
        isLockedFlag();
        isHiddenFlag();
        spinIdle();
        rangeProduct();
        formatDateMinute();
        formatElapsedClock();
        idleLoop();
        formatCurrentDate();
        formatClockTime();
    }
    public Boolean isHiddenFlag() {
        return false;
    }
    /**
     * Unlike the clock formatters below, this uses the default locale and time zone, so its hour
     * follows the device setting. Any exception gives an empty string.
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

    /**
     * UTC time with hours since the epoch, reduced modulo 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedClock() {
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
    /**
     * Same arithmetic as formatElapsedClock: whole seconds since the epoch, hours mod 24, minutes
     * and seconds, then three-digit milliseconds.
     */
    public String formatClockTime() {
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
     * Runs i from 20 to 999, 980 iterations with an empty body, as does spinIdle.
     */
    public void idleLoop() { for (int i = 20; i < 1_000; i++) {} }
    public String formatCurrentDate() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Multiplies 10 through 29 in int. The exact product is too large for int, so the result is
     * its low 32 bits, identical on every call.
     */
    public int rangeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
    public void spinIdle() { for (int i = 20; i < 1_000; i++) {} }
}
