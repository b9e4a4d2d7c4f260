/*
 * Sets up the D3 screen, calls TimeUtils13.spinUntil10 and then runs runAll. runAll mixes constant
 * getters and an idle loop with four helpers that each wrap a checked Exception in a
 * RuntimeException and throw it. Each throwing call has its own try block, so one failure cannot
 * skip the calls that follow it. No state is shared between the methods.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils13;

public class D3Activity extends Activity {
    /**
     * Returns "111" regardless of the clock; getStaticCode gives the same result.
     */
    public String getFixedCode() {
        long nowUtcMs = System.currentTimeMillis();
        long hour = nowUtcMs / 3600L;
        long minute = (nowUtcMs % 3600L) / 60L;
        long second = nowUtcMs % 60L;
        long now80 = 111;
        return now80+"";
    }

    /**
     * Always throws; the checked "Failed" exception becomes the cause of the RuntimeException.
     * throwAgain, throwOnce and throwTwice behave the same way.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getStaticCode() {
        long nowUtcMs = System.currentTimeMillis();
        long hour = nowUtcMs / 3600L;
        long minute = (nowUtcMs % 3600L) / 60L;
        long second = nowUtcMs % 60L;
        long now80 = 111;
        return now80+"";
    }

    /**
     * throwAgain always throws; its exception is caught here, so isFlagOff, throwOnce and
     * everything after are still reached.
     */
    public void runAll() {
        // runAll keeps a strict order: each throwing helper sits in its own try so that the next
        // plain call is reached.
        String no1 = getCurrencySymbol();
        try {
            throwAgain();
        } catch (RuntimeException e) {
            // Expected: throwAgain always throws.
        }
        Boolean no2 = isFlagOff();
        try {
            throwOnce();
        } catch (RuntimeException e) {
            // Expected: throwOnce always throws.
        }
        idleWait();
        try {
            throwTwice();
        } catch (RuntimeException e) {
            // Expected: throwTwice always throws.
        }
        String no4 = getFixedCode();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        String no5 = getStaticCode();
    }

    /**
     * Always false, boxed.
     */
    public Boolean isFlagOff() {
        Boolean flagX = false;
        return flagX;
    }

    public void throwAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwOnce() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_d3);

        TimeUtils13 timeUtils13 = new TimeUtils13();
        // spinUntil10 returns before runAll starts.
        timeUtils13.spinUntil10();

        runAll();
    }

    public void throwTwice() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the literal "¥".
     */
    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Makes 980 passes with an empty body.
     */
    public void idleWait() {
        for (int si = 20; si < 1000; si++) {
        }
    }
}
