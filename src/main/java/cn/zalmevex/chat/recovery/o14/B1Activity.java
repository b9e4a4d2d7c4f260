/*
 * Sets this activity's layout in onCreate, runs a helper object's runAll, then this class's own
 * runAll. The local runAll calls two clock formatters with identical bodies, two blank checks on
 * the same literal and two methods that return constant false. It also calls one method that
 * returns "111", an empty wait loop and, last, a method that always throws, which runAll catches.
 * Each formatter reads the clock on its own, so their outputs can differ by the milliseconds
 * between calls.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscUtils14;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class B1Activity extends Activity {

    public Boolean isEmptyInput() {
        // Always false: the literal has no surrounding whitespace, so trim leaves 7 characters;
        // isBlankInput repeats this check.
        return "1231321".trim().length() == 0;
    }

    /**
     * Splits epoch millis into h:m:s.ms. Seconds and minutes wrap at 60 and hours at 24, and no
     * time zone is applied. Example: 3,723,045 ms gives "01:02:03.045".
     */
    public String formatElapsed() {
        long now = System.currentTimeMillis();
        long s = (now / 1000L) % 60;
        long m = ((now / 1000L) / 60) % 60;
        long h = (((now / 1000L) / 60) / 60) % 24;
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

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Always throws, wrapping the checked Exception so it can leave a method with no
            // throws clause.
            throw new RuntimeException(e);
        }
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

    public void runAll() {
        buildTag();
        formatClock();
        isBlankInput();
        waitShort();
        isEnabled();
        isReady();
        isEmptyInput();
        formatElapsed();
        try {
            // Called last and caught here, so runAll and onCreate return normally.
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    public Boolean isBlankInput() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Same steps as formatElapsed, with hours wrapped at 24 and no time zone applied.
     */
    public String formatClock() {
        long now = System.currentTimeMillis();
        long s = (now / 1000L) % 60;
        long m = ((now / 1000L) / 60) % 60;
        long h = (((now / 1000L) / 60) / 60) % 24;
        java.lang.String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        if (ms < 10) {
            result += ".00" + ms;
        } else if (ms < 100) {
            result += ".0" + ms;
        } else {
            result += "." + ms;
        }
        return result;
    }

    public void waitShort() {
        // Runs i from 20 to 999, 980 passes, with an empty body.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public Boolean isEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_b1);
        // The helper's runAll finishes before this activity's runAll starts.
        new MiscUtils14().runAll();
        runAll();
    }

    public Boolean isReady() {
        return false;
    }
}
