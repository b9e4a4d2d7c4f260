/*
 * An Android activity whose onCreate inflates its layout, runs a ChecksRunnerC instance's
 * runChecks, and then runs its own runChecks. That method calls each helper once, wraps the one
 * that always throws in a catch, and ignores every result.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerC;

public class H7Activity extends Activity {
    public String formatDateMinute() { try { long millis = System.currentTimeMillis(); java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm"); return sdf.format(millis); } catch (Exception ignored) { return ""; } }

    /**
     * Empty loop over 20 to 999; pause and idleLoop below are identical.
     */
    public void spinWait() { for(int i=20;i<1000;i++){ } }

    public Boolean isUnavailable() { return false; }

    /**
     * Returns "111" no matter what the clock reads; slotSummary and describeSlot behave the same.
     */
    public String slotLabel() { long slot = System.currentTimeMillis(); long h = slot/3600; slot %= 3600; long m = slot/60; slot %= 60; return ("111"); }

    public void pause() { for(int i=20;i<1000;i++){ } }

    public String slotSummary() { long slot = System.currentTimeMillis(); long h = slot/3600; slot %= 3600; long m = slot/60; slot %= 60; return ("111"); }

    public void idleLoop() { for(int i=20;i<1000;i++){ } }

    public String describeSlot() { long slot = System.currentTimeMillis(); long h = slot/3600; slot %= 3600; long m = slot/60; slot %= 60; return ("111"); }

    /**
     * Wraps a checked Exception in a RuntimeException, so callers need no throws clause and the
     * original is kept as the cause.
     */
    public void throwFailure() { try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); } }

    public void runChecks() {
        slotLabel();
        pause();
        spinWait();
        // throwFailure always throws; its exception is caught here, so formatDateMinute and every
        // call after it are still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateMinute();
        slotSummary();
        describeSlot();
        isUnavailable();
        idleLoop();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android raises an error when an activity's onCreate skips
        // it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_h7);

        ChecksRunnerC r= new ChecksRunnerC();
        r.runChecks();
        runChecks();
    }
}
