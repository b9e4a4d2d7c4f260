/*
 * An activity that sets its layout, has a DiagnosticHelper run its checks, and then runs its own
 * runAllChecks. That method calls each local helper once and discards the results. The helpers
 * return constants, build an epoch-based clock string, multiply the ints 10 through 29, or count
 * in an empty loop. failWithError always throws and is caught inside runAllChecks. Nothing keeps
 * state between calls.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DiagnosticHelper;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class I8Activity extends Activity {
    public Boolean isInputBlank() {
        // "1231321" trims to seven characters, so this is always false.
        return ("1231321".trim().length() == 0);
    }

    public Boolean isAvailable() {
        return false;
    }

    /**
     * failWithError always throws; its exception is caught here, so isInputBlank, waitBriefly and
     * isAvailable are still reached.
     */
    public void runAllChecks() {
        getCurrencySymbol();
        isTextBlank();
        isDisabled();
        formatClockTime();
        computeFactorial();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        isInputBlank();
        waitBriefly();
        isAvailable();
    }

    /**
     * Constant false, with no input or state.
     */
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isTextBlank() {
        return ("1231321".trim().length() == 0);
    }

    /**
     * UTC time of day, with no zone applied. For example, 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        // Locale.CHINA keeps the two-digit fields in ASCII digits.
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        // Three-digit millisecond padding: 2 gives ".002", 99 gives ".099", 101 gives ".101".
        if (ms < 10L) {
            text = text + ".00" + ms;
        } else if (ms < 100L) {
            text = text + ".0" + ms;
        } else {
            text = text + "." + ms;
        }
        return text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_i8);

        DiagnosticHelper helper = new DiagnosticHelper();

        // The helper's checks run before this activity's own.
        helper.runAllChecks();
        runAllChecks();
    }

    public void failWithError() {
        try {
            // The checked Exception is rethrown inside a RuntimeException, so this method never
            // returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void waitBriefly() {
        // Empty count from 20 to 999.
        for (int i = 20; i < 1000; i++) {}
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public int computeFactorial() {
        int product = 1;
        int i = 10;
        // Multiplies 10 through 29 in int arithmetic. 980179200 × 18 exceeds 2^31 − 1, so the
        // product wraps and the wrapped value is returned.
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }
}
