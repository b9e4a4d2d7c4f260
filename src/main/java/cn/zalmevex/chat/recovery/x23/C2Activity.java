/*
 * onCreate inflates a layout, runs a MixedHelper's checks, then runs runAllChecks, which calls
 * each other method once and discards the results. formatClockTime and formatClockMillis both
 * build HH:mm:ss.SSS from the UTC epoch. formatDateNow builds a local "yyyy-MM-dd HH:mm" string,
 * or "" on any exception. raiseFailure always throws and is caught in runAllChecks. The remaining
 * methods return fixed values.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MixedHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {

    /**
     * "1231321" has no whitespace, so the trimmed length is 7 and the result is always false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Left-to-right string concatenation makes the result always "111".
     */
    public String buildPlaceholder() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        return "1" + 1 + 1;
    }

    /**
     * HH:mm:ss.SSS from the epoch with no time-zone offset. Hours wrap at 24. For example, millis
     * 3723045 gives "01:02:03.045".
     */
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // Pads the millisecond part to three digits, so 7 becomes ".007".
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    /**
     * Multiplies 10 through 29, twenty factors, in int arithmetic. The true product exceeds
     * Integer.MAX_VALUE and Java int multiplication wraps, so the value returned is that product
     * modulo 2^32 as a signed int.
     */
    public int factorialProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    /**
     * Only raiseFailure throws; its catch lets currencySymbol and the formatters after it run.
     */
    public void runAllChecks() {
        factorialProduct();
        spinWait();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        currencySymbol();
        formatClockTime();
        formatDateNow();
        isBlankText();
        buildPlaceholder();
        formatClockMillis();
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with message "Failed".
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the same string as formatClockMillis for the same instant. Millis 45296007 is 45296 s:
     * 12 h, 34 min, 56 s, plus 7 ms, so the result is "12:34:56.007".
     */
    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_c2);

        // The helper's checks finish before this activity's runAllChecks starts.
        MixedHelper mixedHelper = new MixedHelper();
        mixedHelper.runAllChecks();

        runAllChecks();
    }

    /**
     * Default locale and time zone. DateFormat.format(Object) accepts the Long as epoch
     * milliseconds, and any exception returns "".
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
     * Runs 980 empty iterations (i from 20 to 999) with no side effect.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Returns the constant yen sign.
     */
    public String currencySymbol() {
        return "¥";
    }

}
