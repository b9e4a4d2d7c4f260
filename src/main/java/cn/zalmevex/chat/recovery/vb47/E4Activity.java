/*
 * Sets the e4 layout on creation, calls runAllChecks on a new TaskFiveRunner, then runs this
 * class's own runAllChecks. The local helpers return fixed values, spin an empty loop or format
 * the epoch clock as h:m:s.mmm. Only failWithError throws, and runAllChecks catches it.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskFiveRunner;

public class E4Activity extends Activity {
    /**
     * Epoch milliseconds become h:m:s.mmm with hours wrapped at 24. For example, 1,000,123,456 ms
     * gives "13:48:43.456".
     */
    public String formatTimestamp() {
        final long time = System.currentTimeMillis();
        // No zone offset is applied, so the hour is the UTC hour of the day.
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
     * Always false: trim leaves the literal's seven characters.
     */
    public Boolean hasFeature() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isInactive() {
        return false;
    }

    /**
     * Runs 980 empty iterations, i from 20 through 999.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_e4);
        // The runner's runAllChecks is called before this activity's own, within onCreate.
        new TaskFiveRunner().runAllChecks();
        runAllChecks();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * failWithError always throws; its exception is caught here, so getCurrencySymbol at the end is
     * still reached.
     */
    public void runAllChecks() {
        hasFeature();
        spinWait();
        isEnabled();
        getCurrencyCode();
        isInactive();
        getCurrencyLabel();
        formatTimestamp();
        try {
            // A RuntimeException catch suffices because failWithError converts its checked
            // exception before it leaves the method.
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        getCurrencySymbol();
    }

    /**
     * getCurrencyLabel, getCurrencyCode and getCurrencySymbol all return the same "¥" string.
     */
    public String getCurrencyLabel() {
        return "¥";
    }

    public String getCurrencyCode() {
        return "¥";
    }

    public Boolean isEnabled() {
        return false;
    }

}
