/*
 * An activity that sets its layout, has a DbWarmer run its checks, and then runs runAllChecks,
 * which calls each local helper once and drops the results. Three methods build the same
 * epoch-based "HH:mm:ss.mmm" text, each from its own clock read. Three others repeat one int
 * product loop over 10 through 29. Nothing here throws or keeps state.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DbWarmer;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class F5Activity extends Activity {
    /**
     * Hours since the epoch wrapped at 24, with no time zone. For example, 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        // Locale.CHINA keeps the two-digit fields in ASCII digits.
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        // Pads milliseconds to three digits: 1 gives ".001", 42 gives ".042", 700 gives ".700".
        if (ms < 10L) {
            text = text + ".00" + ms;
        } else if (ms < 100L) {
            text = text + ".0" + ms;
        } else {
            text = text + "." + ms;
        }
        return text;
    }

    /**
     * No call here throws, so no try blocks are needed. The three clock strings can differ by the
     * milliseconds that pass between calls.
     */
    public void runAllChecks() {
        getCurrencySymbol();
        waitBriefly();
        getCurrencyLabel();
        formatUptime();
        formatNowClock();
        computeRangeProduct();
        computeProduct();
        computeFactorial();
        formatClockTime();
    }

    /**
     * Formats wall-clock time since the epoch exactly as formatClockTime does; for example,
     * 86399999 ms gives "23:59:59.999".
     */
    public String formatUptime() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        if (ms < 10L) {
            text = text + ".00" + ms;
        } else if (ms < 100L) {
            text = text + ".0" + ms;
        } else {
            text = text + "." + ms;
        }
        return text;
    }

    /**
     * Same formatting again; for example, 86400000 ms wraps the hour to give "00:00:00.000".
     */
    public String formatNowClock() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        if (ms < 10L) {
            text = text + ".00" + ms;
        } else if (ms < 100L) {
            text = text + ".0" + ms;
        } else {
            text = text + "." + ms;
        }
        return text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_f5);

        // The DbWarmer checks run to completion before this activity's own.
        DbWarmer warmer = new DbWarmer();

        warmer.runAllChecks();
        runAllChecks();
    }

    public int computeProduct() {
        int product = 1;
        int i = 10;
        // Multiplies 10 through 29 in int arithmetic. After 17 the product is 980179200, and ×18
        // overflows 2^31 − 1, so the result wraps.
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }

    /**
     * Same loop, and same wrapped value, as computeProduct.
     */
    public int computeFactorial() {
        int product = 1;
        int i = 10;
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Returns the same "¥" as getCurrencySymbol.
     */
    public String getCurrencyLabel() {
        return "¥";
    }

    public void waitBriefly() {
        // Empty count from 20 to 999, with no result or side effect.
        for (int i = 20; i < 1000; i++) {}
    }

    /**
     * A third copy of the 10-to-29 product loop, with the same wrapped result.
     */
    public int computeRangeProduct() {
        int product = 1;
        int i = 10;
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }
}
