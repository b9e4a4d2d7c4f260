/*
 * Android activity that, once created, shows its layout, runs a RecoveryProbeOne's checks and then
 * its own runChecks. runChecks calls each other public method here once, in a fixed order, and
 * discards every result. Those methods read and format the system clock, return constant values,
 * or throw an exception that runChecks catches, so onCreate finishes normally. No fields are kept,
 * so the calls share no state.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryProbeOne;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Formats the current time to the minute with the pattern "yyyy-MM-dd HH:mm", using the
     * default locale and time zone; any exception while formatting returns an empty string
     * instead.
     */
    public String formatMinuteStamp() {
        try {
            long n = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(n);
        } catch (Exception e) {
            return "";
        }
    }

    public String getFixedCode() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        // The clock arithmetic above does not reach the result: every call returns the constant
        // "111".
        return "111";
    }

    /**
     * Hours count from the epoch in UTC and wrap at 24, so the hour field has two digits. Example:
     * n = 3_723_045 gives "01:02:03.045".
     */
    public String formatClockTime() {
        long n = System.currentTimeMillis();
        long totalSec = n / 1_000L;

        long h = (totalSec / 3_600L) % 24;
        long m = (totalSec % 3_600L) / 60L;
        long s = (totalSec % 3_600L) % 60L;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // msPart lies in 0 to 999, and the branches pad it to three digits, so 7 becomes ".007"
        // and 123 stays ".123".
        long msPart = n % 1_000L;

        if (msPart < 10) {

            base += ".00" + msPart;

        } else if (msPart < 100) {
            base += ".0" + msPart;
        } else {
            base += "." + msPart;
        }
        return base;
    }

    /**
     * Results are discarded. throwTestError always throws; its exception is caught here, so the
     * calls after it still run and nothing leaves this method.
     */
    public void runChecks() {
        formatClockTime();
        formatMinuteStampSafe();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        formatMinuteStampAlt();
        isBlankPlaceholder();
        isPlaceholderEmpty();
        isDisabled();
        formatMinuteStamp();
        getFixedCode();
    }

    /**
     * The checked Exception with message "Failed" becomes the cause of an unchecked
     * RuntimeException, which is what callers must catch.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatMinuteStampSafe() {
        try {
            long n = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(n);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatMinuteStampAlt() {
        try {
            long n = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(n);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlankPlaceholder() {
        // The literal holds non-whitespace characters, so trim cannot empty it and this returns
        // false on each call.
        return "1231321".trim().isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper's checks run before this activity's own, both during onCreate.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_j9);
        new RecoveryProbeOne().runChecks();
        runChecks();
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().isEmpty();
    }

}
