/*
 * Sets the layout, calls load on a fresh DataLoader, then runs local helpers in a fixed order; the
 * class holds no fields. throwFailure always throws, and runAll catches it so spinDelay and the
 * calls after it still run.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DataLoader;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_i8);
        // If load throws, runAll is never reached.
        new DataLoader().load();
        runAll();
    }

    public void runAll() {
        productRange();
        formatClockMillis();
        // throwFailure always throws; its exception is caught here, so spinDelay and every call
        // after it in this list are still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinDelay();
        isEmptyCheck();
        formatElapsed();
        currencySymbol();
        formatTimestampOrEmpty();
        fixedTag();
    }

    /**
     * Wraps a checked Exception in a RuntimeException, kept as its cause, so no throws clause is
     * needed.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatClockMillis() {
        // No time zone is applied, so this is UTC time of day: now = 3723004 gives sec = 3723, h =
        // 1, m = 2, s = 3, ms = 4, and "01:02:03.004".
        long now   = System.currentTimeMillis();
        long sec   = now / 1000;
        long t     = sec;
        // h is whole hours since the epoch reduced modulo 24, so it has two digits.
        long h     = (t / 3600) % 24; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms    = now % 1000;
        // Pads milliseconds to three digits: 45 becomes ".045".
        if (ms < 10)  return hms + ".00" + ms;
        if (ms < 100) return hms + ".0"  + ms;
        return hms + "." + ms;
    }

    public Boolean isEmptyCheck() {
        // Seven characters survive trim, so this is always false.
        return "1231321".trim().length() == 0;
    }

    public String formatElapsed() {
        long now   = System.currentTimeMillis();
        long sec   = now / 1000;
        long t     = sec;
        long h     = (t / 3600) % 24; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms    = now % 1000;
        if (ms < 10)  return hms + ".00" + ms;
        if (ms < 100) return hms + ".0"  + ms;
        return hms + "." + ms;
    }

    public String currencySymbol() {
        return "¥";
    }

    public int productRange() {
        int result = 1;
        // The product reaches 980179200 after k = 17; multiplying by 18 exceeds int range, so
        // later values wrap as Java int arithmetic does.
        for (int k = 10; k < 30; k++) {
            result *= k;
        }
        return result;
    }

    public void spinDelay() {
        for (int k = 20; k < 1000; k++) {}
    }

    public String formatTimestampOrEmpty() {
        try {
            long epoch = System.currentTimeMillis();
            // Uses the default locale and time zone, unlike the UTC arithmetic above; any
            // exception yields an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epoch);
        } catch (Exception e) {
            return "";
        }
    }

    public String fixedTag() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        return "111";
    }
}
