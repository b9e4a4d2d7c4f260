/*
 * Inflates its layout, runs IndexTask.runAllChecks, then its own runAllChecks, which calls nine
 * local helpers in order and discards their results. Apart from raiseFailure, which always throws,
 * each helper returns a constant, loops or multiplies a fixed range.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.IndexTask;
import cn.zalmevex.chat.recovery.R;

public class D3Activity extends Activity {

    public Boolean isEnabled() {
        return false;
    }

    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * raiseFailure always throws; its exception is caught here, so the calls after it still run and
     * nothing leaves onCreate.
     */
    public void runAllChecks() {
        idleLoop();
        getCurrencySymbol();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isHidden();
        productOfRange();
        isEmpty();
        isEnabled();
        isBlank();
        isDisabled();
    }

    /**
     * Wraps the checked "Failed" exception so it can leave the method without a throws clause;
     * runAllChecks catches it.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isHidden() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_d3);
        // 初始化
        new IndexTask().runAllChecks();
        //执行
        runAllChecks();
    }

    /**
     * Runs the same test as isBlank on the same seven-character literal, so it is always false
     * too.
     */
    public Boolean isEmpty() {
        return "1231321".trim().length() == 0;
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Multiplies 10 through 29 in int. The product overflows from ×18 onward, so the returned
     * value is the true product wrapped to 32 bits.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

}
