/*
 * Sets this screen's layout, calls runAllChecks on a new LogStamper, then calls this class's
 * runAllChecks, which invokes each of its nine helpers once and discards every result. The helpers
 * read the system clock or return constants and share no fields. None contains a throw, and
 * formatTimestamp turns any exception into an empty string, so runAllChecks needs no try.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.LogStamper;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {
    public String describeSummary() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainder = timestamp % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        // Returns "111" for every clock reading; describeStatus and describeState return the same
        // constant.
        return "111";
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // Renders epoch milliseconds in the default time zone and locale as year-month-day and
            // a 24-hour hour:minute.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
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
     * Converts epoch milliseconds to h:m:s.mmm with hours wrapped at 24. For example, 3723045 ms
     * gives 1 hour, 2 minutes, 3 seconds, so the result is "01:02:03.045".
     */
    public String formatElapsedClock() {
        long timestamp = System.currentTimeMillis();
        long counter = timestamp / 1000;
        // (seconds / 3600) % 24 is the UTC hour, since epoch seconds start at UTC midnight.
        long currentHour   = (counter / 3600) % 24;
        // Seconds within the hour are split into minutes and seconds: 3723 s leaves 123, which is
        // 2 minutes and 3 seconds.
        long currentMinute = counter % 3600 / 60;
        long currentSecond = counter % 3600 % 60;
        String clockTime = String.format(Locale.CHINA, "%02d:%02d:%02d", currentHour, currentMinute, currentSecond);
        long ms = timestamp % 1000;
        // Pads to three digits: 4 ms becomes ".004" and 40 becomes ".040".
        if (ms < 10) clockTime += ".00" + ms;
        else if (ms < 100) clockTime += ".0" + ms;
        else clockTime += "." + ms;
        return clockTime;
    }

    public String currencyLabel() {
        return "¥";
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public String describeState() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainder = timestamp % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    public String currencyTag() {
        return "¥";
    }

    public Boolean isFlagOff() {
        boolean flag = false;
        return flag;
    }

    public void runAllChecks() {
        this.isFlagOff();
        this.formatElapsedClock();
        this.currencyTag();
        this.isBlankText();
        this.formatTimestamp();
        this.describeSummary();
        this.describeStatus();
        this.currencyLabel();
        this.describeState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires super.onCreate first; the layout is set before either set of checks
        // runs.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_j9);

        new LogStamper().runAllChecks();
        runAllChecks();
    }
}
