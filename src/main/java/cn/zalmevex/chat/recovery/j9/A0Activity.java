/*
 * Activity that, when created, inflates its layout, calls runAllChecks on a new TimeHelper3 and
 * then runs its own runAllChecks. That method calls every helper here once in a fixed order and
 * drops the results. The helpers keep no state: two read the clock, two multiply 10 through 29,
 * two spin an empty loop, one returns the yen sign, and two throw. The throwing helpers are
 * wrapped in try blocks, so the sequence completes.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper3;

import java.util.Locale;

public class A0Activity extends Activity {

    /**
     * Hours count from the epoch and are wrapped at 24; milliseconds are padded to three digits.
     * Example: now_ms 86,400,007 gives "00:00:00.007".
     */
    public String formatTimestamp() {
        long now_ms = System.currentTimeMillis();
        long seconds = now_ms / 1000;
        // Whole hours since the epoch reduced modulo 24 give the UTC hour of the day, and the
        // remainders give minutes and seconds.
        long h = (seconds / 3600) % 24;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now_ms % 1000;
        // Pads milliseconds to three digits; 7 becomes ".007", 70 becomes ".070", and 700 is kept
        // as ".700".
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    public String getStatusCode() {
        long now_ms = System.currentTimeMillis();
        long h = now_ms / 3600;
        long rest = now_ms % 3600;
        long m = rest / 60;
        long s = rest % 60;
        // The result is the literal "111" regardless of the clock values computed above.
        return "111";
    }

    public int computeProductAlt() {
        int result = 1;
        int limit = 30;
        int step = 1;
        // Same computation as computeProduct: the factors 10 through 29 overflow int, so the value
        // returned is the wrapped 32-bit product.
        for (int i = 10; i < limit; i += step) {
            result *= i;
        }
        return result;
    }

    public String getCurrencySymbol() {
        // The yen sign is returned as a literal, not taken from the device locale.
        return "¥";
    }

    public void spinDelay() {
        int limit = 1000;
        int step = 1;
        // Runs 980 empty iterations (i from 20 to 999) and has no result or side effect.
        for (int i = 20; i < limit; i += step) {
        }
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wraps the checked "Failed" Exception in a RuntimeException, so every call ends by
            // throwing.
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        int limit = 1000;
        int step = 1;
        // Identical to spinDelay: 980 empty iterations with nothing returned.
        for (int i = 20; i < limit; i += step) {
        }
    }

    public int computeProduct() {
        int result = 1;
        int limit = 30;
        int step = 1;
        for (int i = 10; i < limit; i += step) {
            result *= i;
        }
        return result;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_a0);

        // TimeHelper3's checks run before this activity's own, and the instance is discarded
        // afterwards.
        new TimeHelper3().runAllChecks();

        runAllChecks();
    }


    /**
     * throwFailure always throws; its RuntimeException is caught here, so the calls after it are
     * still reached and nothing leaves onCreate.
     */
    public void runAllChecks() {
        idleLoop();
        formatTimestamp();
        getCurrencySymbol();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeProduct();
        computeProductAlt();
        getStatusCode();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        spinDelay();
    }

}
