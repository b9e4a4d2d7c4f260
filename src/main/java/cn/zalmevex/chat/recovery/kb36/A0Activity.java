/*
 * Activity that sets its layout, runs a RecoveryRunnerF, then calls runAll, which invokes each
 * helper once without using the results. The helpers format the clock as a UTC time of day or as a
 * local date and minute, or return fixed values. Others multiply 10 through 29 or spin empty
 * loops. None of them throw, and no state is shared.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerF;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * Reads the clock once, then splits it into UTC hours, minutes, seconds and milliseconds; now
     * = 3723045 gives 01:02:03.045.
     */
    public String formatCurrentClock() {
        long now = System.currentTimeMillis();
        // Whole seconds since the epoch. h below is reduced modulo 24.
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

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Uses SimpleDateFormat with the default locale and time zone, so unlike formatCurrentClock
     * this gives local time. Any exception gives an empty string.
     */
    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns the fixed string "111" regardless of the clock; describeStatus is identical.
     */
    public String describeState() {
        long now = System.currentTimeMillis();
        long second = now / 3600;
        long h2 = now % 3600;
        long m = h2 / 60;
        long s = h2 % 60;
        return "111";
    }

    public String describeStatus() {
        long now = System.currentTimeMillis();
        long second = now / 3600;
        long h2 = now % 3600;
        long m = h2 / 60;
        long s = h2 % 60;
        return "111";
    }

    /**
     * Runs 980 empty iterations (i from 20 to 999) with no effect; spinWait is the same.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * The product 10·11·…·29 does not fit in an int, so the multiplication wraps and the low 32
     * bits are returned.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public Boolean isActive() {
        return false;
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void runAll() {
        describeStatus();
        isActive();
        productOfRange();
        describeState();
        isBlankText();
        formatDateTime();
        idleLoop();
        spinWait();
        formatCurrentClock();

    }

    /**
     * super.onCreate runs first, as Android requires, followed in order by the layout, the runner
     * and this runAll.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_a0);
        RecoveryRunnerF recoveryRunner = new RecoveryRunnerF();
        recoveryRunner.runAll();
        this.runAll();
    }
}
