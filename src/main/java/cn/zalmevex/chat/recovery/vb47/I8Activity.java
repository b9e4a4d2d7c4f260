/*
 * Sets the i8 layout on creation, calls runAllChecks on a new TaskNineRunner, then runs this
 * class's own runAllChecks. The local helpers return constants, spin empty loops or format the
 * epoch clock as h:m:s.mmm. failWithException is the only one that throws, and runAllChecks
 * catches it.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskNineRunner;

public class I8Activity extends Activity {
    public Boolean isDisabled() {
        return false;
    }

    /**
     * Returns the fixed string "¥".
     */
    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * idleWait and spinWait run the same 980 empty iterations, i from 20 through 999.
     */
    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Always false, as is isEmpty: trim leaves the seven-character literal non-empty.
     */
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_i8);
        // The runner's runAllChecks is called before this activity's own, within onCreate.
        new TaskNineRunner().runAllChecks();
        runAllChecks();
    }

    /**
     * Throws a RuntimeException wrapping Exception("Failed"), with message "java.lang.Exception:
     * Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failWithException always throws; only spinWait runs before it, and its exception is caught
     * here, so the calls after it are still reached.
     */
    public void runAllChecks() {
        spinWait();
        try {
            // Catching RuntimeException is enough because failWithException wraps its checked
            // exception before throwing.
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        isEmpty();
        idleWait();
        isBlankText();
        isDisabled();
        formatTimestamp();
        getStatusCode();
        getCurrencySymbol();
    }

    /**
     * Epoch milliseconds become h:m:s.mmm counted from the epoch, with hours wrapped at 24. For
     * example, 1,000,123,456 ms gives "13:48:43.456".
     */
    public String formatTimestamp() {
        final long time = System.currentTimeMillis();
        // With no zone offset applied, the hour is the UTC hour.
        final long hours = (time / 1000 / 3600) % 24;
        final long minutes = (time / 1000 % 3600) / 60;
        final long seconds = time / 1000 % 60;
        final String dateString = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, seconds);
        // The branches pad milliseconds to three digits: 7 gives ".007", 42 gives ".042" and 456
        // gives ".456".
        final long millis = time % 1000;
        if (millis < 10) {
            return dateString + ".00" + (time % 1000);
        } else if (millis < 100) {
            return dateString + ".0" + (time % 1000);
        } else {
            return dateString + "." + (time % 1000);
        }
    }

    /**
     * Always returns the constant "111".
     */
    public String getStatusCode() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        return "111";
    }

    public Boolean isEmpty() {
        return "1231321".trim().length() == 0;
    }
}
