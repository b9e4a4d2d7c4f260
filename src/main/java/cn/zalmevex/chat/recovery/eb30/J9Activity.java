/*
 * Activity that, once its layout is set, runs a SubmitHandler instance's checks and then its own
 * runAllChecks sequence, discarding each result. One helper always throws a RuntimeException
 * wrapping a checked Exception, and the sequence catches it so the remaining calls run. The others
 * return a fixed one-character string or false, run an empty loop, format the current time, or
 * multiply 10 through 29 in int arithmetic.
 */
package cn.zalmevex.chat.recovery.eb30;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SubmitHandler;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {

    /**
     * Only raiseError throws, and its RuntimeException is caught below, so the calls after it
     * still run.
     */
    public void runAllChecks() {
        currencySymbol();
        idleWait();
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
        computeProduct();
        formatTimestamp();
        computeRangeProduct();
        formatElapsedTime();
        formatDateTime();
        isDisabled();
    }

    /**
     * Returns the same one-character string on every call.
     */
    public String currencySymbol() {
        return "\u00a5";
    }

    /**
     * Counts idx from 20 to 999 with an empty body.
     */
    public void idleWait() {
        for (int idx = 20; idx < 1000; idx++) {

        }
    }

    /**
     * Formats now as yyyy-MM-dd HH:mm in the default locale and time zone, and returns "" on any
     * exception.
     */
    public String formatTimestamp() {
        try {
            long total = System.currentTimeMillis();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(total);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Wraps a checked Exception with the message "Failed" in a RuntimeException, so callers need
     * no throws clause and must catch it themselves.
     */
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same steps and result as formatTimestamp.
     */
    public String formatDateTime() {
        try {
            long total = System.currentTimeMillis();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(total);
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * Product of 10 through 29. It exceeds Integer.MAX_VALUE, so int multiplication wraps it
     * modulo 2^32.
     */
    public int computeProduct() {
        int limit = 30;
        int product = 1;
        for (int idx = 10; idx < limit; idx++) {
            product *= idx;
        }
        return product;
    }

    /**
     * Same loop and result as computeProduct.
     */
    public int computeRangeProduct() {
        int limit3 = 30;
        int product3 = 1;
        for (int idx3 = 10; idx3 < limit3; idx3++) {
            product3 *= idx3;
        }
        return product3;
    }

    /**
     * Current UTC time of day with a zero-padded millisecond suffix. For example, 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long ms = System.currentTimeMillis();
        long totalSeconds = ms / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = ms % 1000;
        if (milli < 10) {
            time = time + ".00" + milli;
        } else if (milli < 100) {
            time = time + ".0" + milli;
        } else {
            time = time + "." + milli;
        }
        return time;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Sets the layout, runs the SubmitHandler checks, and then runs this activity's own sequence.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_eb30_activity_j9);

        SubmitHandler obj = new SubmitHandler();
        obj.runAllChecks();

        runAllChecks();
    }
}
