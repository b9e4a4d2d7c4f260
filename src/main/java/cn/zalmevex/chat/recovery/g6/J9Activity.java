/*
 * Sets the layout, calls spinShort on a fresh TimeStamper2, then runAll invokes nine local helpers
 * in order. The class keeps no fields, and runAll has no try blocks, so an exception from any
 * helper would leave onCreate.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeStamper2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_j9);
        new TimeStamper2().spinShort();
        runAll();
    }

    public void runAll() {
        productRange();
        // productTotal and productRange loop identically, so both return the same wrapped int.
        productTotal();
        alwaysFalse();
        formatTimestampOrEmpty();
        formatClockMillis();
        fixedTag();
        spinDelay();
        isEmptyCheck();
        isBlankCheck();
    }

    /**
     * Identical to isEmptyCheck: the seven-character literal trims to itself, so the result is
     * false.
     */
    public Boolean isBlankCheck() {
        return "1231321".trim().length() == 0;
    }

    public String formatClockMillis() {
        long now   = System.currentTimeMillis();
        long sec   = now / 1000;
        long t     = sec;
        // h is whole hours since the epoch, reduced modulo 24.
        long h     = (t / 3600) % 24; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms    = now % 1000;
        // Three-digit millisecond padding: 7 gives ".007", 70 gives ".070", 700 gives ".700".
        if (ms < 10)  return hms + ".00" + ms;
        if (ms < 100) return hms + ".0"  + ms;
        return hms + "." + ms;
    }

    public int productRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public String fixedTag() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        // Returns "111" whatever the clock reads.
        return "111";
    }

    public Boolean isEmptyCheck() {
        return "1231321".trim().length() == 0;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public void spinDelay() {
        // Runs 980 empty iterations (i from 20 to 999); nothing is returned.
        for (int i = 20; i < 1000; i++) {}
    }

    public String formatTimestampOrEmpty() {
        try {
            long epoch = System.currentTimeMillis();
            // format accepts the boxed long as milliseconds since the epoch; any exception returns
            // an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epoch);
        } catch (Exception e) {
            return "";
        }
    }

    public int productTotal() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }
}
