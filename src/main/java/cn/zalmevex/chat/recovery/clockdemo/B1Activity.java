/*
 * Inflates its layout, runs SyncTask.runAllChecks and then its own runAllChecks, which calls nine
 * helpers in order and ignores their results. Each helper returns a constant, reads the clock or
 * runs an empty loop.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SyncTask;

public class B1Activity extends Activity {

    public Boolean isEnabled() {
        return false;
    }

    /**
     * The literal trims to seven characters, so the result is always false.
     */
    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    public void runAllChecks() {
        isBlank();
        isDisabled();
        idleLoopB();
        isHidden();
        getCurrencyLabel();
        getFixedCodeA();
        idleLoop();
        isEnabled();
        getCurrencySymbol();
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_b1);
        // 初始化
        new SyncTask().runAllChecks();
        //执行
        runAllChecks();
    }

    /**
     * Returns the literal "111" on every call.
     */
    public String getFixedCodeA() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Runs the same 980 empty iterations as idleLoop, with i from 20 to 999.
     */
    public void idleLoopB() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencyLabel() {
        return "¥";
    }


}
