/*
 * Activity that, in onCreate, sets its layout, runs DateRunner2's checks and then its own sequence
 * on the main thread. Two formatters render the current moment as date and minute, using the
 * default zone. Label methods return a fixed literal, and a product method multiplies a fixed
 * range. A method that always throws runs last and is caught. No fields exist, so results are
 * neither stored nor shared.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateRunner2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class J9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Required first call; Android throws SuperNotCalledException if an Activity omits it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_j9);
        // If DateRunner2's checks throw, onCreate stops here and this class's own runAllChecks
        // never runs.
        new DateRunner2().runAllChecks();
        runAllChecks();
    }

    /**
     * throwFailure is last, so every other check finishes first; its RuntimeException is caught
     * here and does not leave onCreate.
     */
    public void runAllChecks() {
        isReady();
        computeProduct();
        idleLoop();
        formatTimestamp();
        isStopped();
        formatCurrentDate();
        timeLabel();
        hourMinuteLabel();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    /**
     * Constant flag; isStopped below is the same.
     */
    public Boolean isReady() {
        return false;
    }

    public Boolean isStopped() {
        return false;
    }

    /**
     * SimpleDateFormat here uses the default locale and time zone, and HH gives hours 0–23. Any
     * exception inside the try yields the empty string instead of propagating. formatTimestamp is
     * built the same way and returns the same form.
     */
    public String formatCurrentDate() {
        try {
            long nowMs = System.currentTimeMillis();
            Date dt = new Date(nowMs);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf1.format(dt);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatTimestamp() {
        try {
            long ms = System.currentTimeMillis();
            Date dt = new Date(ms);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf1.format(dt);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The value returned is the literal in unitLabel, whatever the clock gives. hourMinuteLabel
     * behaves identically.
     */
    public String timeLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    public String hourMinuteLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }


    /**
     * Product of 10 through 29 in int. It overflows, so the result is the true product reduced
     * modulo 2^32 and read as a signed int.
     */
    public int computeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }


    /**
     * 980 iterations, idx 20 to 999, with nothing in the body.
     */
    public void idleLoop() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }


    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException carrying it as cause,
     * so it never returns normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
