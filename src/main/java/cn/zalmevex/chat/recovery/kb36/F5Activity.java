/*
 * Sets the activity's layout, runs a ScanTask4's checks, then runs this activity's own
 * runAllChecks, which calls every helper once and discards each result. Four helpers build the
 * current UTC time of day as HH:mm:ss with three-digit milliseconds. Two always throw a wrapped
 * exception, and runAllChecks catches each one separately. The remaining helpers return fixed
 * values or spin an empty loop. No fields exist, so calls share no state.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScanTask4;

import java.util.Locale;

public class F5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_f5);

        // ScanTask4's checks run first, so an exception escaping them would stop onCreate before
        // this activity's runAllChecks.
        ScanTask4 n = new ScanTask4();
        n.runAllChecks();
        // The first step of runAllChecks always throws; runAllChecks catches that exception, so
        // onCreate ends normally.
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
    public Boolean isBlankFlag() {
        // The trimmed literal still has seven characters, so this always returns false.
        return "1231321".trim().length() == 0;
    }
    public void spinDelay() {
        // Empty loop of 980 iterations with no effect.
        for (int i = 20; i < 1000; i++) {
        }
    }
    public String formatClockTimeWithMillis() {
        long t = System.currentTimeMillis();
        // Epoch milliseconds have no zone offset, so the time of day computed here is UTC.
        long total = t / 1000;
        long h = (total / 3600) % 24;
        long m = (total % 3600) / 60;
        long s = total % 60;
        // Hours count up from the epoch and are wrapped at 24. Example: 3723045 ms gives
        // "01:02:03.045".
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // Milliseconds are padded to three digits by these branches, so 5 gives ".005" and 50
        // gives ".050".
        long ms = t % 1000;
        if (ms < 10) return hms + ".00" + ms;
        if (ms < 100) return hms + ".0" + ms;
        return hms + "." + ms;
    }
    public void throwWrapped() {
        // Always throws a RuntimeException whose cause is the checked Exception "Failed"; the
        // method never returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public String formatClockTimestamp() {
        // Same steps and result as formatClockTimeWithMillis.
        long t = System.currentTimeMillis();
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
    public String formatClockTime() {
        // Same steps and result as formatClockTimeWithMillis.
        long t = System.currentTimeMillis();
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
    public void throwWrappedError() {
        // Same behaviour as throwWrapped: a RuntimeException carrying the original Exception as
        // its cause.
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }
    public String formatClockTimeDisplay() {
        // Same steps and result as formatClockTimeWithMillis.
        long t = System.currentTimeMillis();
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
    public void runAllChecks() {
        // This always throws; its exception is caught here, so the calls below it still run.
        try {
            throwWrappedError();
        } catch (RuntimeException e) {
            // Expected: throwWrappedError always throws.
        }
        // Every return value below is discarded, and no call changes state.
        formatClockTimeWithMillis();
        formatClockTimestamp();
        spinDelay();
        formatClockTimeDisplay();
        getFixedCode();
        isBlankFlag();
        // Second always-throwing step, caught in its own try so that formatClockTime, the last
        // call, is still reached.
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        formatClockTime();
    }
}
