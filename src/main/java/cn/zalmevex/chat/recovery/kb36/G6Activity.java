/*
 * Sets the activity's layout, runs a CleanupTask's checks, then runs this activity's own
 * runAllChecks, which calls each of the nine helpers once and discards every result. The helpers
 * return the fixed string "111", test fixed literals for blankness, spin an empty loop, or format
 * the current time. throwWrapped always throws, and runAllChecks catches it. No fields exist, so
 * the helpers share no state.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.CleanupTask;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_g6);

        // CleanupTask's checks run before this activity's own, so an exception from them would
        // skip runAllChecks.
        CleanupTask n = new CleanupTask();
        n.runAllChecks();
        runAllChecks();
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
    public Boolean isBlankSample() {
        // Always false: trimming the seven-character literal leaves it non-empty.
        return "1231321".trim().length() == 0;
    }
    public String getFixedCodeWithClock() {
        // The split values are unused; the result is always the same
        long t = System.currentTimeMillis();
        // Same steps and result as getFixedCode.
        long h = t / 3600;
        long rest = t % 3600;
        long m = rest / 60;
        long s = rest % 60;
        return "111";
    }
    public Boolean isBlankInput() {
        // Same always-false result as isBlankSample.
        return "1231321".trim().length() == 0;
    }
    public void spinDelay() {
        // Empty loop run 980 times; it has no effect.
        for (int i = 20; i < 1000; i++) {
        }
    }
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }
    /**
     * Example: 3723045 ms gives "01:02:03.045". Hours are wrapped at 24.
     */
    public String formatClockTime() {
        long t = System.currentTimeMillis();
        // Epoch milliseconds carry no zone offset, so this is UTC time of day; milliseconds under
        // 100 are zero-padded, e.g. 5 gives ".005".
        long total = t / 1000;
        long h = (total / 3600) % 24;
        long m = (total % 3600) / 60;
        long s = total % 60;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = t % 1000;
        if (ms < 10) return hms + ".00" + ms;
        if (ms < 100) return hms + ".0" + ms;
        return hms + "." + ms;
    }
    public void throwWrapped() {
        // Always throws a RuntimeException wrapping the checked Exception, so callers must catch
        // it.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public String formatDateTime() {
        try {
            long v = System.currentTimeMillis();
            // Formats in the default time zone and locale to minute precision; any exception
            // returns an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(v);
        } catch (Exception e) {
            return "";
        }
    }
    public void runAllChecks() {
        // Every result is discarded, so reordering these calls only changes timing.
        isBlankInput();
        spinDelay();
        isBlankText();
        formatClockTime();
        // This always throws; its exception is caught here, so formatDateTime, getFixedCode,
        // isBlankSample and getFixedCodeWithClock are still reached.
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        formatDateTime();
        getFixedCode();
        isBlankSample();
        getFixedCodeWithClock();
    }
}
