/*
 * Sets up the D3 screen, runs a RecoveryCheckEight's checks, and then calls nine local helpers
 * once each in a fixed order, discarding the results. The helpers return constants, loop idly, or
 * read and format the clock. None of them throws, and nothing is stored between calls.
 * formatElapsedClock and formatElapsedClockAlt run separately in the sequence, so they read the
 * clock at different moments.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryCheckEight;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {

    /**
     * Example: t = 3723045 gives "01:02:03.045". Hours since the epoch are wrapped at 24.
     * Locale.CHINA keeps the digits ASCII.
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // No time zone is applied, so hh is the UTC hour of day, from 0 to 23.
        long hh = (s / 3600) % 24;
        long mm = (s % 3600) / 60;
        long ss = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        // ms is padded to three digits, so 7 becomes ".007" and 45 becomes ".045".
        long ms = t % 1000;
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    /**
     * Same body as formatElapsedClock. Because the two calls in runAllChecks are separated by
     * another call, the results can differ by the milliseconds that pass in between.
     */
    public String formatElapsedClockAlt() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        long hh = (s / 3600) % 24;
        long mm = (s % 3600) / 60;
        long ss = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = t % 1000;
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    /**
     * Returns "111" whatever the clock reads. placeholderCodeAlt returns the same value.
     */
    public String placeholderCode() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    public void runAllChecks() {
        placeholderCode();
        idleLoop();
        currencySymbol();
        placeholderCodeAlt();
        currentDateTimeText();
        isFeatureOff();
        formatElapsedClock();
        productFrom10To29();
        formatElapsedClockAlt();
    }

    public String placeholderCodeAlt() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    /**
     * Formats epoch milliseconds in the default locale and time zone, and returns "" if any
     * exception occurs.
     */
    public String currentDateTimeText() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_d3);

        RecoveryCheckEight e = new RecoveryCheckEight();
        // e.runAllChecks returns before this class's runAllChecks starts.
        e.runAllChecks();

        runAllChecks();
    }

    public Boolean isFeatureOff() {
        return false;
    }

    /**
     * Kept in an int, so the product of 10 through 29 wraps modulo 2^32.
     */
    public int productFrom10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    /**
     * U+00A5, the yen sign.
     */
    public String currencySymbol() {
        return "\u00A5";
    }

    /**
     * Empty loop of 980 passes, for i from 20 to 999.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
