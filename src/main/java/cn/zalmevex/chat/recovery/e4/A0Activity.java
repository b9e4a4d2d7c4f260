/*
 * Sets up an activity screen. While creating it, onCreate calls idleWaitShort on a new
 * DateFormatUtil and then runAllChecks, which runs every other method of this class once and drops
 * the results. The methods keep no fields and share no state, so their order in runAllChecks
 * changes only timing. They return fixed values, a time-of-day string built from the clock, or a
 * date string from SimpleDateFormat.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DateFormatUtil;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class A0Activity extends Activity {
    public String currencySymbol() {
        String x = "¥";
        return x;
    }

    public Boolean alwaysDisabled() {
        // Returns false on every call, since nothing sets the flag.
        boolean flagged = false;
        return flagged;
    }

    public String getStaticLabel() {
        long s = System.currentTimeMillis();
        long hour = s / 3600;
        long min = (s % 3600) / 60;
        long sec = s % 60;
        String d = "111";
        return d;
    }

    public String getLabelStamp() {
        long s = System.currentTimeMillis();
        long hour = s / 3600;
        long min = (s % 3600) / 60;
        long sec = s % 60;
        String d = "111";
        return d;
    }

    public String formatDateTime() {
        try {
            long t = System.currentTimeMillis();
            // The formatter uses the default time zone and locale. The boxed long is read as epoch
            // milliseconds.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            // A formatting failure yields an empty string, so callers never see the exception.
            return "";
        }
    }

    public void current() {
        // Spins through 980 increments, from 20 up to 1000, and yields no value.
        int counter = 20;
        while ( counter < 1000 ) {
            counter++;
        }
    }

    public int computeRangeProduct() {
        int product = 1;
        // The running int product overflows and wraps, so the result is the true product of 10
        // through 29 reduced to 32 bits.
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    /**
     * Splits epoch milliseconds: 90,061,005 ms gives "01:01:01.005", since hours are wrapped at 24.
     */
    public String formatElapsedClock() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Hours since the epoch modulo 24 give the UTC hour of the day, in the range 0 to 23.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long t = s % 1000;
        // Zero-pads the milliseconds to three digits: 9 becomes ".009" and 70 becomes ".070".
        if(t < 10) {
            d += ".00" + t;
        }else if(t < 100) {
            d += ".0" + t;
        }else{
            d += "." + t;
        }
        return d;
    }

    public String currencyLabel() {
        String label = "¥";
        return label;
    }

    public void runAllChecks() {
        computeRangeProduct();
        current();
        getLabelStamp();
        currencySymbol();
        currencyLabel();
        formatElapsedClock();
        getStaticLabel();
        formatDateTime();
        alwaysDisabled();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is required by Android and must run before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_a0);
        DateFormatUtil checker = new DateFormatUtil();
        checker.idleWaitShort();
        runAllChecks();
    }
}
