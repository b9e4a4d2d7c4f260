/*
 * Activity that sets its layout, runs a RecoveryRunnerE, then calls runAll, which invokes each
 * helper once and discards the results. Three methods produce the same UTC HH:mm:ss.SSS string
 * from the system clock. The rest return false or a product of 10 through 29, or run an empty
 * loop. throwFailure always throws an unchecked exception, which runAll catches.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerE;

import java.util.Locale;

public class J9Activity extends Activity {
    /**
     * The literal has no surrounding whitespace, so trim keeps seven characters and the result is
     * false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Multiplies 10 through 29 in int. The product exceeds the int range, so the value wraps to
     * its low 32 bits.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public Boolean isActive() {
        return false;
    }

    /**
     * Gives the UTC time of day. For now = 3723045 ms: second = 3723, h = 1, m = 2, s = 3 and ms =
     * 45, giving 01:02:03.045.
     */
    public String formatElapsedClock() {
        long now = System.currentTimeMillis();
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    public String formatNowClock() {
        long now = System.currentTimeMillis();
        // Same computation as formatElapsedClock. h is the hour of the day.
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Pads milliseconds to three digits, so 7 becomes .007 rather than .7.
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    /**
     * Of the helpers called here only throwFailure throws, so it alone sits in a try block.
     */
    public void runAll() {
        isReady();
        isActive();
        productOfRange();
        formatNowClock();
        formatElapsedClock();
        isBlankText();
        idleLoop();
        formatCurrentClock();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }

    }

    public Boolean isReady() {
        return false;
    }

    /**
     * 当前时间
     */
    public String formatCurrentClock() {
        // The clock is read once, so the hour, minute, second and millisecond fields below all
        // come from the same instant.
        long now = System.currentTimeMillis();
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000L;
        if (ms < 10) {
            hms += ".00" + ms;
        } else if (ms < 100) {
            hms += ".0" + ms;
        } else {
            hms += "." + ms;
        }
        return hms;
    }

    /**
     * super.onCreate must run first. The runner's runAll completes before this activity's runAll
     * starts.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_j9);
        RecoveryRunnerE recoveryRunner = new RecoveryRunnerE();
        recoveryRunner.runAll();
        this.runAll();
    }
}
