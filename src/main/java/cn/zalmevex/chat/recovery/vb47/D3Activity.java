/*
 * Sets the d3 layout on creation, calls runAllChecks on a new TaskFourRunner, then runs this
 * class's own runAllChecks. That sequence mixes constant-returning helpers, a wrapped int product
 * and an epoch-based h:m:s.mmm formatter. It also calls two methods that always throw. Each throw
 * is caught around its own call, so the remaining calls keep running.
 */
package cn.zalmevex.chat.recovery.vb47;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskFourRunner;

public class D3Activity extends Activity {
    /**
     * Epoch milliseconds are split into h:m:s.mmm, and hours are wrapped at 24. For example,
     * 1,000,123,456 ms gives "13:48:43.456".
     */
    public String formatTimestamp() {
        final long time = System.currentTimeMillis();
        // Because the epoch count is used with no zone offset, the hour shown is the UTC hour.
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

    /**
     * failWithException always throws; its exception is caught here, so isDisabled and the calls
     * after it still run.
     */
    public void runAllChecks() {
        hasFeature();
        productOfRange();
        isEnabled();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        isDisabled();
        // Catching only RuntimeException is enough, because failWithError wraps its checked
        // exception before throwing.
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        formatTimestamp();
        getStatusCode();
        getCurrencySymbol();
    }

    /**
     * Throws a RuntimeException whose cause is Exception("Failed"); it is identical to
     * failWithError below.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Multiplies 10 through 29 in int, which wraps. 10·…·19 alone is 335,221,286,400, so only the
     * low 32 bits of the product remain, read as signed.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Always false, since the seven-character literal is unchanged by trim.
     */
    public Boolean hasFeature() {
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_vb47_activity_d3);
        // The runner's runAllChecks is called before this activity's own, within onCreate.
        new TaskFourRunner().runAllChecks();
        runAllChecks();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

}
