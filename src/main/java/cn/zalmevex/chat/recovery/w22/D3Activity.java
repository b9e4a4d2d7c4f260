/*
 * Sets this screen's layout, calls runAllChecks on a new ElapsedTimer, and then calls this class's
 * runAllChecks, which invokes every method here except onCreate once, in a fixed order, and
 * discards the results. Three methods build the same UTC time-of-day string from the system clock.
 * Two return a currency sign, two return false and one returns the constant "111". None touches a
 * field.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ElapsedTimer;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class D3Activity extends Activity {
    public Boolean isFlagOff() {
        boolean flag = false;
        return flag;
    }

    public void failWithError() {
        try {
            // Wraps the checked Exception in a RuntimeException, so the method throws on every
            // call without declaring a throws clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Converts epoch milliseconds to h:m:s.mmm with hours wrapped at 24. For example, 3723045 ms
     * gives 3723 s: 1 hour, 2 minutes, 3 seconds, so the result is "01:02:03.045".
     */
    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        // The epoch starts at UTC midnight, so (seconds / 3600) % 24 is the UTC hour of day, 0-23,
        // regardless of the device time zone.
        long currentHour   = (counter / 3600) % 24;
        long currentMinute = counter % 3600 / 60;
        long currentSecond = counter % 3600 % 60;
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
        long ms = timestamp % 1000;
        // Three branches pad milliseconds to three digits: 5 gives ".005", 45 gives ".045" and 999
        // gives ".999".
        if (ms < 10) clockTime += ".00" + ms;
        else if (ms < 100) clockTime += ".0" + ms;
        else clockTime += "." + ms;
        return clockTime;
    }

    public void runAllChecks() {
        this.formatClockTime();
        this.currencyTag();
        this.describeStatus();
        this.formatElapsedClock();
        this.formatClockTimeCopy();
        this.isFlagOffCopy();
        this.currencyLabel();
        this.isFlagOff();
        // failWithError is last, so every earlier call completes before it throws; its
        // RuntimeException is caught here and does not leave onCreate.
        try {
            this.failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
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

    public String currencyLabel() {
        // Returns the yen/yuan sign; currencyTag returns the same literal.
        return "¥";
    }

    /**
     * Same computation as formatClockTime: hours are wrapped at 24, and milliseconds are padded to
     * three digits.
     */
    public String formatElapsedClock() {
        long timestamp = System.currentTimeMillis();
        // Integer division drops the sub-second part, which timestamp % 1000 below recovers as the
        // fraction.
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

    public Boolean isFlagOffCopy() {
        boolean flag = false;
        return flag;
    }

    public String formatClockTimeCopy() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        // Same steps as formatClockTime, but it reads the clock on its own, so a later call can
        // yield a later time.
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

    public String currencyTag() {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run first; the layout is set before either set of
        // checks runs.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_d3);

        new ElapsedTimer().runAllChecks();
        runAllChecks();
    }
}
