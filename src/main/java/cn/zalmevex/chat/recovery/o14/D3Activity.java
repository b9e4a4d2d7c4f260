/*
 * Sets this activity's layout in onCreate, runs a helper object's runAll, then this class's own
 * runAll. The local runAll calls pairs of methods with identical bodies: two date formatters and
 * two clock formatters. It also calls three methods that return "111", one int product and a
 * currency symbol, and ignores every result. The date formatters use the device's default time
 * zone while the clock formatters use UTC hours, so the same moment can show different hours. No
 * call here throws on purpose, so runAll has no try block.
 */
package cn.zalmevex.chat.recovery.o14;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskQueue;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {

    public String formatNow() {
        try {
            long ts = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Uses the default locale and time zone; any exception yields "". formatStamp has the
            // same body.
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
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

    public String buildTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        // Returns the constant "111" on every call; buildLabel and buildCode do the same.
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
     * Fixed order with all results discarded; each call reads the clock itself, so nothing passes
     * from one call to the next.
     */
    public void runAll() {
        productOfRange();
        formatClock();
        formatStamp();
        currencySymbol();
        buildLabel();
        buildCode();
        formatNow();
        formatElapsed();
        buildTag();
    }

    public String formatStamp() {
        try {
            long ts = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same steps as formatElapsed: the hour is the UTC hour of the day, and the milliseconds are
     * padded to three digits.
     */
    public String formatClock() {
        long now = System.currentTimeMillis();
        long s = (now / 1000L) % 60;
        long m = ((now / 1000L) / 60) % 60;
        long h = (((now / 1000L) / 60) / 60) % 24;
        java.lang.String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now % 1000;
        // For example, now ending in 7 ms gives ".007" and ending in 450 ms gives ".450".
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
        return "111";
    }

    public String buildCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long rest = now % 3600L;
        long m = rest / 60L;
        long s = rest % 60L;
        return "111";
    }

    public String currencySymbol() {
        // Returns the yen/yuan sign as a one-character string.
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_o14_activity_d3);
        // The queue's runAll finishes before this activity's runAll starts.
        new TaskQueue().runAll();
        runAll();
    }
}
