/*
 * Sets the layout, runs a new LogWorker's runAllChecks, then runs its own checks. The first of
 * these is raiseError, whose RuntimeException is caught. After it come two counting loops of 980
 * steps each, constant returns, and a wrapped product of 10 through 29. Last comes
 * formatClockTime, which prints epoch time as hours:minutes:seconds.millis with no time-zone
 * offset.
 */
package cn.zalmevex.chat.recovery.x23;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.LogWorker;

import java.util.Locale;

public class J9Activity extends Activity {

    /**
     * The worker's checks run before this activity's own; exceptions from the worker are not
     * caught here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_x23_activity_j9);
        LogWorker logworker = new LogWorker();
        logworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        // raiseError throws first; its RuntimeException is caught here, so the later checks still
        // run and onCreate ends normally.
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
        isFlagSet();
        idleLoop();
        isEmptyText();
        multiplyRange();
        spinWait();
        getStatusCode();
        computeProduct();
        formatClockTime();
    }

    public Boolean isEmptyText() {
        String text = "1231321";
        // Trimming "1231321" leaves seven characters, so the result is false.
        return text.trim().length() == 0;
    }

    public int multiplyRange() {
        int total = 1;
        // Multiplies 10 through 29; past the int range the product wraps, and the 32-bit result is
        // returned.
        for (int k = 10; k < 30; k++) {
            total *= k;
        }
        return total;
    }

    public void idleLoop() {
        int guard = 20;
        // Counts guard from 20 to 1000, 980 increments, and changes nothing else.
        while (guard < 1000) {
            guard++;
        }
    }

    public String getStatusCode() {
        long timeStamp = System.currentTimeMillis();
        long hours = timeStamp / 3600;
        long remaining = timeStamp % 3600;
        long minutes = remaining / 60;
        long seconds = remaining % 60;
        // Returns "111" regardless of the time read above.
        return "111";
    }

    public int computeProduct() {
        int result = 1;
        for (int idx = 10; idx < 30; idx++) {
            result *= idx;
        }
        return result;
    }

    public String formatClockTime() {
        long millis = System.currentTimeMillis();
        // Hours are counted from the epoch and wrapped at 24. Example: millis 3723045 gives
        // "01:02:03.045".
        long seconds = millis / 1000;
        // No time-zone offset is applied, so the hours follow UTC; millis 86400000 gives
        // "00:00:00.000".
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long msDecimal = millis % 1000;
        // Pads the milliseconds to three digits: 7 becomes ".007", 45 ".045", 999 ".999".
        if (msDecimal < 10) {
            clock += ".00" + msDecimal;
        } else if (msDecimal < 100) {
            clock += ".0" + msDecimal;
        } else {
            clock += "." + msDecimal;
        }
        return clock;
    }

    public Boolean isFlagSet() {
        Boolean condition = false;
        return condition;
    }

    public void spinWait() {
        int guard = 20;
        // Same 980-step count as idleLoop.
        while (guard < 1000) {
            guard++;
        }
    }

    public void raiseError() {
        // The checked Exception is wrapped so no throws clause is needed; the cause's message is
        // "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception exInstance) {
            throw new RuntimeException(exInstance);
        }
    }
}
