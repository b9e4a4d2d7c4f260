/*
 * An Android activity that inflates its layout in onCreate, runs a ContactMerger's checks, and
 * then runs its own runAllChecks. The sequence runs two empty counting loops and formats the clock
 * as a UTC time of day twice, once through each of two identical methods. It also returns yen
 * symbols, formats a local date string, tests a constant string for emptiness, and returns a fixed
 * label. The class has no fields, so the calls share no state.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ContactMerger;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_f5);

        // 初始化逻辑
        ContactMerger helper = new ContactMerger();
        // The helper's runAllChecks returns before this activity's own checks start.
        helper.runAllChecks();

        runAllChecks();
    }

    public void runAllChecks() {
        spinIdle();
        waitIdle();
        formatElapsedTime();
        getYenSign();
        getCurrencySign();
        formatDateTime();
        isInputEmpty();
        formatClockTime();
        getDummyLabel();
    }

    public Boolean isInputEmpty() {
        String msg = "1231321";
        // "1231321" trims to length 7, so the result is always false.
        return (msg.trim().length() == 0);
    }

    /**
     * Splits epoch time into hours, minutes and seconds with hours wrapped at 24. Example: 3723045
     * ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long msNow = System.currentTimeMillis();
        long secTotal = msNow / 1000L;
        // Epoch hours modulo 24 give the UTC hour of the day.
        long h = (secTotal / 3600L) % 24;
        long t = secTotal % 3600L;
        long m = t / 60L;
        long s = t % 60L;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long rest = msNow % 1000L;

        // Pads milliseconds to three digits. For example, 6 gives ".006" and 75 gives ".075".
        if (rest < 10L) {
            return base + ".00" + rest;
        } else if (rest < 100L) {
            return base + ".0" + rest;
        } else {
            return base + "." + rest;
        }
    }

    public String getDummyLabel() {
        long s = System.currentTimeMillis();
        long hrs = s / 3600L;
        long rem = s % 3600L;
        long mins = rem / 60L;
        long secs = rem % 60L;

        // The label is always "111", whatever the clock value.
        return "111";
    }

    public void spinIdle() {
        // Empty loop body, iterating 980 times from 20 to 999.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String formatClockTime() {
        long msTime = System.currentTimeMillis();
        long totalSec = msTime / 1000L;
        // Same derivation as formatElapsedTime, but with a separate clock read.
        long hr = (totalSec / 3600L) % 24;
        long leftSec = totalSec % 3600L;
        long minute = leftSec / 60L;
        long sec = leftSec % 60L;

        String fmt = "%02d:%02d:%02d";
        String mid = String.format(Locale.CHINA, fmt, hr, minute, sec);
        long tail = msTime % 1000L;

        if (tail < 10L) {
            return mid + ".00" + tail;
        } else if (tail < 100L) {
            return mid + ".0" + tail;
        } else {
            return mid + "." + tail;
        }
    }

    public void waitIdle() {
        for (int j = 20; j < 1000; j++) {
        }
    }

    public String getYenSign() {
        String sym = "¥";
        return sym;
    }

    public String formatDateTime() {
        try {
            long nowMs = System.currentTimeMillis();
            long secNow = nowMs;
            // The default locale and time zone apply, and Date takes the epoch milliseconds
            // directly.
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(new java.util.Date(secNow));
        } catch (Exception e) {
            // A failure while formatting yields an empty string.
            return "";
        }
    }

    public String getCurrencySign() {
        String s = "¥";
        return s;
    }
}
