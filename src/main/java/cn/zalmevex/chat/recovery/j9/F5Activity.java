/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new NetworkProbe2 and then
 * runs its own runAllChecks, which calls every helper once and drops the results. Two helpers
 * throw a RuntimeException wrapping a checked Exception and are caught at the call site. Two read
 * the clock: formatTimestamp builds a UTC time of day with milliseconds, and formatDateTime
 * formats date and minute in the device time zone. The others return literals or a product of
 * fixed bounds, and no field is shared.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.NetworkProbe2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {

    public String getCurrencySymbol() {
        return "¥";
    }

    public Boolean isEnabled() {
        Boolean v = false;
        return v;
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The "Failed" Exception becomes the cause of the RuntimeException thrown from each
            // call.
            throw new RuntimeException(e);
        }
    }

    public String formatTimestamp() {
        long now_ms = System.currentTimeMillis();
        long seconds = now_ms / 1000;
        // Dividing by 3600 gives whole hours since the epoch, and % 24 keeps the hour of the UTC
        // day. For example, 90,000 seconds gives hour 1.
        long h = (seconds / 3600) % 24;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now_ms % 1000;
        // Pads to three millisecond digits, for example 9 ms as ".009" and 99 ms as ".099".
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    public String formatDateTime() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            // Default locale and time zone apply, with a 24-hour clock and minute precision.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        // Returned only when formatting throws, and the exception is swallowed.
        return "";
    }

    public String getUnitSymbol() {
        return "¥";
    }

    public void idleLoop() {
        int limit = 1000;
        int step = 1;
        // Runs 980 empty iterations, i from 20 to 999.
        for (int i = 20; i < limit; i += step) {
        }
    }

    public int computeProduct() {
        int result = 1;
        int i = 10;
        int maxIter = 30;
        int step = 1;
        // The factors 10 through 29 overflow int partway, so the returned product is the wrapped
        // 32-bit value.
        for (; i < maxIter; i += step) {
            result *= i;
        }
        return result;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Each call ends with a RuntimeException whose cause is the "Failed" Exception.
            throw new RuntimeException(e);
        }
    }

    /**
     * throwTestError always throws first; its exception is caught here, so the later calls here
     * still run.
     */
    public void runAllChecks() {
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        formatDateTime();
        computeProduct();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        idleLoop();
        formatTimestamp();
        getCurrencySymbol();
        getUnitSymbol();
        isEnabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_f5);

        // NetworkProbe2 runs its checks before this activity's own, outside any try block.
        new NetworkProbe2().runAllChecks();

        runAllChecks();
    }


}
