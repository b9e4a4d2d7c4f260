/*
 * Activity that sets its layout, runs a RecoveryRunnerH, then calls runAll, which invokes each
 * helper once and discards the results. Three methods format the current instant as yyyy-MM-dd
 * HH:mm in the default time zone, and one builds a UTC HH:mm:ss.SSS string by arithmetic. The rest
 * return fixed values, multiply 10 through 29, or throw an unchecked exception that runAll
 * catches.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerH;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {
    public Boolean isEnabled() {
        return false;
    }

    /**
     * Only throwFailure throws, so it alone is wrapped. Calls after it, such as formatTimeStamp
     * and formatCurrentClock, still run.
     */
    public void runAll() {
        describeStatus();
        formatDateTime();
        productOfRange();
        formatDateStamp();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatTimeStamp();
        isEnabled();
        isBlankText();
        formatCurrentClock();

    }

    /**
     * Returns the fixed string "111" regardless of the clock reading.
     */
    public String describeStatus() {
        long now = System.currentTimeMillis();
        long second = now / 3600;
        long h2 = now % 3600;
        long m = h2 / 60;
        long s = h2 % 60;
        return "111";
    }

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
     * Same pattern and handling as formatDateTime: the local date and minute, or an empty string
     * if formatting throws.
     */
    public String formatTimeStamp() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Identical to formatDateTime. Each call creates its own SimpleDateFormat, so no formatter is
     * shared between calls or threads.
     */
    public String formatDateStamp() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatCurrentClock() {
        long now = System.currentTimeMillis();
        // Whole seconds since the epoch. h below is the hour of the day.
        long second = now / 1000L;
        long h = (second / 3600L) % 24;
        // Minutes within the hour: for second = 3723, 3723 % 3600 = 123 and 123 / 60 = 2.
        long m = second % 3600L / 60L;
        long s = second % 3600L % 60L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Milliseconds are padded to three digits: 5 gives .005, 60 gives .060 and 999 gives .999.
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
     * The product of 10 through 29 exceeds the int range, so the int multiplication wraps to the
     * low 32 bits.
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

    /**
     * Trimming a literal with no outer whitespace leaves its seven characters, so this returns
     * false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * super.onCreate runs first, as Android requires. The runner's runAll finishes before this
     * activity's runAll begins.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_c2);
        RecoveryRunnerH recoveryRunner = new RecoveryRunnerH();
        recoveryRunner.runAll();
        this.runAll();
    }
}
