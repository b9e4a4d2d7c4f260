/*
 * Sets the activity's layout, runs a SyncTask2's checks, then runs this activity's own
 * runAllChecks, which calls all nine helpers in a fixed order and discards the results. None of
 * the helpers throws an exception of its own or keeps state. They return false, the fixed string
 * "111" or the current date and time, or spin an empty loop.
 */
package cn.zalmevex.chat.recovery.kb36;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SyncTask2;

import java.text.SimpleDateFormat;

public class I8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_kb36_activity_i8);

        // SyncTask2's checks run before this activity's own, so an exception from them would skip
        // runAllChecks.
        SyncTask2 n = new SyncTask2();
        n.runAllChecks();
        runAllChecks();
    }
    public Boolean isBlankSample() {
        // The trimmed seven-character literal is never empty, so this always returns false.
        return "1231321".trim().length() == 0;
    }
    public String formatDateTime() {
        try {
            long v = System.currentTimeMillis();
            // Formats in the default time zone to the minute; any exception gives an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(v);
        } catch (Exception e) {
            return "";
        }
    }
    public void runAllChecks() {
        // Results are discarded and nothing here throws, so every call in the list runs.
        spinWait();
        isBlankInput();
        getFixedCode();
        formatDateTimeSafe();
        isDisabled();
        isInactive();
        isBlankSample();
        formatDateTime();
        spinDelay();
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
    public Boolean isBlankInput() {
        return "1231321".trim().length() == 0;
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
    public Boolean isDisabled() {
        return false;
    }
    public void spinWait() {
        // Empty 980-iteration loop with no effect; spinDelay is identical.
        for (int i = 20; i < 1000; i++) {
        }
    }
    public void spinDelay() {
        for (int i = 20; i < 1000; i++) {
        }
    }
    public Boolean isInactive() {
        return false;
    }
}
