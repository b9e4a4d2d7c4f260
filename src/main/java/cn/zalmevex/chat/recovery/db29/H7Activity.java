/*
 * Activity that, in onCreate, sets its layout, runs ReportPageRunner's checks and then its own
 * sequence on the main thread. The sequence formats the date and minute in the default zone and
 * tests a fixed literal for blankness twice. It counts through a loop and reads two constant flags
 * and a currency character. Two methods that always throw are caught where they are called, so the
 * sequence ends with isAvailable. There are no fields, so nothing is shared between calls.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ReportPageRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first; Android throws SuperNotCalledException without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_h7);
        // If ReportPageRunner's checks throw, onCreate ends here and this class's sequence is
        // skipped.
        new ReportPageRunner().runAllChecks();
        runAllChecks();
    }

    /**
     * throwFailure is third, after formatTimestamp and isTextBlank; its RuntimeException is caught
     * here, so the later calls still run and nothing escapes onCreate.
     */
    public void runAllChecks() {
        formatTimestamp();
        isTextBlank();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinWait();
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        isActive();
        isInputEmpty();
        currencySymbol();
        isAvailable();
    }

    /**
     * Constant flag; isAvailable returns the same value.
     */
    public Boolean isActive() {
        return false;
    }

    public Boolean isAvailable() {
        return false;
    }

    /**
     * Returns the ¥ character on each call.
     */
    public String currencySymbol() {
        String currencyConfigValue = "¥";
        return currencyConfigValue;

    }

    /**
     * trim removes only surrounding whitespace, so this literal stays non-empty and the result is
     * false. isTextBlank gives the same result.
     */
    public Boolean isInputEmpty() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    public Boolean isTextBlank() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * Default locale and time zone with a 24-hour HH field. Any exception inside the try yields
     * the empty string.
     */
    public String formatTimestamp() {
        try {
            long ms = System.currentTimeMillis();
            Date dt = new Date(ms);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf1.format(dt);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 980 empty iterations, idx 20 to 999.
     */
    public void spinWait() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    /**
     * Rethrows a checked Exception as a RuntimeException with it as cause, so the method never
     * returns normally. throwFailure is identical.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
