/*
 * Sets this activity's layout in onCreate, runs a helper object's runAll, then this class's own
 * runAll. The local runAll calls four currency methods that each return the same "¥" string, a
 * blank check and a clock formatter. It also calls a method that returns "111", an int product and
 * an empty wait loop. Nothing here throws on purpose, and every result is discarded.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter2;

import java.util.Locale;

public class E4Activity extends Activity {

    public void runAll() {
        currencyPrefix();
        isBlankInput();
        formatClock();
        waitShort();
        currencyLabel();
        buildTag();
        currencySymbol();
        currencyCode();
        productOfRange();
    }

    /**
     * Splits epoch millis into h:m:s.ms. Hours wrap at 24, and no time zone is applied. Example:
     * 3,723,045 ms gives "01:02:03.045".
     */
    public String formatClock() {
        long now = System.currentTimeMillis();
        long s = (now / 1000L) % 60;
        long m = ((now / 1000L) / 60) % 60;
        long h = (((now / 1000L) / 60) / 60) % 24;
        // %02d zero-pads each field to two digits, so minute 2 becomes "02".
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

    public Boolean isBlankInput() {
        // Always false: the literal has no surrounding whitespace, so trim leaves 7 characters.
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_e4);
        // The formatter's runAll finishes before this activity's runAll starts.
        new TimeFormatter2().runAll();
        runAll();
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

    public String currencySymbol() {
        return "¥";
    }

    public String currencyCode() {
        // Returns the same "¥" string as currencySymbol, currencyPrefix and currencyLabel.
        return "¥";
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

    public String currencyPrefix() {
        return "¥";
    }

    public void waitShort() {
        // Runs i from 20 to 999, 980 passes, with an empty body.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String currencyLabel() {
        return "¥";
    }
}
