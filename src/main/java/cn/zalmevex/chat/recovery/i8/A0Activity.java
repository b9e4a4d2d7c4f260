/*
 * Sets up the A0 screen, runs a RecoveryCheckFive's checks, and then calls its own nine helpers
 * once each in a fixed order. Every helper either returns a constant or reads the clock, and
 * runAllChecks discards every result. None of these helpers throws, and no field links them.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryCheckFive;

import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * This method and its two siblings all return the constant false.
     */
    public Boolean isFeatureOff() {
        return false;
    }

    public void runAllChecks() {
        isFeatureOff();
        isFeatureOffAlt();
        placeholderCode();
        isFeatureOffAltTwo();
        formatElapsedClock();
        productFrom10To29();
        idleLoop();
        idleLoopAlt();
        currencySymbol();
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String placeholderCode() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    public Boolean isFeatureOffAlt() {
        return false;
    }

    public Boolean isFeatureOffAltTwo() {
        return false;
    }

    /**
     * Example: t = 3723045 gives "01:02:03.045". Hours are wrapped at 24. Locale.CHINA keeps the
     * digits ASCII.
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // No time zone is applied, so this is the UTC hour of day, from 0 to 23.
        long hh = (s / 3600) % 24;
        long mm = (s % 3600) / 60;
        long ss = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        // ms is padded to three digits, e.g. 7 gives ".007" and 45 gives ".045".
        long ms = t % 1000;
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_a0);

        RecoveryCheckFive k = new RecoveryCheckFive();
        k.runAllChecks();

        runAllChecks();
    }

    /**
     * Empty body; i runs from 20 to 999, which is 980 passes, and nothing is produced.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void idleLoopAlt() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * U+00A5, the yen sign.
     */
    public String currencySymbol() {
        return "\u00A5";
    }

    /**
     * int arithmetic wraps modulo 2^32 once the product of 10 through 29 exceeds
     * Integer.MAX_VALUE.
     */
    public int productFrom10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }
}
