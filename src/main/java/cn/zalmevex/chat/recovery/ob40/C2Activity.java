/*
 * An activity that sets its layout on creation, runs a helper's checks, then its own runAllChecks.
 * That sequence returns a currency symbol, computes a fixed integer product twice, formats the
 * current date three times, spins empty loops and swallows one thrown failure. Nothing is stored,
 * so the methods share no state.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimestampHelper2;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {

    /**
     * Everything before throwFailure runs. It always throws, and its exception is caught here, so
     * formatDateTime and runIdleLoop are still reached.
     */
    public void runAllChecks() {
        getCurrencySymbol();
        computeProductOfRange();
        formatCurrentDateTime();
        computeProductOfRangeAlt();
        formatTimestamp();
        runIdleLoopAlt();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateTime();
        runIdleLoop();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int computeProductOfRange() {
        int result = 1;
        // The product of 10 through 29 exceeds the int range; Java int multiplication wraps
        // silently, so the low 32 bits are returned.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public String formatTimestamp() {
        long timestamp = System.currentTimeMillis();
        try {
            // Formats epoch milliseconds in the default time zone; any exception yields "".
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void runIdleLoop() {
        // The loop runs 980 times with an empty body and returns nothing.
        for (int i = 20; i < 1000; i++) { }
    }

    public String formatDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatCurrentDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_c2);
        // The helper's checks complete before this activity's runAllChecks, all within onCreate
        // after setContentView.
        new TimestampHelper2().runAllChecks();
        runAllChecks();
    }

    public void runIdleLoopAlt() {
        for (int i = 20; i < 1000; i++) { }
    }

    public int computeProductOfRangeAlt() {
        // Same loop and same wrapped result as computeProductOfRange.
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }
}
