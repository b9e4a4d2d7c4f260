/*
 * An activity that sets its layout on creation, runs a helper's checks, then its own runAllChecks.
 * That sequence multiplies a fixed range three times, spins two empty loops, tests a fixed string
 * for blankness, formats the time of day and catches one always-thrown failure. No fields exist,
 * so the methods are independent of each other and of call order.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.LoopHelper;

import java.util.Locale;

public class H7Activity extends Activity {

    public Boolean isActive() {
        return false;
    }

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        // Whole hours since the epoch, wrapped at 24. For example, 3,723,045 ms gives 01:02:03.045.
        long hours_ = (((timestamp / 1000)) / 3600) % 24;
        long minutes_ = (((timestamp / 1000) % 3600)) / 60;
        long seconds_ = (((timestamp / 1000) % 3600)) % 60;
        String clock = String.format(Locale.CHINA, "%02d:%02d:%02d", hours_, minutes_, seconds_);
        // Milliseconds are padded to three digits: 8 gives ".008", 80 gives ".080".
        long ms_ = (timestamp % 1000);
        if (ms_ < 10) {
            return clock + ".00" + ms_;
        } else if (ms_ < 100) {
            return clock + ".0" + ms_;
        } else {
            return clock + "." + ms_;
        }
    }

    public int computeProductOfRange() {
        int result = 1;
        // The product of 10 through 29 overflows int; multiplication wraps and the low 32 bits are
        // returned.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runIdleLoop() {
        // Iterates 980 times with an empty body and returns nothing.
        for (int i = 20; i < 1000; i++) { }
    }

    public Boolean isBlankSample() {
        // The literal is seven non-whitespace characters, so the method returns false.
        String sample = "1231321";
        if (sample.trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * throwFailure is third here and always throws; its exception is caught here, so the second
     * product, the blank check, the clock and the rest still run.
     */
    public void runAllChecks() {
        computeProductOfRangeAlt();
        runIdleLoopAlt();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeProductOfRangeSecond();
        isBlankSample();
        formatClockTime();
        isActive();
        computeProductOfRange();
        runIdleLoop();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_h7);
        // Helper checks run before this activity's own, both within onCreate after setContentView.
        new LoopHelper().runAllChecks();
        runAllChecks();
    }

    public int computeProductOfRangeSecond() {
        int result = 1;
        // Same loop and wrapped result as computeProductOfRange and computeProductOfRangeAlt.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }

    public void runIdleLoopAlt() {
        for (int i = 20; i < 1000; i++) { }
    }

    public int computeProductOfRangeAlt() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }
}
