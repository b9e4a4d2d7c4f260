/*
 * An Android activity whose onCreate inflates its layout, runs a ReportController's runAllChecks
 * and then its own. Its runAllChecks calls nine local methods in a fixed order and discards every
 * result. These are two empty loops, a clock formatter, a date formatter, getters that return
 * constants, and throwFailure, which always throws and is caught. No state is shared between the
 * methods.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ReportController;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {
    public void idleWait() {
        // Counts from 20 up to 999 with an empty body, 980 iterations, and returns nothing;
        // spinWait is identical.
        for (int i = 20; i < 1000; i++) {}
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {}
    }

    /**
     * throwFailure is the fourth call and always throws; its exception is caught here, so the five
     * calls after it are still reached.
     */
    public void runAllChecks() {
        idleWait();
        spinWait();
        formatElapsedTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateTime();
        getStatusCode();
        isAvailable();
        isHidden();
        getCurrencySymbol();
    }

    /**
     * Hours are wrapped at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        long seconds = timestamp / 1000L;
        long millis = timestamp % 1000L;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600L % 24, seconds % 3600L / 60L, seconds % 60L);
        return hms + "." + ((millis < 10) ? "00" + millis : (millis < 100) ? "0" + millis : millis);
    }

    public void throwFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public String formatDateTime() {
        // SimpleDateFormat.format accepts a Number and treats it as epoch milliseconds, formatted
        // in the default time zone and locale; any exception yields an empty string instead of
        // propagating.
        try { return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(Long.valueOf(System.currentTimeMillis())); }
        catch (Exception e) { return ""; }
    }

    public Boolean isAvailable() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        // Always returns "111", whatever the clock reads.
        long hours = timestamp / 3600L;
        long remainder = timestamp % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public String getCurrencySymbol() { return "\u00a5"; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_i8);
        ReportController reportController = new ReportController();
        reportController.runAllChecks();
        runAllChecks();
    }
}
