/*
 * onCreate inflates a layout, runs a BlankHelper's checks, then runs runAllChecks. runAllChecks
 * calls the spin loop, the clock formatter, the constant getters and two always-throwing methods,
 * ignoring every result. Only formatClockMillis depends on the clock. The other value methods
 * return fixed results: "111", the yen sign, or false.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BlankHelper;

import java.util.Locale;

@SuppressWarnings("unused")
public class B1Activity extends Activity {

    /**
     * Runs 980 empty iterations (i from 20 to 999) with no side effect.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * The literal has no surrounding whitespace, so trim leaves seven characters and the method
     * always returns false.
     */
    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * HH:mm:ss.SSS from the epoch with no time-zone offset. Hours are wrapped at 24. Milliseconds
     * are padded, so 45 becomes ".045".
     */
    public String formatClockMillis() {
        long millis = System.currentTimeMillis();
        long totalSeconds = millis / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        // remainMillis is 0 to 999; values of 100 or more need no padding, so 123 gives ".123".
        long remainMillis = millis % 1000;
        if (remainMillis < 10L) result = result + ".00" + remainMillis;
        else if (remainMillis < 100L) result = result + ".0" + remainMillis;
        else result = result + "." + remainMillis;
        return result;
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
     * Same behaviour as raiseFailure.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the constant yen sign.
     */
    public String currencySymbol() {
        return "¥";
    }

    /**
     * Returns the same constant as currencySymbol.
     */
    public String currencySymbolAlt() {
        return "¥";
    }

    public Boolean isDisabled() {
        return false;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_b1);

        // The helper's checks complete before this activity's runAllChecks.
        BlankHelper blankHelper = new BlankHelper();
        blankHelper.runAllChecks();

        runAllChecks();
    }

    /**
     * Each throwing call sits in its own try, so the calls after it still run.
     */
    public void runAllChecks() {
        spinWait();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isBlankText();
        formatClockMillis();
        buildPlaceholder();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        currencySymbol();
        currencySymbolAlt();
        isDisabled();
    }

}
