/*
 * Sets the layout, runs a new TimerWorker's runAllChecks, then calls nine local checks in a fixed
 * order during onCreate. formatUptime and formatClockTime compute the same
 * hours:minutes:seconds.millis text from epoch time, with hours wrapped at 24. Two calls to them
 * in the same millisecond therefore agree. The other checks test "1231321" for blankness, return
 * false or "111", multiply 10 through 29, or count from 20 to 1000.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimerWorker;

import java.util.Locale;

public class D3Activity extends Activity {

    /**
     * The worker's checks run before this activity's own; exceptions from either leave onCreate
     * uncaught.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_d3);
        TimerWorker timerworker = new TimerWorker();
        timerworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        isEmptyText();
        formatUptime();
        isFlagSet();
        isEmptyCheck();
        isDisabled();
        getStatusCode();
        computeProduct();
        idleLoop();
        formatClockTime();
    }

    public Boolean isFlagSet() {
        Boolean condition = false;
        return condition;
    }

    public Boolean isEmptyCheck() {
        String currentContent = "1231321";
        // Seven characters remain after trimming, so false; isEmptyText does the same.
        return currentContent.trim().length() == 0;
    }

    public Boolean isEmptyText() {
        String entry = "1231321";
        return entry.trim().length() == 0;
    }

    public String formatUptime() {
        // Measures from the epoch, not from app start, and hours are wrapped at 24. Example: millis
        // 3723045 gives "01:02:03.045".
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        // Each %02d field is zero-padded to two digits, so 5 minutes prints as "05".
        String uptime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long msDecimal = millis % 1000;
        // Pads milliseconds to three digits: 7 becomes ".007", 45 ".045".
        if (msDecimal < 10) {
            uptime += ".00" + msDecimal;
        } else if (msDecimal < 100) {
            uptime += ".0" + msDecimal;
        } else {
            uptime += "." + msDecimal;
        }
        return uptime;
    }

    public Boolean isDisabled() {
        Boolean result = false;
        return result;
    }

    public void idleLoop() {
        int guard = 20;
        // Counts guard from 20 to 1000, 980 increments.
        while (guard < 1000) {
            guard++;
        }
    }

    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // Same arithmetic as formatUptime; millis 86400000 wraps the hours to give "00:00:00.000".
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long msDecimal = millis % 1000;
        if (msDecimal < 10) {
            clock += ".00" + msDecimal;
        } else if (msDecimal < 100) {
            clock += ".0" + msDecimal;
        } else {
            clock += "." + msDecimal;
        }
        return clock;
    }

    public int computeProduct() {
        int result = 1;
        for (int idx = 10; idx < 30; idx++) {
            // Multiplies 10 through 29; the product passes the int range and wraps to a 32-bit
            // value.
            result *= idx;
        }
        return result;
    }

    public String getStatusCode() {
        long now = System.currentTimeMillis();
        long adjusted = now / 3600;
        long temp = now % 3600;
        long divided = temp / 60;
        long finalVal = temp % 60;
        // Returns "111" whatever the clock reads.
        return "111";
    }


}
