/*
 * Sets the j9 layout on creation, calls runAllChecks on a new TaskTenRunner, then runs this
 * class's own runAllChecks. The local helpers return constants, spin empty loops or format the
 * epoch clock as h:m:s.mmm. failWithError alone throws, and its call is wrapped in a try so the
 * sequence continues past it.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskTenRunner;

public class J9Activity extends Activity {
    /**
     * Splits epoch milliseconds into h:m:s.mmm with hours wrapped at 24. For example, 1,000,123,456
     * ms gives "13:48:43.456".
     */
    public String formatTimestamp() {
        final long time = System.currentTimeMillis();
        // No zone offset is applied, so the hour is the UTC hour.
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
     * Runs 980 empty iterations, i from 20 through 999; idleWait has the same loop.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Always false, as is isBlankText: trim leaves the seven-character literal non-empty.
     */
    public Boolean isEmpty() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Throws a RuntimeException wrapping Exception("Failed"), with message "java.lang.Exception:
     * Failed".
     */
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failWithError always throws; its exception is caught here, so formatTimestamp, spinWait and
     * isBlankText are still reached.
     */
    public void runAllChecks() {
        isDisabled();
        getCurrencySymbol();
        idleWait();
        isUnavailable();
        isEmpty();
        try {
            // A RuntimeException catch suffices because failWithError converts its checked
            // exception before rethrowing.
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        formatTimestamp();
        spinWait();
        isBlankText();
    }

    public Boolean isUnavailable() {
        return false;
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_j9);
        // The runner's runAllChecks is called before this activity's own, within onCreate.
        new TaskTenRunner().runAllChecks();
        runAllChecks();
    }
}
