/*
 * Sets up an activity screen. While creating it, onCreate runs runAllChecks on a new
 * StatusReporter and then its own runAllChecks, which calls every other method of this class once
 * and discards the results. throwFailure is the one method that throws, and runAllChecks catches
 * its RuntimeException so the later calls run. The two clock formatters share one body, and each
 * reads the clock on its own. The rest return constants or count in a loop, and no fields are
 * shared between them.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatusReporter;

public class C2Activity extends Activity {
    public String currencySymbol() {
        String x = "¥";
        return x;
    }

    public Boolean isTextEmpty() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public int computeRangeProduct() {
        int product = 1;
        // The int product wraps on overflow, so the returned value is the product of 10 through 29
        // reduced to 32 bits.
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    public Boolean alwaysDisabled() {
        boolean flagged = false;
        return flagged;
    }

    public void throwFailure() {
        try {
            // The checked Exception is caught at once and rethrown wrapped in a RuntimeException.
            // Callers therefore see an unchecked exception whose cause carries the message
            // "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Example: 3,723,045 ms gives "01:02:03.045"; hours are wrapped at 24.
     */
    public String formatElapsedClock() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Hours since the epoch modulo 24 give the UTC hour, because no time zone is applied.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        // The milliseconds are zero-padded to three digits: 4 gives ".004" and 61 gives ".061".
        long t = s % 1000;
        if(t < 10) {
            d += ".00" + t;
        }else if(t < 100) {
            d += ".0" + t;
        }else{
            d += "." + t;
        }
        return d;
    }

    public void runAllChecks() {
        // throwFailure is first and always throws; its exception is caught here, so the calls below
        // still run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        currencySymbol();
        formatElapsedClock();
        idleWait();
        formatElapsedTime();
        isTextEmpty();
        alwaysDisabled();
        computeRangeProduct();
        isFeatureOff();
    }

    public String formatElapsedTime() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Identical to formatElapsedClock. For 0 ms it returns "00:00:00.000", because 0 takes the
        // first branch.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long t = s % 1000;
        if(t < 10) {
            d += ".00" + t;
        }else if(t < 100) {
            d += ".0" + t;
        }else{
            d += "." + t;
        }
        return d;
    }

    public Boolean isFeatureOff() {
        return false;
    }

    public void idleWait() {
        int counter = 20;
        // Loops 980 times, from 20 to 1000, and produces nothing.
        while ( counter < 1000 ) {
            counter++;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the super.onCreate call, ahead of setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_c2);
        StatusReporter checker = new StatusReporter();
        checker.runAllChecks();
        runAllChecks();
    }
}
