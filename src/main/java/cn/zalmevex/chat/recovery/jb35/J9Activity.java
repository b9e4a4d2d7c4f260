/*
 * An Android screen that, on creation, loads its layout, runs a helper from the app package, then
 * calls each of its own methods once through runAll. The label methods read the clock but return
 * the fixed text "111". The two product methods run the same loop and return the same int. The one
 * throwing method is wrapped in try in runAll, so the later calls still run.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.FactorialChecks;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class J9Activity extends Activity {

    /**
     * failWithException always throws; its exception is caught here, so productOfRange and
     * everything after it still run.
     */
    public void runAll(){
        currencySymbol();
        productOf();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        productOfRange();
        elapsedTimeLabel();
        uptimeLabel();
        idleLoop();
        elapsedLabel();
        formatDate();
    }

    /**
     * Wraps a checked Exception with the message "Failed" in a RuntimeException, so the method
     * needs no throws clause.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int productOf() {
        // Multiplies 10 through 29, which is 20 factors, in int arithmetic. The multiplication
        // wraps on overflow, so the result is the product modulo 2^32 read as a signed int;
        // productOfRange returns the same value.
        int p = 1;
        int i = 10;
        while (i < 30) {
            p *= i;
            i++;
        }
        return p;
    }

    /**
     * Reads the clock and splits the raw millisecond count, but the returned text is "111"
     * whatever the clock reads.
     */
    public String elapsedLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    public String elapsedTimeLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run first. The layout is set before the helper and
        // runAll run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_j9);
        new FactorialChecks().runAll();
        runAll();
    }

    public String uptimeLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        long hours = currentTimeMillis / 3600;
        long minutes = (currentTimeMillis % 3600) / 60;
        long seconds = currentTimeMillis % 60;
        return "111";
    }

    public void idleLoop() {
        int y = 20;
        while (y < 1000) {
            y++;
        }
    }

    /**
     * Formats to minute precision in the device's default time zone and locale. An exception while
     * formatting gives "" instead.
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

    public String currencySymbol() {
        return "¥";
    }

    public int productOfRange() {
        int p = 1;
        int i = 10;
        while (i < 30) {
            p *= i;
            i++;
        }
        return p;
    }

}
