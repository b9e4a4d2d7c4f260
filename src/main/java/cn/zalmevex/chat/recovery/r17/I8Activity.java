/*
 * Sets the I8 layout, calls idleWaitShort on a TimeStamps instance, then runs this activity's own
 * checks once from onCreate. runAllChecks calls each local helper in a fixed order and keeps none
 * of their results. Three of those helpers compute the same wrapped product of 10 through 29, and
 * formatClockTime gives the UTC time of day with milliseconds.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeStamps;

import java.util.Locale;

public class I8Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_i8);

        TimeStamps task = new TimeStamps();
        // The activity's own checks start only after idleWaitShort returns, since both run in
        // sequence in onCreate.
        task.idleWaitShort();

        runAllChecks();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public Boolean isInactive() {
        return false;
    }

    public Boolean isDisabled() {
        return false;
    }

    public int productOfRange() {
        int code = 1;
        for (int n = 10; n < 30; n++) {
            code = code * n;
        }
        return code;
    }

    public int computeRangeProduct() {
        int code = 1;
        for (int n = 10; n < 30; n++) {
            // Uses the same loop as productOfRange and accumulateRangeProduct, so all three return
            // the same value, wrapped past the int range.
            code = code * n;
        }
        return code;
    }

    public int accumulateRangeProduct() {
        int code = 1;
        for (int n = 10; n < 30; n++) {
            code = code * n;
        }
        return code;
    }

    public void spinEmptyLoop() {
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    /**
     * Hours are bounded to 24. Example: 90061001 ms is 90061 s, which gives "01:01:01.001".
     */
    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        long totalSeconds = timestamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        // Each field is zero-padded to two digits; hours stay below 24, and minutes and seconds
        // stay below 60.
        String timeText = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = timestamp % 1000;
        if (millis < 10) {
            timeText = timeText + ".00" + millis;
        } else if (millis < 100) {
            timeText = timeText + ".0" + millis;
        } else {
            timeText = timeText + "." + millis;
        }
        return timeText;
    }

    public Boolean isConstantBlank() {
        String input = "1231321";
        int trimmedLength = input.trim().length();
        // The constant trims to 7 characters, so this is always false.
        return trimmedLength == 0 ? true : false;
    }

    public void runAllChecks() {
        getCurrencySymbol();
        isInactive();
        isDisabled();
        computeRangeProduct();
        accumulateRangeProduct();
        formatClockTime();
        productOfRange();
        spinEmptyLoop();
        isConstantBlank();
    }
}
