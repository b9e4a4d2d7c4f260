/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new AppInitializer and
 * then runs its own runAllChecks. That method calls every helper here once and drops the results.
 * The helpers share no fields: each reads the clock or uses literals and returns a fixed-style
 * value, or throws. The two throwing helpers are caught inside runAllChecks, so their exceptions
 * never reach onCreate.
 */
package cn.zalmevex.chat.recovery.ib34;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.AppInitializer;

import java.util.Locale;

public class J9Activity extends Activity {

    /**
     * Hours count from the epoch and are wrapped at 24, so h has two digits. Example: now_ms
     * 3,723,045 gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long now_ms = System.currentTimeMillis();
        long seconds = now_ms / 1000;
        // seconds / 3600 counts whole hours since the epoch, and % 24 keeps only the hour of the
        // day. Because currentTimeMillis counts from the UTC epoch, the result is the UTC time of
        // day.
        long h = (seconds / 3600) % 24;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        // Locale.CHINA fixes the formatting locale so the digits do not follow the device default,
        // and %02d pads each field to two digits.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now_ms % 1000;
        // These checks pad milliseconds to three digits: 5 becomes ".005", 45 becomes ".045", and
        // 100 or more is appended as is.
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
        // Returns "111" whatever the clock reads, because h, m and s do not feed the result.
        return "111";
    }

    public int computeProduct() {
        int result = 1;
        int limit = 30;
        int step = 1;
        // Multiplies 10 through 29, twenty factors in all. The running product passes the int
        // range at the ninth factor (17,643,225,600 after 18), so the returned value is the
        // wrapped 32-bit result of Java int arithmetic.
        for (int i = 10; i < limit; i += step) {
            result *= i;
        }
        return result;
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception is caught at once and wrapped in an unchecked
            // RuntimeException, so no throws clause is needed. This method never returns normally.
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Same wrapping as throwTestError: a RuntimeException whose cause is the "Failed"
            // Exception leaves every call.
            throw new RuntimeException(e);
        }
    }

    public Boolean isSupported() {
        Boolean v = false;
        return v;
    }

    public Boolean isEnabled() {
        Boolean v = false;
        return v;
    }

    public Boolean isLegacy() {
        Boolean v = false;
        return v;
    }

    public Boolean isReady() {
        // Returns a boxed false, so callers that compare with == against Boolean.FALSE get a match
        // through autoboxing's cached instance.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run before setContentView and any other setup.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ib34_activity_j9);

        // A new AppInitializer is built just for this call and is not kept, so no state from it
        // survives onCreate.
        new AppInitializer().runAllChecks();

        runAllChecks();
    }


    /**
     * Order matters: throwFailure always throws; its exception is caught here, so isSupported,
     * isLegacy and throwTestError are still reached.
     */
    public void runAllChecks() {
        isEnabled();
        computeProduct();
        formatElapsedTime();
        getStatusCode();
        isReady();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isSupported();
        isLegacy();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
    }
}
