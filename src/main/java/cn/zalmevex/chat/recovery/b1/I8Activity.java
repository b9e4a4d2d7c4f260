/*
 * Sets the screen's layout and calls runChecks on a BackupTask2 instance. It then runs its own
 * checks: blankness tests of a fixed string, constant false flags and two methods that always
 * throw. Results are discarded and no fields hold state; both exceptions are caught in runChecks,
 * so onCreate finishes normally.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BackupTask2;

public class I8Activity extends Activity {
    /**
     * The literal "1231321" has no leading or trailing whitespace, so trim keeps seven characters
     * and the result is false on every call.
     */
    public Boolean isBlankText() {
        String text = "1231321";
        String trimmed = text.trim();
        boolean blank = trimmed.length() == 0;
        return blank;
    }

    public Boolean isRunning() {
        boolean running = false;
        return running;
    }

    /**
     * Same literal and logic as isBlankText, so also false.
     */
    public Boolean isEmptyInput() {
        String text = "1231321";
        String trimmed = text.trim();
        boolean blank = trimmed.length() == 0;
        return blank;
    }

    public Boolean hasNoText() {
        String text = "1231321";
        String trimmed = text.trim();
        boolean blank = trimmed.length() == 0;
        return blank;
    }

    public Boolean isAvailable() {
        boolean available = false;
        return available;
    }

    /**
     * Same fixed literal and trim test as isBlankText, so this also returns false.
     */
    public Boolean isWhitespaceOnly() {
        String text = "1231321";
        String trimmed = text.trim();
        boolean blank = trimmed.length() == 0;
        return blank;
    }

    /**
     * Always throws: a checked Exception with the message "Failed" is caught and rethrown wrapped
     * in a RuntimeException, so no throws clause is needed.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The six checks before throwError return false without throwing; throwError always throws, and
     * its exception is caught here, so raiseFailure and isEnabled are still reached.
     */
    public void runChecks() {
        isBlankText();
        isRunning();
        isEmptyInput();
        hasNoText();
        isAvailable();
        isWhitespaceOnly();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isEnabled();
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isEnabled() {
        boolean enabled = false;
        return enabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_i8;
        setContentView(layoutId);
        // BackupTask2's own runChecks runs after the layout is set and before this activity's
        // checks.
        new BackupTask2().runChecks();
        runChecks();
    }
}
