/*
 * An activity that sets its layout, has a TimeUtils10 run its checks, and then runs runAllChecks,
 * which calls every local helper once and ignores the results. Two helpers format the local date
 * and time, and one builds an epoch-based clock string with milliseconds. The rest return
 * constants or count in an empty loop. None of them throws or stores state.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils10;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {
    public String getFixedCode() {
        long now = System.currentTimeMillis();
        // The result is the constant "111"; the clock reading does not change it.
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        return "111";
    }

    public Boolean isTextBlank() {
        // "1231321" trims to seven characters, so this is always false.
        return ("1231321".trim().length() == 0);
    }

    /**
     * formatDateTime and formatCurrentDate run back to back, and their texts differ only if the
     * minute changes between the two clock reads.
     */
    public void runAllChecks() {
        getCurrencySymbol();
        isAvailable();
        formatClockTime();
        formatDateTime();
        formatCurrentDate();
        isInputBlank();
        getFixedCode();
        isTextBlank();
        waitBriefly();
    }

    /**
     * Hours since the epoch wrapped at 24, with no zone applied. For example, 59999 ms gives
     * "00:00:59.999".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        // Locale.CHINA fixes ASCII digits whatever the device locale is.
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        // Pads milliseconds to three digits: 6 gives ".006", 58 gives ".058", 480 gives ".480".
        if (ms < 10L) {
            text = text + ".00" + ms;
        } else if (ms < 100L) {
            text = text + ".0" + ms;
        } else {
            text = text + "." + ms;
        }
        return text;
    }

    public Boolean isAvailable() {
        return false;
    }

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            // Pattern in the default locale and time zone, so the hour is local, unlike
            // formatClockTime. Any exception returns "".
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Same pattern and fallback as formatDateTime.
     */
    public String formatCurrentDate() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_h7);

        TimeUtils10 utils = new TimeUtils10();

        // The utils' checks complete before this activity's own.
        utils.runAllChecks();
        runAllChecks();
    }

    public Boolean isInputBlank() {
        // Same constant test as isTextBlank; always false.
        return ("1231321".trim().length() == 0);
    }

    public void waitBriefly() {
        // Empty count from 20 to 999, with no result.
        for (int i = 20; i < 1000; i++) {}
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
