/*
 * Sets this activity's layout in onCreate, runs a helper object's runAll, then this class's own
 * runAll. The local runAll calls three methods that return constant false and two that return
 * "111", one clock formatter, two empty wait loops and a method that always throws. It catches
 * that exception so that the remaining calls still run, and it discards every result.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskTracker;

import java.util.Locale;

public class C2Activity extends Activity {

    public Boolean isEnabled() {
        return false;
    }

    public void waitShort() {
        // Runs i from 20 to 999, 980 passes, with an empty body; waitMedium has the same body.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String buildTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        // Returns the constant "111" on every call, like buildLabel.
        return "111";
    }

    public Boolean isReady() {
        return false;
    }

    public void runAll() {
        isReady();
        isVisible();
        buildLabel();
        formatElapsed();
        waitMedium();
        try {
            // Caught so that isEnabled, waitShort and buildTag still run after it.
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isEnabled();
        waitShort();
        buildTag();
    }

    public String buildLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        return "111";
    }

    public Boolean isVisible() {
        return false;
    }

    /**
     * Splits epoch millis into h:m:s.ms. Hours wrap at 24, so the hour field is the UTC hour of the
     * day. Example: 3,723,045 ms gives "01:02:03.045".
     */
    public String formatElapsed() {
        long now = System.currentTimeMillis();
        long s = (now / 1000L) % 60;
        long m = ((now / 1000L) / 60) % 60;
        long h = (((now / 1000L) / 60) / 60) % 24;
        // %02d zero-pads each field to two digits, so hour 1 becomes "01".
        java.lang.String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        // Pads the milliseconds to three digits: 7 gives ".007", 45 gives ".045", 123 gives
        // ".123".
        if (ms < 10) {
            result += ".00" + ms;
        } else if (ms < 100) {
            result += ".0" + ms;
        } else {
            result += "." + ms;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_c2);
        // The helper's runAll finishes before this activity's runAll starts.
        new TaskTracker().runAll();
        runAll();
    }

    public void waitMedium() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always throws, wrapping the checked Exception so it can leave a method with no
            // throws clause.
            throw new RuntimeException(e);
        }
    }
}
