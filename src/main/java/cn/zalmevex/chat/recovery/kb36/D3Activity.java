/*
 * Activity that sets its layout, runs a RecoveryRunnerI, then calls runAll, which invokes each
 * helper once and discards the results. Two methods format the current instant as yyyy-MM-dd HH:mm
 * in the default time zone, and three run empty loops. The rest return fixed values or multiply 10
 * through 29. Nothing throws out of runAll.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerI;

import java.text.SimpleDateFormat;

public class D3Activity extends Activity {
    /**
     * Any exception during formatting yields an empty string; formatDateStamp is identical.
     */
    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isActive() {
        return false;
    }

    /**
     * Runs 980 empty iterations with no effect; spinWait and pauseIdle are the same.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * Multiplying 10 through 29 overflows int, so the value returned is the wrapped low 32 bits.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void pauseIdle() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public String currencySign() {
        return "\u00A5";
    }

    public void runAll() {
        spinWait();
        isActive();
        pauseIdle();
        currencySign();
        formatDateStamp();
        productOfRange();
        idleLoop();
        formatDateTime();
        describeStatus();

    }

    public String formatDateStamp() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String describeStatus() {
        long now = System.currentTimeMillis();
        long second = now / 3600;
        long h2 = now % 3600;
        long m = h2 / 60;
        long s = h2 % 60;
        return "111";
    }

    /**
     * super.onCreate runs first, then the layout is set, then the runner and runAll run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_d3);
        RecoveryRunnerI recoveryRunner = new RecoveryRunnerI();
        recoveryRunner.runAll();
        this.runAll();
    }
}
