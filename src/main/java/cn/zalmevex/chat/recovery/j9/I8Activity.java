/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new UpdateChecker and then
 * runs its own runAllChecks, which calls every helper once and drops the results. Its two throwing
 * helpers come first, each in its own try block, so the later calls still run. The two date
 * formatters read the clock and return "" on failure. The other helpers return false, trim a
 * literal, multiply fixed bounds or spin a loop, and no field is shared.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.UpdateChecker;

import java.text.SimpleDateFormat;

public class I8Activity extends Activity {

    public Boolean isEnabled() {
        // Returns a boxed false, never null.
        Boolean v = false;
        return v;
    }

    public String formatDateTime() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            // Formats with the device's default locale and time zone, giving date and time to the
            // minute on a 24-hour clock.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        // Returned only when the try block throws, and the exception is swallowed.
        return "";
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception becomes the cause of a RuntimeException, so this method never
            // completes normally.
            throw new RuntimeException(e);
        }
    }

    /**
     * throwTestError always throws on the first call; its exception is caught here, so everything
     * after it in this method still runs.
     */
    public void runAllChecks() {
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        idleLoop();
        formatCurrentDate();
        isLegacy();
        isBlankSample();
        isEnabled();
        computeProduct();
        formatDateTime();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same as throwTestError: every call throws a RuntimeException caused by the "Failed"
            // Exception.
            throw new RuntimeException(e);
        }
    }

    public String formatCurrentDate() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Same pattern and clock source as formatDateTime, so calls within one minute agree.
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        return "";
    }

    public Boolean isLegacy() {
        Boolean v = false;
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_i8);

        // UpdateChecker's checks run before this activity's own, outside any try block.
        new UpdateChecker().runAllChecks();

        runAllChecks();
    }


    public Boolean isBlankSample() {

        String sample = "1231321";
        String v = sample;

        v = v.trim();

        // "1231321" trims to seven characters, so the result is false.
        Boolean w = v.length() == 0;

        return w;
    }

    public int computeProduct() {
        int result = 1;
        int i = 10;
        int maxIter = 30;
        int step = 1;
        // Multiplies 10 through 29 in an int, which wraps once the product passes 2^31 - 1.
        for (; i < maxIter; i += step) {
            result *= i;
        }
        return result;
    }

    public void idleLoop() {
        int limit = 1000;
        int step = 1;
        // Spins 980 empty iterations, from 20 up to 999.
        for (int i = 20; i < limit; i += step) {
        }
    }

}
