/*
 * Runs a fixed batch of helpers when the screen is created: onCreate sets the layout, calls
 * TimeUtils9.spinWaitShort, then runAllChecks. runAllChecks calls each helper once and ignores the
 * results. The two throwing helpers are wrapped in separate try blocks, so the second one and
 * getYenLabel still run after the first throws.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils9;

import java.text.SimpleDateFormat;

public class I8Activity extends Activity {
    public int productOfRange() {
        int acc = 1, i = 10;
        while (i < 30) {
            // Multiplies 10 through 29 in int; the product wraps after passing 2147483647, first
            // at i=18.
            acc *= i;
            i++;
        }
        return acc;
    }

    public String getStubCode() {
        long timeMillis = System.currentTimeMillis();
        long h = timeMillis / 3600;
        long left = timeMillis % 3600;
        long m = left / 60;
        long s = left % 60;
        return "111";
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wraps a checked Exception with message "Failed" in a RuntimeException, which
            // runAllChecks catches.
            throw new RuntimeException(e);
        }

    }

    public void throwTestErrorAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Behaves the same as throwTestError, so it needs its own catch in runAllChecks.
            throw new RuntimeException(e);
        }

    }

    /**
     * throwTestError always throws; its exception is caught here, so throwTestErrorAlt and
     * getYenLabel are still reached.
     */
    public void runAllChecks() {
        productOfRange();
        getStubCode();
        idleWait();
        idleWaitAlt();
        formatCurrentDate();
        idleWaitAgain();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        try {
            throwTestErrorAlt();
        } catch (RuntimeException e) {
            // Expected: throwTestErrorAlt always throws.
        }
        getYenLabel();
    }

    /** 格式化当前时间 */
    public String formatCurrentDate() {
        String timeStr = "";
        try {
            long time = System.currentTimeMillis();
            // The pattern yields year-month-day and 24-hour hour:minute in the default time zone
            // and locale.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            long realTime = time;
            timeStr = format.format(realTime);
        } catch (Exception e) {
            // Any exception during formatting returns the empty string instead of propagating.
            timeStr = "";
        }
        return timeStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_i8);
        // TimeUtils9.spinWaitShort completes before this activity's runAllChecks begins.
        new TimeUtils9().spinWaitShort();
        runAllChecks();
    }

    public String getYenLabel() {
        return "\u00A5";
    }

    public void idleWaitAgain() {
        for (int i = 20; i < 1000; i++) ;
    }

    public void idleWaitAlt() {
        for (int i = 20; i < 1000; i++) ;
    }

    public void idleWait() {
        // The loop body is empty, so this just counts from 20 to 999 (980 passes) and returns
        // nothing.
        for (int i = 20; i < 1000; i++) ;
    }
}
