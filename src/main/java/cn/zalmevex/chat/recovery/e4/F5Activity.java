/*
 * Sets up an activity screen. onCreate inflates its layout, runs runAllChecks on a new
 * BackupScheduler, then runs this class's runAllChecks. That method calls every other method of
 * the class once and ignores the results. The results are fixed labels, false, a wrapped integer
 * product, a UTC time-of-day string built from epoch milliseconds, or a date string from
 * SimpleDateFormat. The class holds no fields, so the calls share no state and their order affects
 * only timing.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.BackupScheduler;
import cn.zalmevex.chat.recovery.R;

public class F5Activity extends Activity {
    /**
     * Formats epoch milliseconds as hh:mm:ss.mmm; 3,723,045 ms gives "01:02:03.045". Hours are
     * wrapped at 24.
     */
    public String formatElapsedClock() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Hours since the epoch modulo 24 leave the UTC hour of the day.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long t = s % 1000;
        // Zero-pads the millisecond remainder to three digits: 2 gives ".002" and 99 gives ".099".
        if(t < 10) {
            d += ".00" + t;
        }else if(t < 100) {
            d += ".0" + t;
        }else{
            d += "." + t;
        }
        return d;
    }

    public String getStaticLabel() {
        long s = System.currentTimeMillis();
        long hour = s / 3600;
        long min = (s % 3600) / 60;
        long sec = s % 60;
        String d = "111";
        return d;
    }

    public Boolean alwaysDisabled() {
        boolean flagged = false;
        return flagged;
    }

    public String currencySymbol() {
        String x = "¥";
        return x;
    }

    public String getLabelStamp() {
        long s = System.currentTimeMillis();
        long hour = s / 3600;
        long min = (s % 3600) / 60;
        long sec = s % 60;
        String d = "111";
        return d;
    }

    public void runAllChecks() {
        formatElapsedClock();
        getStaticLabel();
        alwaysDisabled();
        currencySymbol();
        getLabelStamp();
        formatDateStamp();
        isFeatureOff();
        formatDateTime();
        computeRangeProduct();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the call to super.onCreate before the layout and checks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_f5);
        BackupScheduler checker = new BackupScheduler();
        checker.runAllChecks();
        runAllChecks();
    }

    public int computeRangeProduct() {
        int product = 1;
        // The int product wraps on overflow, so the value returned is the product of 10 through 29
        // reduced to 32 bits.
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    public Boolean isFeatureOff() {
        return false;
    }

    public String formatDateStamp() {
        try {
            long t = System.currentTimeMillis();
            // The formatter uses the default time zone and locale, and it reads the boxed long as
            // epoch milliseconds.
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            // A formatting failure returns an empty string rather than propagating.
            return "";
        }
    }

    public String formatDateTime() {
        try {
            long t = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            return "";
        }
    }
}
