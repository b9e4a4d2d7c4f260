/*
 * Runs ScanRunner.runAll, then a fixed sequence of date-formatting, constant and throwing helpers,
 * when the activity is created. The helpers share no state, and runAll discards each result. Only
 * failWithException throws, so it alone is wrapped in a catch.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScanRunner;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_g6);
        ScanRunner cfg = new ScanRunner();
        cfg.runAll();
        runAll();
    }

    public void runAll() {
        isBlankString();
        spinIdle();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        isEnabled();
        computeFactorial();
        spinWait();
        formatDateTime();
        isDisabled();
        formatTimestamp();
    }

    /**
     * Formats the current time in the device's default zone and locale as year-month-day
     * hour:minute. On any exception it returns an empty string.
     */
    public String formatTimestamp() {
        try {
            long mill = System.currentTimeMillis();
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String val = f.format(mill);
            return val;
        } catch (Exception e) {

        }
        return "";
    }

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Uses the same pattern and empty-string fallback as formatTimestamp.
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

    public void spinWait() {
        for (int i = 20; i < 1000; ++i);
    }
    public void spinIdle() {
        for (int i = 20; i < 1000; ++i);
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Always false, because the literal trims to seven characters and never to zero.
     */
    public Boolean isBlankString() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Multiplies 10 through 29. The true product exceeds the int range, so n wraps modulo 2^32 and
     * the returned value is not the mathematical product.
     */
    public int computeFactorial() {
        int n = 1;
        for (int i = 10; i < 30; ++i) {
            n *= i;
        }
        return n;
    }

}
