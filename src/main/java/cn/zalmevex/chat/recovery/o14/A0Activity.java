/*
 * Sets this activity's layout in onCreate, runs a helper object's runAll, then this class's own
 * runAll. The local runAll calls two methods that always throw, each inside its own try block.
 * That lets the calls between and after them still run. The other calls return constant false or
 * "111", compute two identical int products or spin empty loops, and all results are discarded.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskWorker;

public class A0Activity extends Activity {

    public Boolean isEnabled() {
        return false;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always throws, wrapping the checked Exception so it can leave a method with no
            // throws clause; throwError has the same body.
            throw new RuntimeException(e);
        }
    }

    public void runAll() {
        waitShort();
        buildTag();
        isReady();
        try {
            // Caught separately so that waitMedium and the calls after it still run.
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        waitMedium();
        productUpTo();
        productOfRange();
        isEnabled();
        try {
            // This last call also throws; the catch lets runAll, and so onCreate, return normally.
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    public Boolean isReady() {
        return false;
    }

    public String buildTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        // Returns the constant "111" on every call, whatever the clock reads.
        return "111";
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_a0);
        // The helper's runAll finishes before this activity's runAll starts.
        new TaskWorker().runAll();
        runAll();
    }

    public int productOfRange() {
        int prod = 1;
        for (int i = 10; i < 30; i++) {
            // The product of 10 through 29 overflows int and wraps; productUpTo repeats the same
            // loop and returns the same value.
            prod *= i;
        }
        return prod;
    }

    public void waitShort() {
        // Runs i from 20 to 999, 980 passes, with an empty body; waitMedium has the same body.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void waitMedium() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productUpTo() {
        int prod = 1;
        for (int i = 10; i < 30; i++) {
            prod *= i;
        }
        return prod;
    }
}
