/*
 * Activity that, in onCreate, sets its layout, runs ErrorRunner2's checks and then its own
 * sequence on the main thread. The sequence reads a constant flag and a currency character and
 * builds a UTC time-of-day string. It computes a wrapping product twice and formats the date and
 * minute in the default zone. Three methods that always throw run between these, each inside its
 * own try, so control reaches computeProduct. There are no fields, so the calls share no state.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ErrorRunner2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first; Android throws SuperNotCalledException without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_e4);
        // If ErrorRunner2's checks throw, onCreate ends here and runAllChecks is skipped.
        new ErrorRunner2().runAllChecks();
        runAllChecks();
    }

    /**
     * throwWrappedFailure is fourth, after isEnabled, currencySymbol and formatElapsedClock. Its
     * exception is caught here, so the remaining calls still run and nothing escapes onCreate.
     */
    public void runAllChecks() {
        isEnabled();
        currencySymbol();
        formatElapsedClock();
        try {
            throwWrappedFailure();
        } catch (RuntimeException e) {
            // Expected: throwWrappedFailure always throws.
        }
        try {
            throwNestedFailure();
        } catch (RuntimeException e) {
            // Expected: throwNestedFailure always throws.
        }
        computeRangeProduct();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatTimestamp();
        computeProduct();
    }

    /**
     * Constant flag that no input changes.
     */
    public Boolean isEnabled() {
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
     * Formats epoch time in UTC, with hours wrapped at 24. Example: 3,723,045 ms gives
     * "01:02:03.045".
     */
    public String formatElapsedClock() {
        long tsLong = System.currentTimeMillis();
        // Integer division drops the millisecond part, which is appended separately below.
        long seconds = tsLong / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainSeconds = seconds % 60;
        String logTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainSeconds);
        // Picks zero padding so the millisecond field is always three digits: 5 becomes ".005" and
        // 45 becomes ".045".
        if (tsLong % 1000 < 10) {
            logTime += ".00" + tsLong % 1000;
        } else if (tsLong % 1000 < 100) {
            logTime += ".0" + tsLong % 1000;
        } else {
            logTime += "." + tsLong % 1000;
        }
        return logTime;
    }

    /**
     * The checked Exception is rethrown as a RuntimeException with it as cause, so the method
     * never completes normally.
     */
    public void throwWrappedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Same path as throwWrappedFailure; the caller catches the RuntimeException it throws.
     */
    public void throwNestedFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Multiplies 10 through 29 in int. The product overflows, so the result is the true product
     * modulo 2^32.
     */
    public int computeRangeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the default locale and time zone with a 24-hour HH field. Any exception yields the
     * empty string.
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
     * Same loop as computeRangeProduct, so both return the same wrapped value.
     */
    public int computeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }
}
