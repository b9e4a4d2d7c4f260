/*
 * Sets this screen's layout, calls runAllChecks on a new ClockTicker, then calls this class's
 * runAllChecks, which invokes each helper once and discards its result. failWithCause and
 * failWithError both always throw, and each gets its own try there. The rest spin through empty
 * loops, test a fixed literal, return false or format the UTC time of day. None touches a field.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockTicker;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class H7Activity extends Activity {
    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinIdle() {
        // Counts from 20 up to 999 with an empty body; nothing is stored or returned.
        for (int n = 20; n < 1000; n++) {
        }
    }

    public void spinDelay() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    /**
     * Hours are the hour of the day, wrapped at 24. For example, 3723045 ms becomes "01:02:03.045".
     */
    public String formatElapsedClock() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        // Epoch seconds start at UTC midnight, so (seconds / 3600) % 24 is the UTC hour, not the
        // device's local hour.
        long currentHour   = (counter / 3600) % 24;
        long currentMinute = counter % 3600 / 60;
        long currentSecond = counter % 3600 % 60;
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
        long ms = timestamp % 1000;
        // Pads to three digits: 3 ms gives ".003" and 30 gives ".030".
        if (ms < 10) clockTime += ".00" + ms;
        else if (ms < 100) clockTime += ".0" + ms;
        else clockTime += "." + ms;
        return clockTime;
    }

    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isPlaceholderEmpty() {
        // The literal is non-blank after trim, so this returns false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        boolean flag = false;
        return flag;
    }

    public Boolean isBlankFlag() {
        return "1231321".trim().length() == 0;
    }

    public void runAllChecks() {
        this.isBlankFlag();
        this.spinIdle();
        // failWithCause always throws; its exception is caught here, so the calls after it still
        // run.
        try {
            this.failWithCause();
        } catch (RuntimeException e) {
            // Expected: failWithCause always throws.
        }
        this.isBlankText();
        this.formatElapsedClock();
        this.isDisabled();
        this.spinDelay();
        // Its own try lets isPlaceholderEmpty run after this call throws, just as the earlier try
        // let the middle calls run.
        try {
            this.failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        this.isPlaceholderEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_h7);

        new ClockTicker().runAllChecks();
        runAllChecks();
    }
}
