/*
 * An activity that on creation shows its layout, runs TimeStamps2's runAll and then its own
 * runAll, which calls nine helpers once each and discards their results. Four helpers return false
 * and one returns the yen sign. Three run empty counting loops, and one multiplies 10 through 29.
 * None reads or writes shared state.
 */
package cn.zalmevex.chat.recovery.ab26;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeStamps2;

public class D3Activity extends Activity {
    public Boolean isDisabled() {
        return false;
    }
    public Boolean isReady() {
        return false;
    }
    public void runAll() {
        isReady();
        spinWait();
        getYenSign();
        isLocked();
        productOfRange();
        isClosed();
        idleLoop();
        pauseLoop();
        isDisabled();
    }
    public Boolean isLocked() {
        return false;
    }
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ab26_activity_d3);
        // Unguarded: an exception from TimeStamps2's runAll skips this activity's runAll.
        new TimeStamps2().runAll();
        runAll();
    }
    public Boolean isClosed() {
        return false;
    }
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    public void pauseLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    public String getYenSign() {
        return "¥";
    }
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {}
    }
    /**
     * Multiplies 10 through 29 in int, so the value wraps to 32 signed bits.
     */
    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r *= i; }
        return r;
    }
}
