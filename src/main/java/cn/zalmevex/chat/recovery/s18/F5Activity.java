/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new ChecksRunnerG and
 * then runs its own runAllChecks, which calls nine methods and ignores their results.
 * formatClockWithMillis, formatClockPlain and formatClockWithTicks share one body. Each reads the
 * clock separately and renders hours modulo 24, minutes, seconds and three-digit millis since the
 * epoch. No method here throws.
 */
package cn.zalmevex.chat.recovery.s18;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerG;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {
    /**
     * Clock since the epoch with no time zone. Hours are reduced modulo 24. Example: 3723045 ms
     * gives 01:02:03.045.
     */
    public String formatClockWithMillis() {
        long ms = System.currentTimeMillis();
        long totalSecs = ms / 1000;
        long hrs = (totalSecs / 3600) % 24;
        long mins = (totalSecs % 3600) / 60;
        long secs = totalSecs % 60;
        String local = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long millis = ms % 1000;
        // Three-digit millis: 4 gives .004, 40 gives .040 and 400 gives .400.
        if (millis < 10) {
            return local + ".00" + millis;
        } else if (millis < 100) {
            return local + ".0" + millis;
        } else {
            return local + "." + millis;
        }
    }

    /**
     * Uses the same computation as formatClockWithMillis. Because each method reads the clock on
     * its own, two calls in a row can return different strings.
     */
    public String formatClockPlain() {
        long ms = System.currentTimeMillis();
        long totalSecs = ms / 1000;
        long hrs = (totalSecs / 3600) % 24;
        long mins = (totalSecs % 3600) / 60;
        long secs = totalSecs % 60;
        String local = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long millis = ms % 1000;
        if (millis < 10) {
            return local + ".00" + millis;
        } else if (millis < 100) {
            return local + ".0" + millis;
        } else {
            return local + "." + millis;
        }
    }

    public Boolean isLiteralEmpty() {
        String text = "1231321";
        // Always false, because trimming keeps all seven digits.
        return text.trim().length() == 0;
    }

    public void runAllChecks() {
        isLiteralEmpty();
        isDisabled();
        formatDateTimeSafe();
        isFalseFlag();
        currencySymbol();
        formatClockWithTicks();
        formatClockWithMillis();
        productOfRange();
        formatClockPlain();
    }

    public String formatDateTimeSafe() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Uses the default time zone, and any exception returns an empty string.
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isFalseFlag() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_f5);
        // ChecksRunnerG's checks run before this activity's own list.
        new ChecksRunnerG().runAllChecks();
        runAllChecks();
    }

    /**
     * Also identical to formatClockWithMillis: 59999 ms, for example, is 59 seconds with a
     * remainder of 999, which gives 00:00:59.999.
     */
    public String formatClockWithTicks() {
        long ms = System.currentTimeMillis();
        long totalSecs = ms / 1000;
        long hrs = (totalSecs / 3600) % 24;
        long mins = (totalSecs % 3600) / 60;
        long secs = totalSecs % 60;
        String local = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long millis = ms % 1000;
        if (millis < 10) {
            return local + ".00" + millis;
        } else if (millis < 100) {
            return local + ".0" + millis;
        } else {
            return local + "." + millis;
        }
    }

    public int productOfRange() {
        int total = 1;
        // Computes the product of 10 through 29 in int. Values past Integer.MAX_VALUE wrap, so the
        // result is the low 32 bits of the true product.
        for (int index = 10; index < 30; index++) {
            total *= index;
        }
        return total;
    }

    public String currencySymbol() {
        return "¥";
    }
}
