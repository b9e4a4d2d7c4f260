/*
 * Sets the h7 layout on creation, calls runAllChecks on a new TaskEightRunner, then runs this
 * class's own runAllChecks. That sequence calls constant-returning checks, a date formatter and
 * two methods that always throw. Each throw is caught around its own call, so the later calls
 * still run.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskEightRunner;

public class H7Activity extends Activity {
    /**
     * failWithException and failWithError both throw a RuntimeException whose cause is
     * Exception("Failed"), with message "java.lang.Exception: Failed".
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always returns "111", like getStatusText.
     */
    public String getStatusCode() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_h7);
        // The runner's runAllChecks is called before this activity's own, within onCreate.
        new TaskEightRunner().runAllChecks();
        runAllChecks();
    }

    /**
     * Runs 980 empty iterations, i from 20 through 999.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getStatusText() {
        long time = System.currentTimeMillis();
        long hours = time / 3600;
        long minutes = (time % 3600) / 60;
        long seconds = time % 60;
        return "111";
    }

    /**
     * Formats the current time as year-month-day hour:minute in the default locale and time zone.
     * The boxed long is read as epoch milliseconds. Any exception gives the empty string.
     */
    public String formatDate() {
        try {
            final var date = System.currentTimeMillis();
            final var seconds = date;
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(seconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always false, as is isEmpty: the seven-character literal survives trim.
     */
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isEmpty() {
        return "1231321".trim().length() == 0;
    }

    /**
     * failWithException always throws; only isEmpty and isDisabled run before it, and its exception
     * is caught here, so the rest still run.
     */
    public void runAllChecks() {
        isEmpty();
        isDisabled();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        formatDate();
        isBlankText();
        getStatusCode();
        // A RuntimeException catch suffices because failWithError wraps its checked exception
        // first.
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        spinWait();
        getStatusText();
    }
}
