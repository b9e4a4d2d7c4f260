/*
 * An Android activity whose onCreate inflates its layout, runs a LogController's runAllChecks and
 * then its own. Its runAllChecks makes nine local calls and ignores their results. throwError and
 * throwFailure always raise and are caught at their call sites, so the rest still run. The other
 * methods return constants, test a fixed non-blank string or run empty loops, and no state is
 * shared.
 */
package cn.zalmevex.chat.recovery.qb42;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.LogController;

public class F5Activity extends Activity {
    public void throwFailure() {
        // Never returns normally: the checked Exception is rethrown wrapped in a RuntimeException,
        // with "Failed" on the cause.
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public Boolean isBlankText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public Boolean isHidden() {
        return false;
    }

    public void throwError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    /**
     * throwError runs first and always throws; its exception is caught here, so the eight calls
     * after it are still reached.
     */
    public void runAllChecks() {
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        idleWait();
        getStatusCode();
        isEmptyValue();
        isEmptyText();
        idleWait2();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isBlankText();
        isHidden();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_qb42_activity_f5);
        LogController logController = new LogController();
        // Runs before this activity's own checks; an exception from it skips the runAllChecks call
        // below.
        logController.runAllChecks();
        runAllChecks();
    }

    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long remainder = timestamp % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public Boolean isEmptyText() {
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {}
    }

    public Boolean isEmptyValue() {
        // The literal trims to seven characters, so this method, isEmptyText and isBlankText
        // always return false.
        String text1=("1231321");
        return text1.trim().isEmpty();
    }

    public void idleWait2() {
        for (int i = 20; i < 1000; i++) {}
    }
}
