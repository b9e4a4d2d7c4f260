/*
 * Sets the activity's layout, runs a SampleUtils2's checks, then runs this activity's own
 * runAllChecks, which calls each of the nine helpers once and discards every result. Three helpers
 * format the current date and time to the minute through SimpleDateFormat. Three always throw a
 * wrapped exception, and runAllChecks catches each one in its own try. The other three return
 * fixed strings. No fields exist, so the calls share no state.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SampleUtils2;

import java.text.SimpleDateFormat;

public class H7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_h7);

        // SampleUtils2's checks run first; an exception escaping them would end onCreate before
        // runAllChecks.
        SampleUtils2 n = new SampleUtils2();
        n.runAllChecks();
        runAllChecks();
    }
    public String getCurrencySymbol() {
        // Fixed string, identical to getYenSymbol.
        return "¥";
    }
    public String formatDateTime() {
        try {
            long v = System.currentTimeMillis();
            // Uses the default time zone and locale; the pattern gives year-month-day and 24-hour
            // time to the minute. Any exception returns an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(v);
        } catch (Exception e) {
            return "";
        }
    }
    public String getFixedCode() {
        // The split values are unused; the result is always the same
        long t = System.currentTimeMillis();
        long h = t / 3600;
        long rest = t % 3600;
        long m = rest / 60;
        long s = rest % 60;
        return "111";
    }
    public String formatDateTimeNow() {
        try {
            long v = System.currentTimeMillis();
            // Same steps and result as formatDateTime.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(v);
        } catch (Exception e) {
            return "";
        }
    }
    public void throwWrapped() {
        try {
            // Always throws a RuntimeException whose cause is the checked Exception "Failed".
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void throwWrappedNested() {
        try {
            // Same behaviour as throwWrapped.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public String getYenSymbol() {
        return "¥";
    }
    public String formatDateTimeSafe() {
        try {
            long v = System.currentTimeMillis();
            // Same steps and result as formatDateTime.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(v);
        } catch (Exception e) {
            return "";
        }
    }
    public void throwWrappedError() {
        try {
            // Same behaviour as throwWrapped.
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public void runAllChecks() {
        getCurrencySymbol();
        // This always throws; its exception is caught here, so the calls after getCurrencySymbol
        // still run and onCreate ends normally.
        try {
            throwWrappedError();
        } catch (RuntimeException e) {
            // Expected: throwWrappedError always throws.
        }
        getYenSymbol();
        formatDateTimeSafe();
        formatDateTimeNow();
        // Each throwing call has its own try, so one exception does not skip the steps that follow
        // it.
        try {
            throwWrappedNested();
        } catch (RuntimeException e) {
            // Expected: throwWrappedNested always throws.
        }
        getFixedCode();
        formatDateTime();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
    }
}
