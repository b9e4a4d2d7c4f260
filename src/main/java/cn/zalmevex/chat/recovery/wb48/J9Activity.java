/*
 * onCreate inflates a layout, runs a DateHelper's checks, then runs this activity's runAllChecks,
 * which calls each of its other methods and drops every result. throwTestError and raiseFailure
 * always throw a RuntimeException, so each is called inside its own catch and the sequence keeps
 * going. formatDateNow is the only method whose output changes with the clock. The four
 * placeholder builders always return "111".
 */
package cn.zalmevex.chat.recovery.wb48;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateHelper;

import java.text.SimpleDateFormat;

public class J9Activity extends Activity {

    /**
     * Wraps a checked Exception in a RuntimeException, so every call ends by throwing.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * String concatenation runs left to right, so "1" + 1 + 1 becomes "11" and then "111", never
     * "12".
     */
    public String buildPlaceholder() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        return "1" + 1 + 1;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Same behaviour as raiseFailure: it always throws a RuntimeException wrapping "Failed".
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each throwing call has its own try. Without them, the exception would end runAllChecks and
     * then escape onCreate.
     */
    public void runAllChecks() {
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        buildPlaceholderAlt();
        formatDateNow();
        isDisabledAlt();
        buildPlaceholderTwo();
        buildPlaceholderThree();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        buildPlaceholder();
        isDisabled();
    }

    /**
     * Uses the default locale and time zone, giving year-month-day and 24-hour hours:minutes.
     * DateFormat.format(Object) accepts the Long as epoch milliseconds, and any exception yields
     * "".
     */
    public String formatDateNow() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same as buildPlaceholder: always "111".
     */
    public String buildPlaceholderAlt() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        return "1" + 1 + 1;
    }

    /**
     * Always false, like isDisabled.
     */
    public Boolean isDisabledAlt() {
        return false;
    }

    /**
     * Same as buildPlaceholder: always "111".
     */
    public String buildPlaceholderTwo() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        return "1" + 1 + 1;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_wb48_activity_j9);

        // The DateHelper's checks complete before this activity's runAllChecks.
        DateHelper dateHelper = new DateHelper();
        dateHelper.runAllChecks();

        runAllChecks();
    }

    @SuppressWarnings("unused")
    public String buildPlaceholderThree() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        return "1" + 1 + 1;
    }

}
