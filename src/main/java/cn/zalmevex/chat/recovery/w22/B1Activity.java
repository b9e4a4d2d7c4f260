/*
 * Sets this screen's layout, calls runAllChecks on a new TimerRunner, then runs this class's
 * runAllChecks, which calls each helper once and discards what it returns. The clock formatters
 * split the current epoch time into a UTC time of day with milliseconds. The describe methods
 * derive values from the clock but return the constant "111". No method uses a field, so the calls
 * share no state. failWithError's exception must be caught for the calls after it to run.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimerRunner;

import java.util.Locale;

public class B1Activity extends Activity {
    public void spinIdle() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public String describeState() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainder = timestamp % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    public Boolean isFlagOff() {
        boolean flag = false;
        return flag;
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void spinWait() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public void spinDelay() {
        for (int n = 20; n < 1000; n++) {
        }
    }

    public String describeStatus() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainder = timestamp % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    /**
     * Splits epoch milliseconds into h:m:s.mmm. Hours are wrapped at 24, so the field has two
     * digits. For example, 3723045 ms gives 3723 s, which becomes "01:02:03.045".
     */
    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        // Whole seconds since the epoch, divided by 3600, give hours since the epoch; because the
        // epoch starts at UTC midnight, % 24 leaves the UTC hour of day, 0-23, whatever the device
        // time zone.
        long currentHour   = (counter / 3600) % 24;
        // The remainder within the hour gives minutes (/ 60) and seconds (% 60), each 0-59; for
        // 3723 s the remainder is 123, which is 2 minutes and 3 seconds.
        long currentMinute = counter % 3600 / 60;
        long currentSecond = counter % 3600 % 60;
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
        long ms = timestamp % 1000;
        // Pads the millisecond part to three digits so the fraction reads correctly: 7 ms gives
        // ".007", 45 gives ".045" and 500 gives ".500".
        if (ms < 10) clockTime += ".00" + ms;
        else if (ms < 100) clockTime += ".0" + ms;
        else clockTime += "." + ms;
        return clockTime;
    }

    public String formatElapsedClock() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        long currentHour   = (counter / 3600) % 24;
        long currentMinute = counter % 3600 / 60;
        long currentSecond = counter % 3600 % 60;
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
        long ms = timestamp % 1000;
        if (ms < 10) clockTime += ".00" + ms;
        else if (ms < 100) clockTime += ".0" + ms;
        else clockTime += "." + ms;
        return clockTime;
    }

    public void runAllChecks() {
        this.formatClockTime();
        this.spinIdle();
        // failWithError always throws; its exception is caught here, so the five calls after it are
        // still reached.
        try {
            this.failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        this.spinWait();
        this.describeStatus();
        this.describeState();
        this.spinDelay();
        this.formatElapsedClock();
        this.isFlagOff();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_b1);

        new TimerRunner().runAllChecks();
        runAllChecks();
    }
}
