/*
 * Android activity whose onCreate sets its layout, runs a MiscUtils9's checks and then its own
 * runChecks. runChecks calls ten methods in a fixed order and discards every result. Some format
 * the current time to the minute or to the millisecond in UTC, some return the constant "111" or
 * multiply a fixed range of ints, and one always throws; runChecks catches that exception, so the
 * calls after it run and onCreate completes. The class keeps no fields.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscUtils9;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {

    public String getFixedCode() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        // The clock arithmetic does not reach the result; this returns "111", as getFixedCodeAlt
        // and getFixedCodeBackup do.
        return "111";
    }

    /**
     * Hours count from the epoch in UTC and wrap at 24. Milliseconds are padded to three digits: n
     * = 3_723_045 gives "01:02:03.045".
     */
    public String formatClockTime() {
        long n = System.currentTimeMillis();
        long totalSec = n / 1_000L;

        // Hours since the epoch taken modulo 24 give 0 to 23; minutes and seconds come from the
        // remainder within the current hour.
        long h = (totalSec / 3_600L) % 24;
        long m = (totalSec % 3_600L) / 60L;
        long s = (totalSec % 3_600L) % 60L;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // The branches pad milliseconds to three digits: 3 gives ".003", 47 gives ".047".
        long msPart = n % 1_000L;

        if (msPart < 10) {

            base += ".00" + msPart;

        } else if (msPart < 100) {
            base += ".0" + msPart;
        } else {
            base += "." + msPart;
        }
        return base;
    }

    public String getFixedCodeAlt() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        return "111";
    }

    /**
     * Results are discarded. throwTestError always throws; its exception is caught here, so
     * getFixedCode, formatClockTime and computeProduct after it still run, and nothing leaves this
     * method.
     */
    public void runChecks() {
        getFixedCodeAlt();
        formatMinuteStamp();
        formatClockTimeAlt();
        computeProductAlt();
        getFixedCodeBackup();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getFixedCode();
        formatClockTime();
        computeProduct();
    }

    /**
     * Repeats formatClockTime's computation, but reads the clock on its own call, so the two
     * strings can differ by the time elapsed between them.
     */
    public String formatClockTimeAlt() {
        long n = System.currentTimeMillis();
        long totalSec = n / 1_000L;

        long h = (totalSec / 3_600L) % 24;
        long m = (totalSec % 3_600L) / 60L;
        long s = (totalSec % 3_600L) % 60L;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        long msPart = n % 1_000L;

        if (msPart < 10) {

            base += ".00" + msPart;

        } else if (msPart < 100) {
            base += ".0" + msPart;
        } else {
            base += "." + msPart;
        }
        return base;
    }

    /**
     * Minute-precision stamp in the default time zone; any exception while formatting returns "".
     */
    public String formatMinuteStamp() {
        try {
            long n = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(n);
        } catch (Exception e) {
            return "";
        }
    }

    public String getFixedCodeBackup() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_g6);
        // The helper's checks finish before this activity's runChecks starts.
        new MiscUtils9().runChecks();
        runChecks();
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception with message "Failed" becomes the cause of the
            // RuntimeException that runChecks catches.
            throw new RuntimeException(e);
        }
    }

    public int computeProduct() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }

    /**
     * Multiplies 10 through 29 as ints, exactly as computeProduct does. The product is 980179200
     * after the factor 17; the factor 18 exceeds the int range, so the result wraps modulo 2^32.
     */
    public int computeProductAlt() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }

}
