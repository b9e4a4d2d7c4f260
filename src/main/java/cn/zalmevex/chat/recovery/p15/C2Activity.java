/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then calls runAllDemos on the main thread. runAllDemos walks through
 * constant-false flags, an empty counting loop, a UTC clock formatter and currency symbols. Two of
 * its calls always throw, and each is caught in place. The methods share no state.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DemoRunnerFour;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class C2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_c2);
        new DemoRunnerFour().runDemo();
        runAllDemos();
    }

    /**
     * throwRuntimeFailure always throws; its exception is caught here, so formatClockTime and the
     * calls after it are still reached.
     */
    public void runAllDemos() {
        isDisabledFlag();
        isHiddenFlag();
        idleLoop();
        try {
            throwRuntimeFailure();
        } catch (RuntimeException e) {
            // Expected: throwRuntimeFailure always throws.
        }
        formatClockTime();
        isLockedFlag();
        currencySymbol();
        currencyLabel();
        // throwWrappedFailure also always throws; catching it here lets runAllDemos, and so
        // onCreate, return normally.
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
    }
    public Boolean isLockedFlag() {
        return false;
    }

    /**
     * Converts a checked Exception into a RuntimeException with the original as its cause, so the
     * method never returns normally.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isHiddenFlag() {
        return false;
    }
    /**
     * UTC time with hours since the epoch, wrapped at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        // Zero-pads milliseconds: 7 becomes ".007", 45 becomes ".045", and 123 stays ".123".
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    /**
     * Counts i from 20 up to 999, which is 980 iterations with an empty body, and has no other
     * effect.
     */
    public void idleLoop() { for (int i = 20; i < 1_000; i++) {} }
    public String currencyLabel() {
        return "¥";
    }
    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Boolean isDisabledFlag() {
        return false;
    }
    public String currencySymbol() {
        return "¥";
    }
}
