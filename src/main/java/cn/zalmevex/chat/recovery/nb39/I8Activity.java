/*
 * Sets this activity's layout in onCreate, runs a helper object's runAll, then this class's own
 * runAll. The local runAll calls three methods that return "111", two product loops with identical
 * bodies, a clock formatter, a date formatter, a currency symbol and an empty wait loop, and
 * ignores their results. None of these methods throws on purpose, so no try block is needed in
 * runAll.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskDispatcher;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {

    public String buildTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        // Returns the constant "111" on every call, whatever the clock reads.
        return "111";
    }

    public int productOfRange() {
        int prod = 1;
        for (int i = 10; i < 30; i++) {
            // The product of 10 through 29 overflows int and wraps, so the same low 32 bits come
            // back on every call.
            prod *= i;
        }
        return prod;
    }

    /**
     * Splits epoch millis into h:m:s.ms. Hours wrap at 24, so the field is the UTC hour of the day.
     * Example: 3,723,045 ms gives "01:02:03.045".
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

    public String buildLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        // Same constant as buildTag and buildCode; none of the three results depends on the time.
        return "111";
    }

    /**
     * Fixed order with all results discarded; the outcome of each call does not depend on the
     * calls before it.
     */
    public void runAll() {
        buildLabel();
        buildCode();
        waitShort();
        formatNow();
        currencySymbol();
        productUpTo();
        buildTag();
        productOfRange();
        formatElapsed();
    }

    public String buildCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        return "111";
    }

    public String formatNow() {
        try {
            long ts = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Uses the default locale and time zone, so its hour can differ from formatElapsed's
            // UTC hour; an exception yields "".
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_i8);
        // The dispatcher's runAll finishes before this activity's runAll starts.
        new TaskDispatcher().runAll();
        runAll();
    }

    public void waitShort() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public int productUpTo() {
        int prod = 1;
        for (int i = 10; i < 30; i++) {
            // Identical to productOfRange, including the int overflow and wraparound.
            prod *= i;
        }
        return prod;
    }
}
