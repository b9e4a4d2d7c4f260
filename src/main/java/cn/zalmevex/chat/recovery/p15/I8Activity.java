/*
 * Sets the layout on creation, runs a StartupRunner, then calls runAll, which invokes each helper
 * once in a fixed order and discards the results. throwFailure always throws and runAll catches
 * it. The other helpers return fixed values, multiply ints, format the clock or spin. No fields
 * exist, so the helpers share no state and can run in any order.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StartupRunner;

import java.util.Locale;

public class I8Activity extends Activity {

    /**
     * throwFailure always throws; its exception is caught here, so the five calls after it still
     * run and this method returns normally.
     */
    public void runAll() {
        isDisabled();
        getCurrencyLabel();
        formatElapsedTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        spinWait();
        getCurrencySymbol();
        isBlankText();
        computeProduct();
        computeProductRange();
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Multiplies 10 through 29 as ints: 10, 110, 1320 and so on. The running product passes
     * Integer.MAX_VALUE at the factor 18. Int multiplication wraps silently, so the result is the
     * low 32 bits of the true product, read as a signed int.
     */
    public int computeProduct() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public String getCurrencyLabel() {
        return "¥";
    }

    /**
     * Runs the same loop as computeProduct, so both return the same value.
     */
    public int computeProductRange() {
        int value = 1;
        for (int j = 10; j < 30; j++) {
            value = value * j;
        }
        return value;
    }

    /**
     * Hours count from the epoch and wrap at 24. Example: 3723045 ms is 3723 s, which gives
     * "01:02:03.045".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        // No time zone is applied to epoch milliseconds, so the fields give the UTC time of day,
        // not local time.
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSecondsAfterHours = totalSeconds % 3600;
        long minutes = remainingSecondsAfterHours / 60;
        long seconds = remainingSecondsAfterHours % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTime % 1000;
        // Pads milliseconds to three digits: 7 gives ".007" and 45 gives ".045".
        if (milliseconds < 10) {
            formatTime = formatTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formatTime = formatTime + ".0" + milliseconds;
        } else {
            formatTime = formatTime + "." + milliseconds;
        }
        return formatTime;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires the superclass onCreate call, and it comes before the layout is
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_i8);
        StartupRunner startupRunner = new StartupRunner();
        startupRunner.runAll();
        this.runAll();
    }

    public void throwFailure() {
        try {
            // Wrapping the checked Exception lets the method throw without a throws clause.
            // getCause() returns the inner Exception, whose message is "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public Boolean isBlankText() {
        // trim keeps all seven characters of the literal, so the length is never zero and this
        // always returns false.
        return "1231321".trim().length() == 0;
    }
}
