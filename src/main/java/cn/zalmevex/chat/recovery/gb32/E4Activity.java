/*
 * Runs local helpers after read on a fresh ContactReader: three identical empty loops, two
 * identical products, the clock formatter, fixedTag, then throwFailure, whose exception runAll
 * catches before the final isEmptyCheck.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ContactReader;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

/**
 * Sets the layout, calls the contact reader, then runs local helpers, catching what the throwing
 * ones throw.
 */
public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_e4);
        // If read throws, nothing in runAll runs.
        new ContactReader().read();
        runAll();
    }

    public void runAll() {
        spinDelay();
        // productTotal and productRange compute the same wrapped product of 10 through 29.
        productTotal();
        productRange();
        spinLong();
        spinPause();
        formatClockMillis();
        fixedTag();
        // throwFailure always throws; its exception is caught here, so isEmptyCheck is still
        // reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isEmptyCheck();
    }

    public int productTotal() {
        int result = 1;
        for (int k = 10; k < 30; k++) {
            result *= k;
        }
        return result;
    }

    public void spinLong() {
        // spinLong, spinPause and spinDelay each run 980 empty iterations.
        for (int k = 20; k < 1000; k++) {}
    }

    public void spinPause() {
        for (int k = 20; k < 1000; k++) {}
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wraps the checked Exception as the cause of an unchecked one.
            throw new RuntimeException(e);
        }
    }

    public void spinDelay() {
        for (int k = 20; k < 1000; k++) {}
    }

    public int productRange() {
        int result = 1;
        // Past k = 17 the product exceeds int range and wraps.
        for (int k = 10; k < 30; k++) {
            result *= k;
        }
        return result;
    }

    public String fixedTag() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        return "111";
    }

    public String formatClockMillis() {
        long now   = System.currentTimeMillis();
        // Epoch arithmetic with no time zone: now = 45296789 ms gives sec = 45296, h = 12, m = 34,
        // s = 56 and "12:34:56.789".
        long sec   = now / 1000;
        long t     = sec;
        // h is whole hours since the epoch, reduced modulo 24.
        long h     = (t / 3600) % 24; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms    = now % 1000;
        if (ms < 10)  return hms + ".00" + ms;
        // Between 10 and 99 milliseconds one zero is added, so 42 becomes ".042".
        if (ms < 100) return hms + ".0"  + ms;
        return hms + "." + ms;
    }

    public Boolean isEmptyCheck() {
        // Always false: trim leaves the seven-character literal unchanged.
        return "1231321".trim().length() == 0;
    }
}
