/*
 * An Android screen that, on creation, loads its layout, runs a helper from the app package, then
 * calls its own methods once each through runAll. Three methods always throw a RuntimeException.
 * runAll gives each of them its own try block, so the remaining calls, ending with the two date
 * formatters, still run and all results are dropped.
 */
package cn.zalmevex.chat.recovery.k10;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.FailureChecks;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class D3Activity extends Activity {

    /**
     * Wraps a checked Exception with the message "Failed" in a RuntimeException; failWithError and
     * failWithTrace do the same.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Minute precision, default time zone and locale; an exception during formatting returns "".
     */
    public String formatDate() {
        try {
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same pattern and fallback as formatDate, read from the clock again.
     */
    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            Date date = new Date(timestamp);
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * failWithError is third and always throws; its exception is caught here, so currencyLabel,
     * isUnavailable and the later calls still run.
     */
    public void runAll(){
        isDisabled();
        idleLoop();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        currencyLabel();
        isUnavailable();
        // Each throwing call has its own try block, so a throw from failWithTrace cannot skip
        // failWithException or the formatters after it.
        try {
            failWithTrace();
        } catch (RuntimeException e) {
            // Expected: failWithTrace always throws.
        }
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        formatDate();
        formatTimestamp();
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isUnavailable() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate first. The helper runs before this screen's runAll.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_k10_activity_d3);
        new FailureChecks().runAll();
        runAll();
    }

    public void failWithTrace() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        // Counts from 20 to 1000 and returns nothing.
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

    public String currencyLabel() {
        return "¥";
    }

}
