/*
 * Inflates its layout, runs ExportTask.runAllChecks and then its own runAllChecks, which calls the
 * local helpers in order and drops their results. raiseFailure and raiseError both always throw;
 * each call sits in its own try, so the other calls still run. Three methods compute the same int
 * product of 10 through 29.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ExportTask;
import cn.zalmevex.chat.recovery.R;

public class E4Activity extends Activity {

    /**
     * Formats now as yyyy-MM-dd HH:mm in the default time zone; an exception yields an empty
     * string.
     */
    public String formatCurrentDate() {
        try {
            long time = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(time);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * raiseFailure is the second call and always throws. Only formatCurrentDate runs before it; its
     * exception is caught here, so raiseError and the later calls are still reached.
     */
    public void runAllChecks() {
        formatCurrentDate();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isEnabled();
        productOfRangeAgain();
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
        getCurrencySymbol();
        idleLoop();
        productOfRange();
        productOfRangeCopy();
    }

    public Boolean isEnabled() {
        return false;
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Has the same body as raiseFailure: a checked "Failed" exception rethrown as the cause of a
     * RuntimeException.
     */
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_e4);
        // 初始化
        new ExportTask().runAllChecks();
        //执行
        runAllChecks();
    }

    /**
     * Runs 980 empty iterations, with i from 20 to 999, and returns nothing.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * The int product passes Integer.MAX_VALUE once 18 is multiplied in, so the result is the low
     * 32 bits of 10·11·…·29.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    public int productOfRangeCopy() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    public int productOfRangeAgain() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

}
