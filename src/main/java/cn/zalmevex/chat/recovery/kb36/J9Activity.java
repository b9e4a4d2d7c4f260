/*
 * Sets the activity's layout, runs an UploadTask2's checks, then runs this activity's own
 * runAllChecks, which calls every helper once and discards the results. The helpers return false,
 * fixed strings or the current date and time, or spin an empty loop. throwWrapped always throws,
 * and runAllChecks catches it. No fields exist, so nothing carries over between calls.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.UploadTask2;

import java.text.SimpleDateFormat;

public class J9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_j9);

        // UploadTask2's checks run first; an exception escaping them would end onCreate before
        // this activity's runAllChecks.
        UploadTask2 n = new UploadTask2();
        n.runAllChecks();
        // runAllChecks reaches throwWrapped, which always throws; runAllChecks catches that
        // exception, so onCreate ends normally.
        runAllChecks();
    }
    public Boolean isDisabled() {
        return false;
    }
    public Boolean isInactive() {
        return false;
    }
    public String formatDateTime() {
        try {
            long v = System.currentTimeMillis();
            // Uses the default time zone and locale, with minute precision; any exception returns
            // an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(v);
        } catch (Exception e) {
            return "";
        }
    }
    public void spinDelay() {
        // Empty loop of 980 iterations; it has no effect.
        for (int i = 20; i < 1000; i++) {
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
    public void runAllChecks() {
        // Every return value is discarded, and none of these calls changes state.
        spinDelay();
        formatDateTimeSafe();
        getYenSymbol();
        isArchived();
        getFixedCode();
        // This always throws; its exception is caught here, so isDisabled, isInactive and
        // formatDateTime still run.
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        isDisabled();
        isInactive();
        formatDateTime();
    }
    public Boolean isArchived() {
        return false;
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
    public void throwWrapped() {
        // Wraps the checked Exception in a RuntimeException, so the method never returns normally
        // and needs no throws clause.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
}
