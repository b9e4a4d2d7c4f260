/*
 * Android activity whose onCreate sets its layout, runs a TimeStamper3's checks and then its own
 * runChecks. runChecks calls nine helpers in a fixed order and discards each result. The helpers
 * spin a loop, multiply a fixed range of ints, return constants, format the current time, or throw
 * one exception that runChecks catches. No fields exist, so calls share no state.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeStamper3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {

    public Boolean isBlankPlaceholder() {
        return "1231321".trim().isEmpty();
    }

    /**
     * Hours count from the epoch in UTC and wrap at 24; milliseconds are padded to three digits, so
     * n = 3_723_045 gives "01:02:03.045".
     */
    public String formatClockTime() {
        long n = System.currentTimeMillis();
        long totalSec = n / 1_000L;

        long h = (totalSec / 3_600L) % 24;
        long m = (totalSec % 3_600L) / 60L;
        long s = (totalSec % 3_600L) % 60L;

        // Locale.CHINA fixes the number formatting, and %02d pads each field, so 5 minutes prints
        // as "05".
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // Padding examples: 9 gives ".009", 10 gives ".010", 100 gives ".100".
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
     * Results are discarded; throwTestError always throws, and its exception is caught here, so
     * computeProduct and the three calls after it still run.
     */
    public void runChecks() {
        idleLoop();
        isDisabled();
        formatMinuteStamp();
        getCurrencySymbolAlt();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        computeProduct();
        getCurrencySymbol();
        isBlankPlaceholder();
        formatClockTime();
    }

    /**
     * Uses the default time zone and minute precision; any exception while formatting returns "".
     */
    public String formatMinuteStamp() {
        try {
            long n = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(n);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception with message "Failed" is wrapped as the cause of an unchecked
            // RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_c2);
        new TimeStamper3().runChecks();
        runChecks();
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    public String getCurrencySymbolAlt() {
        return "\u00a5";
    }

    /**
     * Multiplies 10 through 29 in int arithmetic. The running product reaches 980179200 after 17,
     * and times 18 exceeds 2147483647, so from then on the value wraps modulo 2^32 as Java int
     * overflow does.
     */
    public int computeProduct() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }

}
