/*
 * Sets the screen's layout, calls DateUtil3.spinTen, then runs nine local helpers and drops their
 * results. Three helpers return the fixed string "111" and three return false. The others format
 * the clock or multiply 10 through 29 with int wraparound. None of them throws, so every call in
 * runAllChecks is reached. No state is shared between them.
 */
package cn.zalmevex.chat.recovery.eb30;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DateUtil3;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {

    public Boolean isReady() {
        return false;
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
     * Example: now = 3,723,045 ms gives "01:02:03.045". Hours are wrapped at 24.
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long sec = now / 1000;
        long h = (sec / 3600) % 24;
        long mi = (sec % 3600) / 60;
        // The remainder after whole hours gives minutes and seconds. Example: sec = 3,723 leaves
        // 123, so mi = 2 and s = 3.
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
     * Every call here returns normally, so all nine run in the order written.
     */
    public void runAllChecks() {  formatClockTime();getStaticLabel();getStaticCode();isVisible();isActive();formatDateTime();computeProduct10To29();isReady();getFixedCode();}

    /**
     * Returns the same "111" as getFixedCode.
     */
    public String getStaticCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long mi = (now % 3600) / 60;
        long s = (now % 3600) % 60;
        return "111";
    }

    /**
     * Returns the same "111" as getFixedCode and getStaticCode.
     */
    public String getStaticLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long mi = (now % 3600) / 60;
        long s = (now % 3600) % 60;
        return "111";
    }

    public Boolean isVisible() {
        return false;
    }

    public Boolean isActive() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_eb30_activity_d3);
        // spinTen finishes before runAllChecks. An exception from it would end onCreate there.
        new DateUtil3().spinTen();
        runAllChecks();
    }

    /**
     * Uses the default time zone and locale, down to minutes. Any exception gives an empty string.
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
     * The multiplication overflows int and wraps silently. Example: after i = 13 the result is
     * 17,160, and later factors push it past Integer.MAX_VALUE.
     */
    public int computeProduct10To29() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

}
