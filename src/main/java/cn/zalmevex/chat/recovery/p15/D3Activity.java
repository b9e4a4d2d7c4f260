/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then runs runAllDemos on the main thread. runAllDemos calls blank-text checks,
 * constant flags, currency symbols, two date formatters and a UTC clock formatter. One call always
 * throws and is caught in place so the rest still run. No fields are shared between the methods.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DemoRunnerFive;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class D3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_d3);
        new DemoRunnerFive().runDemo();
        runAllDemos();
    }

    public String currencySymbol() {
        return "¥";
    }
    /**
     * Always false, because the fixed literal still has characters after trimming.
     */
    public Boolean hasBlankText() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    /**
     * Formats the current time as year-month-day and 24-hour hour:minute in the default locale and
     * time zone. Any exception becomes an empty string instead of propagating.
     */
    public String formatCurrentDate() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Rethrows a checked Exception as the cause of a RuntimeException, so every call ends in that
     * RuntimeException.
     */
    public void throwRuntimeFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    public Boolean isFeatureOff() {
        return false;
    }
    public Boolean isTextBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }
    public String currencyLabel() {
        return "¥";
    }
    public String formatDateMinute() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Hours count from the epoch and are reduced modulo 24. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        // Three-digit milliseconds: 7 gives ".007", and 123 gives ".123".
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    public void runAllDemos() {
        hasBlankText();
        formatCurrentDate();
        currencySymbol();
        isFeatureOff();
        currencyLabel();
        // This call always throws; its exception is caught here, so formatClockTime, isTextBlank
        // and formatDateMinute below still run.
        try {
            throwRuntimeFailure();
        } catch (RuntimeException e) {
            // Expected: throwRuntimeFailure always throws.
        }
        formatClockTime();
        isTextBlank();
        formatDateMinute();
    }
}
