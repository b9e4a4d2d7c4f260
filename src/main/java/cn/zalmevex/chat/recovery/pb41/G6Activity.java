/*
 * Sets the layout on creation, runs a SymbolRunner, then calls runAll, which invokes nine helpers
 * once each in a fixed order and discards the results. Four currency helpers all return "¥", and
 * two formatters build the same UTC clock text from epoch milliseconds. computeProduct multiplies
 * a fixed int range, and the Boolean helpers return false. No fields exist, so calls share no
 * state.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SymbolRunner;

import java.util.Locale;

public class G6Activity extends Activity {

    public void runAll() {
        isHidden();
        formatElapsedTime();
        getCurrencyLabel();
        getCurrencyUnit();
        getCurrencyCode();
        formatClockTime();
        computeProduct();
        getCurrencySymbol();
        isDisabled();
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Multiplies 10 through 29 as ints. From the factor 18 on, the product exceeds
     * Integer.MAX_VALUE and wraps silently, leaving the low 32 bits of the true product.
     */
    public int computeProduct() {
        int result = 1;
        for (int j = 10; j < 30; j++) {
            result = result * j;
        }
        return result;
    }

    public Boolean isHidden() {
        return false;
    }

    /**
     * Hours are wrapped at 24. Example: 3723045 ms is 3723 s, which gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        // No time zone is applied to epoch milliseconds, so the fields give the UTC time of day
        // rather than local time.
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
        // The platform requires the superclass onCreate call, and it runs before the layout is
        // set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_g6);
        SymbolRunner symbolRunner = new SymbolRunner();
        symbolRunner.runAll();
        this.runAll();
    }

    /**
     * Same steps as formatElapsedTime, so both return the same text within the same millisecond.
     * For 45296007 ms, either gives "12:34:56.007".
     */
    public String formatClockTime() {
        long currentTime = System.currentTimeMillis();
        long totalSeconds = currentTime / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long remainingSecondsAfterHours = totalSeconds % 3600;
        long minutes = remainingSecondsAfterHours / 60;
        long seconds = remainingSecondsAfterHours % 60;
        String formatTime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long milliseconds = currentTime % 1000;
        if (milliseconds < 10) {
            formatTime = formatTime + ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formatTime = formatTime + ".0" + milliseconds;
        } else {
            formatTime = formatTime + "." + milliseconds;
        }
        return formatTime;
    }

    public String getCurrencyUnit() {
        return "¥";
    }

    public String getCurrencyCode() {
        return "¥";
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getCurrencyLabel() {
        return "¥";
    }
}
