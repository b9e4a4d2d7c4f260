/*
 * Sets this activity's layout in onCreate, runs a helper object's runAll, then this class's own
 * runAll. The local runAll formats the date, calls two methods that return constant false and two
 * that return "111", spins two empty loops, computes a product and calls a method that always
 * throws. It catches that exception itself so that the remaining calls still run, and it ignores
 * every result.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils35;

import java.text.SimpleDateFormat;

public class J9Activity extends Activity {

    public String buildTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        // Returns the constant "111" on every call, like buildLabel.
        return "111";
    }

    public String buildLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        return "111";
    }

    public int productOfRange() {
        int prod = 1;
        for (int i = 10; i < 30; i++) {
            // The product of 10 through 29 overflows int and wraps, returning the same low 32 bits
            // on every call.
            prod *= i;
        }
        return prod;
    }

    public String formatNow() {
        try {
            long ts = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Uses the default locale and time zone; any exception yields "".
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAll() {
        formatNow();
        isEnabled();
        waitShort();
        isEmptyInput();
        try {
            // Caught so that waitMedium, buildTag, buildLabel and productOfRange still run after
            // it.
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        waitMedium();
        buildTag();
        buildLabel();
        productOfRange();
    }

    public Boolean isEnabled() {
        return false;
    }

    public Boolean isEmptyInput() {
        // Always false: the literal has no surrounding whitespace, so trim leaves 7 characters.
        return "1231321".trim().length() == 0;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always throws, wrapping the checked Exception so it can leave without a throws
            // clause.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_j9);
        // The helper's runAll finishes before this activity's runAll starts.
        new TimeUtils35().runAll();
        runAll();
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
}
