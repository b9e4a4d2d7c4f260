/*
 * Sets the screen's layout and runs RecoveryRunnerSix.runAllChecks. It then runs nine local
 * helpers whose results are dropped. Two helpers build a yyyy-MM-dd HH:mm string in the default
 * zone. One builds HH:mm:ss.SSS from raw epoch milliseconds with no zone applied. The rest return
 * fixed values or the int-wrapped product of 10 through 29. None throws and none shares state.
 */
package cn.zalmevex.chat.recovery.eb30;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryRunnerSix;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {

    /**
     * Creates a new SimpleDateFormat on each call, so no formatter is shared between calls or
     * threads. Any exception gives an empty string.
     */
    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same pattern as formatDateTime, so two calls in the same minute return equal strings.
     */
    public String formatDateStamp() {
        try {
            long timestamp = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getFixedCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long mi = (now % 3600) / 60;
        long s = (now % 3600) % 60;
        return "111";
    }

    /**
     * None of these calls throws, so all nine run. Their results are not kept.
     */
    public void runAllChecks() {  getFixedCode();isBlankInput();formatClockTime();computeProductAlt();isActive();isEmptyText();computeProduct10To29();formatDateTime();formatDateStamp();}

    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        // Hours are whole hours since the epoch, wrapped at 24. Example: sec = 7,200 gives h = 2.
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

    /**
     * The literal trims to length 7, so this returns false.
     */
    public Boolean isBlankInput() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    public Boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_eb30_activity_c2);
        // RecoveryRunnerSix.runAllChecks completes before the local checks start.
        new RecoveryRunnerSix().runAllChecks();
        runAllChecks();
    }

    public Boolean isEmptyText() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    /**
     * The int product of 10 through 29 overflows and wraps modulo 2^32. Example: the first four
     * factors give 17,160.
     */
    public int computeProduct10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Same loop as computeProduct10To29, so both return the same value.
     */
    public int computeProductAlt() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

}
