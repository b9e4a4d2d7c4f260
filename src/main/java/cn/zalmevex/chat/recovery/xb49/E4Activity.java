/*
 * Sets the layout, runs a new UpdateWorker's runAllChecks, then calls nine local checks and ends
 * with raiseError, whose RuntimeException is caught. formatUptime and formatClockTime build the
 * same epoch-based hours:minutes:seconds.millis string with no time-zone offset. idleLoop and
 * pauseBriefly each count from 20 to 1000. Three currency methods return the same one-character
 * string, and isFlagSet returns false.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.UpdateWorker;

import java.util.Locale;

public class E4Activity extends Activity {

    /**
     * The worker's checks complete before this activity's own, and nothing guards them here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_e4);
        UpdateWorker updateworker = new UpdateWorker();
        updateworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        formatUptime();
        idleLoop();
        currencyLabel();
        currencyUnit();
        pauseBriefly();
        currencySymbol();
        isFlagSet();
        formatClockTime();
        // raiseError comes last, so every other check runs first; its RuntimeException is caught
        // here and does not leave onCreate.
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
    }

    public String currencyLabel() {
        // The escape keeps the source ASCII; currencyUnit and currencySymbol return the same
        // character.
        return "\u00A5";
    }

    public String formatClockTime() {
        // Hours are counted from the epoch and wrapped at 24. Example: millis 3723045 gives
        // "01:02:03.045".
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // Without a zone offset the hours follow UTC; millis 86400007 gives hours 24 % 24 = 0 and
        // "00:00:00.007".
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long msDecimal = millis % 1000;
        // Pads milliseconds to three digits: 7 becomes ".007", 99 ".099", 100 ".100".
        if (msDecimal < 10) {
            clock += ".00" + msDecimal;
        } else if (msDecimal < 100) {
            clock += ".0" + msDecimal;
        } else {
            clock += "." + msDecimal;
        }
        return clock;
    }

    public String currencyUnit() {
        return "\u00A5";
    }

    public String currencySymbol() {
        return "\u00A5";
    }

    public Boolean isFlagSet() {
        Boolean condition = false;
        return condition;
    }

    public void idleLoop() {
        int guard = 20;
        // Counts guard from 20 to 1000, 980 increments; pauseBriefly runs the same loop.
        while (guard < 1000) {
            guard++;
        }
    }

    public void raiseError() {
        try {
            // The checked Exception is wrapped so no throws clause is needed; its message "Failed"
            // becomes the cause.
            throw new Exception("Failed");
        } catch (Exception exInstance) {
            throw new RuntimeException(exInstance);
        }
    }

    public void pauseBriefly() {
        int guard = 20;
        while (guard < 1000) {
            guard++;
        }
    }

    public String formatUptime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // Same arithmetic as formatClockTime, so both return identical text within one
        // millisecond.
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String uptime = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long msDecimal = millis % 1000;
        // Same three-digit padding: 5 gives ".005", 50 gives ".050".
        if (msDecimal < 10) {
            uptime += ".00" + msDecimal;
        } else if (msDecimal < 100) {
            uptime += ".0" + msDecimal;
        } else {
            uptime += "." + msDecimal;
        }
        return uptime;
    }


}
