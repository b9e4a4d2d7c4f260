/*
 * Inflates this activity's layout in onCreate, runs ScanTask.runAllChecks, then calls each local
 * helper once through runAllChecks and discards every result. The helpers read the clock, format
 * it, return constants or loop. The class has no fields, so no state passes between calls.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScanTask;

public class A0Activity extends Activity {

    /**
     * Formats now as yyyy-MM-dd HH:mm in the default locale and time zone. The long is boxed and
     * taken as epoch milliseconds, and any exception gives an empty string.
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

    public String getFixedCodeA() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    public String formatTimestamp() {
        try {
            long time = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(time);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * raiseFailure is the fourth call and always throws; its exception is caught here, so
     * getCurrencySymbol and the calls after it are still reached.
     */
    public void runAllChecks() {
        formatTimestamp();
        productOfRange();
        isBlank();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        getCurrencySymbol();
        isEnabled();
        formatCurrentDate();
        getFixedCodeA();
        idleLoop();
    }

    /**
     * Trimming the fixed seven-character literal leaves length 7, so this is always false.
     */
    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Wrapping the checked exception lets callers skip a throws clause; "Failed" stays on the
     * cause.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_a0);
        // 初始化
        new ScanTask().runAllChecks();
        //执行
        runAllChecks();
    }

    public Boolean isEnabled() {
        return false;
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Multiplies 10 through 29 as int. After ×18 the product (17643225600) passes
     * Integer.MAX_VALUE, so the result is the wrapped low 32 bits.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

}
