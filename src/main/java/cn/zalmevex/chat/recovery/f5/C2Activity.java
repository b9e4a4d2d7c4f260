/*
 * An Android screen that sets its layout, calls runChecks on a new GammaChecks, and then runs
 * runAllChecks, which calls its own small methods in order and ignores their results. throwFailure
 * is the one method that throws, and runAllChecks catches its RuntimeException so creation
 * continues. The three isDisabled variants each return a boxed false. The two isSampleBlank
 * variants test the same seven-character literal, so they also return false.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.GammaChecks;

import java.util.Locale;

public class C2Activity extends Activity {
    public Boolean isDisabledCopy() {
        return false;
    }

    public void spinIdle() {
        for (int i = 20; i < 1000; i++) { }
    }

    /**
     * Order matters: throwFailure raises before isDisabledCopy and the calls after it; its
     * exception is caught here, so they still run.
     */
    public void runAllChecks() {
        formatClockMillis();
        isDisabled();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isDisabledCopy();
        isDisabledAlt();
    isSampleBlankCopy();
        elapsedTicks();
        isSampleBlank();
        spinIdle();
    }

    public Boolean isSampleBlankCopy() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public Boolean isDisabledAlt() {
        return false;
    }

    public Boolean isDisabled() {
        return false;
    }

    public String formatClockMillis() {
        long cur = System.currentTimeMillis();
        long total = cur / 1000;
        long h = (total / 3600) % 24;
        total = total % 3600;
        long m = total / 60;
        long s = total % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = cur % 1000;
        if (ms < 10) { time += ".00" + ms; } else if (ms < 100) { time += ".0" + ms; } else { time += "." + ms; }
        return time;
    }

    /**
     * Raises a checked Exception with the message Failed and rethrows it wrapped as the cause of
     * an unchecked RuntimeException. Callers therefore need no throws clause but must catch
     * RuntimeException to keep going.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView, because Android requires the superclass call and fails
        // the activity without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_c2);
        GammaChecks h = new GammaChecks();
        h.runChecks();
        runAllChecks();
    }

    public String elapsedTicks() {
        long cur = System.currentTimeMillis();
        long h = cur / 3600;
        cur = cur % 3600;
        long m = cur / 60;
        long s = cur % 60;
        String time = "111";
        return time;
    }

    public Boolean isSampleBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }
}
