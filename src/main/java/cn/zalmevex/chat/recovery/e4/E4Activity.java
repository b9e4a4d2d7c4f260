/*
 * Sets up an activity screen. While creating it, onCreate runs runAllChecks on a new NetworkProbe3
 * and then its own runAllChecks, which calls every other method of this class once and drops the
 * returned values. There are three copies of a SimpleDateFormat date string, two copies of a UTC
 * hh:mm:ss.mmm clock string built by hand, and methods that return a fixed currency sign or false.
 * Each clock reading is taken separately, so two formatters called in a row may show different
 * times. No fields carry state between calls.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.NetworkProbe3;
import cn.zalmevex.chat.recovery.R;

public class E4Activity extends Activity {
    /**
     * Formats epoch milliseconds as hh:mm:ss.mmm; 90,061,005 ms gives "01:01:01.005" because hours
     * are wrapped at 24.
     */
    public String formatElapsedClock() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Hours since the epoch, taken modulo 24, give the UTC hour from 0 to 23.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long t = s % 1000;
        // Pads the milliseconds to three digits: 3 gives ".003", 58 gives ".058", and 600 gives
        // ".600".
        if(t < 10) {
            d += ".00" + t;
        }else if(t < 100) {
            d += ".0" + t;
        }else{
            d += "." + t;
        }
        return d;
    }

    public Boolean isInputBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public Boolean isFeatureOff() {
        return false;
    }

    public String formatDateTime() {
        try {
            long t = System.currentTimeMillis();
            // The date string uses the device's default time zone and locale, so the result
            // depends on device settings. The long is boxed and read as epoch milliseconds.
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            // On any formatting exception the caller gets an empty string instead.
            return "";
        }
    }

    public void runAllChecks() {
        formatDateTime();
        currencySymbol();
        formatDateStamp();
        formatDateLabel();
        formatElapsedTime();
        currencyText();
        formatElapsedClock();
        isInputBlank();
        isFeatureOff();
    }

    public String currencySymbol() {
        String x = "¥";
        return x;
    }

    public String formatDateStamp() {
        try {
            long t = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatDateLabel() {
        try {
            long t = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatElapsedTime() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Same arithmetic as formatElapsedClock. For 7,200,000 ms, secs is 7200, which gives h 2,
        // m 0, sec 0.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        // A remainder of 0 takes the first branch and yields ".000".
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

    public String currencyText() {
        String x1 = "¥";
        return x1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must be called, and it must come before setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_e4);
        NetworkProbe3 checker = new NetworkProbe3();
        checker.runAllChecks();
        runAllChecks();
    }
}
