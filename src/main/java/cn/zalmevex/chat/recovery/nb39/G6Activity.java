/*
 * Sets this activity's layout in onCreate, then runs a helper object's runAll and afterwards this
 * class's own runAll, one after the other on the thread that calls onCreate. The local runAll
 * calls a fixed series of methods that return constants, spin short empty loops, format the clock
 * or throw. It ignores every value they return and catches the one exception inside runAll itself.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskRunner2;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {

    /**
     * Always throws: wrapping the checked Exception in a RuntimeException lets it leave a method
     * with no throws clause, and the original stays reachable through getCause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatNow() {
        try {
            long ts = System.currentTimeMillis();
            // Uses the device's default locale and time zone; passing a long works because
            // DateFormat.format(Object) accepts a Number as epoch millis, and any exception gives
            // the empty string instead.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAll() {
        waitShort();
        currencySymbol();
        waitMedium();
        buildTag();
        waitLong();
        isEnabled();
        // The catch is needed: without it the RuntimeException from throwFailure would leave
        // runAll and then onCreate.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        waitIdle();
        formatNow();
    }

    /**
     * Returns the constant "111" on every call, whatever the clock reads.
     */
    public String buildTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_g6);
        // The helper's runAll finishes before this activity's runAll starts.
        new TaskRunner2().runAll();
        runAll();
    }

    public Boolean isEnabled() {
        return false;
    }

    public void waitIdle() {
        // Runs i from 20 to 999, 980 passes, with an empty body, so the only effect is the time
        // spent.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void waitShort() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void waitMedium() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public void waitLong() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
