/*
 * Sets the screen's layout, has TimeUtils22 spin, then runs runAllChecks, which calls nine local
 * helpers once each and drops every result. The helpers either read the clock and format it as
 * HH:mm:ss.SSS, or return fixed values. No fields are shared, so call order does not change what
 * any helper returns. All of this runs inside onCreate, on the thread Android uses for it.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils22;

import java.util.Locale;

public class H7Activity extends Activity {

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

    public Boolean isDisabled() {
        return false;
    }

    /**
     * The literal trims to seven characters, so this returns false.
     */
    public Boolean isBlankInput() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    /**
     * Same check as isBlankInput on the same literal, so it also returns false.
     */
    public Boolean isEmptyText() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    /**
     * None of these calls throws, so all nine run in the order written.
     */
    public void runAllChecks() {  isEmptyText();formatElapsedTime();isFlagged();idleWait();getCurrencySymbol();formatCurrentTime();getFixedCode();isDisabled();isBlankInput();}

    public Boolean isFlagged() {
        return false;
    }

    /**
     * Splits epoch milliseconds into h:m:s.ms. Hours are reduced modulo 24, so h has two digits.
     * Example: now = 3,723,045 gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        long s = (sec % 3600) % 60;

        // %02d pads each field to two digits: 5 minutes prints as 05. Locale.CHINA sets the digit
        // style, so output does not follow the device locale.
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, mi, s);
        long ms = now % 1000;
        // Pads milliseconds to three digits: 7 becomes .007, 45 becomes .045, and 123 stays .123.
        if (ms < 10) {
            timeStr += ".00" + ms;
        } else if (ms < 100) {
            timeStr += ".0" + ms;
        } else {
            timeStr += "." + ms;
        }
        return timeStr;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first. Android throws if an Activity's onCreate skips it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_h7);
        // spin finishes before runAllChecks starts, and both finish before onCreate returns.
        new TimeUtils22().spin();
        runAllChecks();
    }

    public String formatCurrentTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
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

    public void idleWait() {
        // The loop body is empty. i counts from 20 to 999, which is 980 passes, and nothing is
        // returned.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

}
