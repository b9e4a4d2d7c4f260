/*
 * An Android screen that on creation sets its layout, calls runChecks on a new DebugHelper, and
 * then runs runAllChecks. runAllChecks catches the RuntimeException from each of its two throwing
 * methods in its own try block. It also calls seven further methods whose results it ignores.
 * Three clock formatters build an hh:mm:ss.mmm string from epoch milliseconds with no time zone
 * applied, and each reads the clock on its own.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DebugHelper;

import java.util.Locale;

public class H7Activity extends Activity {
    public void runAllChecks() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isDisabledCopy();
        try {
            throwFailureCopy();
        } catch (RuntimeException e) {
            // Expected: throwFailureCopy always throws.
        }
        isDisabledAlt();
    isSampleBlank();
        formatClockMillisAlt();
        isDisabled();
        formatClockMillis();
        formatClockMillisCopy();
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Example: cur = 45296007 gives total 45296 and h 12, then total 2096, m 34, s 56 and ms 7, so
     * the result is 12:34:56.007.
     */
    public String formatClockMillis() {
        long cur = System.currentTimeMillis();
        long total = cur / 1000;
        long h = (total / 3600) % 24;
        total = total % 3600;
        long m = total / 60;
        long s = total % 60;
        // Locale.CHINA keeps the digit formatting the same on every device. h is wrapped at 24, so
        // it has two digits.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = cur % 1000;
        // The branches pick the zero padding by size so the fraction always has three digits: ms 0
        // to 9 gets two zeros, 10 to 99 gets one, and 100 to 999 gets none.
        if (ms < 10) { time += ".00" + ms; } else if (ms < 100) { time += ".0" + ms; } else { time += "." + ms; }
        return time;
    }

    public Boolean isDisabledCopy() {
        return false;
    }

    /**
     * Same arithmetic as formatClockMillis. Because it reads the clock separately, consecutive
     * calls from runAllChecks can return different strings.
     */
    public String formatClockMillisAlt() {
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

    public Boolean isDisabledAlt() {
        return false;
    }

    /**
     * Wraps a checked Exception with the message Failed in a RuntimeException and throws it. A
     * caller that does not catch RuntimeException stops at this call.
     */
    public void throwFailureCopy() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_h7);
        DebugHelper h = new DebugHelper();
        h.runChecks();
        runAllChecks();
    }

    public Boolean isSampleBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public String formatClockMillisCopy() {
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
}
