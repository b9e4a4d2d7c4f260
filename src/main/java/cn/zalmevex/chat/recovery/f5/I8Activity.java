/*
 * An Android screen that sets its layout on creation, calls runChecks on a new IotaChecks, and
 * then runs runAllChecks. runAllChecks calls nine local methods in a fixed order and drops every
 * result; none of them throws, so no try/catch is needed. Two kinds of current-time string are
 * produced. formatDateTime gives a minute-precision date in the default zone, while
 * formatClockMillis gives a UTC-based time with milliseconds. Each call reads the clock on its
 * own.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.IotaChecks;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class I8Activity extends Activity {
    public Boolean isSampleBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public void runAllChecks() {
        elapsedTicks();
        spinIdle();
        formatDateTime();
        formatDateTimeCopy();
        elapsedTicksCopy();
        formatClockMillisCopy();
    isSampleBlank();
        formatClockMillis();
        getCurrencySymbol();
    }

    /**
     * Example: cur = 90061001 is 90061 seconds, and 90061 / 3600 = 25 hours, wrapped to h 1. The
     * remaining total of 61 gives m 1 and s 1, and ms 1 pads to .001, so the result is
     * 01:01:01.001.
     */
    public String formatClockMillis() {
        long cur = System.currentTimeMillis();
        long total = cur / 1000;
        long h = (total / 3600) % 24;
        total = total % 3600;
        long m = total / 60;
        long s = total % 60;
        // The fixed locale keeps digit output independent of the device setting. Hours wrap after
        // 23.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = cur % 1000;
        if (ms < 10) { time += ".00" + ms; } else if (ms < 100) { time += ".0" + ms; } else { time += "." + ms; }
        return time;
    }

    /**
     * Identical to formatDateTime, including the empty-string result when the try block throws.
     */
    public String formatDateTimeCopy() {
        try {
            long mills = System.currentTimeMillis();
            Date date = new Date(mills);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(date);
        } catch(Exception e) {
        }
        return "";
    }

    public String elapsedTicksCopy() {
        long cur = System.currentTimeMillis();
        long h = cur / 3600;
        cur = cur % 3600;
        long m = cur / 60;
        long s = cur % 60;
        String time = "111";
        return time;
    }

    /**
     * Returns a one-character string holding U+00A5, the yen/yuan sign.
     */
    public String getCurrencySymbol() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires, before the layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_i8);
        IotaChecks h = new IotaChecks();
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

    public String formatDateTime() {
        try {
            long mills = System.currentTimeMillis();
            Date date = new Date(mills);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(date);
        } catch(Exception e) {
        }
        return "";
    }

    /**
     * A loop with an empty body over i from 20 to 999; it returns nothing and changes no state.
     */
    public void spinIdle() {
        for (int i = 20; i < 1000; i++) { }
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
