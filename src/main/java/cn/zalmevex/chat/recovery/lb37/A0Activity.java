/*
 * An activity that sets its layout, warms a TimeFormatter16 and then runs runAllChecks, which
 * calls each local helper in sequence and ignores the results. The helpers format the current time
 * two ways: an epoch-based clock string, and a local date-time built with SimpleDateFormat. Others
 * return fixed values, count in an empty loop, or multiply a range of ints. failWithError always
 * throws, and runAllChecks catches it so that the remaining calls still run.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter16;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {
    public String getFixedCode() {
        // Returns the constant "111"; the clock reading does not change it.
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        return "111";
    }

    /**
     * Hours are taken as UTC time of day, and no time zone is applied. For example, 59999 ms gives
     * "00:00:59.999".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        // Locale.CHINA fixes the digit style, so the output does not depend on the device locale.
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        // Three-digit millisecond padding: 3 gives ".003", 80 gives ".080", 999 gives ".999".
        if (ms < 10L) {
            text = text + ".00" + ms;
        } else if (ms < 100L) {
            text = text + ".0" + ms;
        } else {
            text = text + "." + ms;
        }
        return text;
    }

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            // Unlike formatClockTime, this pattern uses the default locale and default time zone,
            // so the hour is local. Any exception yields "" instead of propagating.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // format accepts a Number and reads it as epoch milliseconds.
            return fmt.format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isInputBlank() {
        return ("1231321".trim().length() == 0);
    }

    /**
     * Same pattern and empty-string fallback as formatDateTime. Two calls in one run can differ
     * only if the minute rolls over between them.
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

    public void failWithError() {
        try {
            // Wrapping the checked Exception in a RuntimeException lets the method throw without a
            // throws clause; it never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isAvailable() {
        return false;
    }

    public void waitBriefly() {
        // Empty count from 20 to 999; it has no result and no side effect.
        for (int i = 20; i < 1000; i++) {}
    }

    public int computeProduct() {
        int product = 1;
        int i = 10;
        // Multiplies the ints 10 through 29. By i = 17 the product is 980179200, and ×18 gives
        // 17643225600, past 2^31 − 1, so int arithmetic wraps and the wrapped value is returned.
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_a0);

        TimeFormatter16 formatter = new TimeFormatter16();

        // The formatter's warmUp runs before this activity's own checks.
        formatter.warmUp();
        runAllChecks();
    }

    /**
     * failWithError always throws; its exception is caught here, so the five calls after it still
     * run and nothing propagates out of onCreate.
     */
    public void runAllChecks() {
        formatDateTime();
        isInputBlank();
        formatCurrentDate();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        isAvailable();
        waitBriefly();
        getFixedCode();
        computeProduct();
        formatClockTime();
    }
}
