/*
 * Inflates its layout, runs CacheTask.runAllChecks, then its own runAllChecks, which calls the
 * local helpers in order and discards their results. raiseFailure and raiseError each always
 * throw, and each is caught by its own try at the call site. The other helpers return constants or
 * a product of 10 through 29.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.CacheTask;
import cn.zalmevex.chat.recovery.R;

public class J9Activity extends Activity {

    /**
     * Returns the literal "111" on every call; getFixedCodeB and getFixedCodeC share this body.
     */
    public String getFixedCodeA() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Throws a checked "Failed" exception and rethrows it as a RuntimeException's cause, which
     * runAllChecks catches after its last call.
     */
    public void raiseError() {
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
     * raiseFailure is the second call and always throws. Its exception is caught here, so the calls
     * after it still run and nothing leaves onCreate.
     */
    public void runAllChecks() {
        isDisabled();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isBlank();
        getFixedCodeB();
        getFixedCodeC();
        productOfRange();
        getFixedCodeA();
        isEnabled();
        // raiseError is the last call, so catching it lets runAllChecks, and therefore onCreate,
        // return normally.
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
    }

    /**
     * Trims a fixed non-blank literal, so this always returns false.
     */
    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getFixedCodeB() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    public String getFixedCodeC() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_j9);
        // 初始化
        new CacheTask().runAllChecks();
        //执行
        runAllChecks();
    }

    /**
     * Computes the product of 10 through 29 in int. The value overflows once 18 is multiplied in,
     * so the low 32 bits are returned.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

}
