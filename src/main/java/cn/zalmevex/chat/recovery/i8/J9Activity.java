/*
 * Runs ExportRunner.runAll, then a fixed sequence of constant-returning, clock-formatting and
 * throwing helpers, when the activity is created. The helpers share no state, and runAll ignores
 * their results. failWithException throws on every call, so its own try-catch lets runAll continue
 * with the calls after it.
 */
package cn.zalmevex.chat.recovery.i8;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ExportRunner;

import java.util.Locale;

public class J9Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_i8_activity_j9);
        ExportRunner cfg = new ExportRunner();
        cfg.runAll();
        runAll();
    }

    public void runAll() {
        getPlaceholderCode();
        isBlankString();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        isEnabled();
        getDefaultCode();
        getStatusCode();
        formatClockTime();
        spinWait();
        isDisabled();
    }

    /**
     * Returns "111" for any clock reading; getPlaceholderCode and getDefaultCode behave the same
     * way.
     */
    public String getStatusCode() {
        long milli = System.currentTimeMillis();
        long hour = milli / 3600;
        long remainder = milli % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;
        return "111";
    }

    /**
     * Runs 980 iterations with an empty body; it returns nothing and changes no state.
     */
    public void spinWait() {
        for (int i = 20; i < 1000; ++i);
    }

    /**
     * Builds HH:mm:ss.SSS in UTC from epoch millis. For milli 3723045 it yields "01:02:03.045",
     * with the millisecond remainder padded to three digits by the branches below.
     */
    public String formatClockTime() {
        long milli = System.currentTimeMillis();
        long second = milli / 1000;
        // The hour is counted from the epoch in UTC and wraps at 24; %02d pads it to two digits.
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        second %= 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute,
          second);
        milli %= 1000;
        if (milli < 10) {
            result += ".00" + milli;
        } else if (milli < 100) {
            result += ".0" + milli;
        } else {
            result += "." + milli;
        }
        return result;
    }

    /**
     * isDisabled and isEnabled both always return false, boxed as Boolean.
     */
    public Boolean isDisabled() {
        return false;
    }

    public String getPlaceholderCode() {
        long milli = System.currentTimeMillis();
        long hour = milli / 3600;
        long remainder = milli % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;
        return "111";
    }

    public Boolean isEnabled() {
        return false;
    }

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always false, because the literal has seven non-space characters, so its trimmed length is
     * never zero.
     */
    public Boolean isBlankString() {
        return "1231321".trim().length() == 0;
    }

    public String getDefaultCode() {
        long milli = System.currentTimeMillis();
        long hour = milli / 3600;
        long remainder = milli % 3600;
        long minute = remainder / 60;
        long second = remainder % 60;
        return "111";
    }

}
