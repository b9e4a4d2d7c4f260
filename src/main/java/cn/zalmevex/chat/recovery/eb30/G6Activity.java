/*
 * Activity that, once its layout is set, runs a FailureReporter instance's checks and then its own
 * runAllChecks sequence. Four helpers each throw a RuntimeException that wraps a checked Exception
 * with the message "Failed". The sequence catches each of these so the later calls still run. The
 * other helpers format the current time, test a fixed string for blankness, return false or return
 * a fixed one-character string, and every result is discarded.
 */
package cn.zalmevex.chat.recovery.eb30;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.FailureReporter;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {

    /**
     * Each try block catches only RuntimeException, which is exactly what the raising helpers
     * throw, so creation continues past them.
     */
    public void runAllChecks() {
        formatDateTime();
        try {
            raiseCheckError();
        } catch (RuntimeException e) {
            // Expected: raiseCheckError always throws.
        }
        isBlankSample();
        formatTimeOfDay();
        isDisabled();
        try {
            raiseAndWrap();
        } catch (RuntimeException e) {
            // Expected: raiseAndWrap always throws.
        }
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        currencySymbol();
    }

    /**
     * Formats now as yyyy-MM-dd HH:mm in the default locale and time zone, and returns an empty
     * string if anything throws.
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
     * Wraps the checked exception in an unchecked one, so the method needs no throws clause. The
     * caller receives a RuntimeException whose cause carries the message "Failed".
     */
    public void raiseCheckError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * The fixed text "1231321" stays seven characters after trimming, so this always returns
     * false.
     */
    public Boolean isBlankSample() {
        String value = "1231321";
        String trimmed = value.trim();
        return trimmed.length() == 0;
    }

    /**
     * Current UTC time of day as HH:mm:ss plus a three-digit millisecond suffix. For example,
     * 3723045 ms gives "01:02:03.045".
     */
    public String formatTimeOfDay() {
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
     * Throws in the same way as raiseCheckError.
     */
    public void raiseAndWrap() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Returns the same one-character string on every call.
     */
    public String currencySymbol() {
        return "\u00a5";
    }

    /**
     * Throws in the same way as raiseCheckError.
     */
    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Throws in the same way as raiseCheckError.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Sets the layout, runs the FailureReporter checks, and then runs this activity's own
     * sequence.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_eb30_activity_g6);

        FailureReporter obj = new FailureReporter();
        obj.runAllChecks();

        runAllChecks();
    }
}
