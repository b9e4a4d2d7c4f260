/*
 * Sets up an activity screen. During onCreate it runs runAllChecks on a new TimeUtils14 and then
 * its own runAllChecks, which calls every other method of this class once and ignores what they
 * return. formatElapsedClock, formatElapsedStamp and formatElapsedTime share one body that turns
 * the current epoch milliseconds into a UTC hh:mm:ss.mmm string. Each one reads the clock
 * separately, so their strings can differ by the time that passes between calls. The rest return
 * fixed strings or false, or spin in a counting loop. There are no fields, so no state passes
 * between calls.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils14;

public class B1Activity extends Activity {
    public String currencyText() {
        String x1 = "¥";
        return x1;
    }

    public String getStaticLabel() {
        long s = System.currentTimeMillis();
        long hour = s / 3600;
        long min = (s % 3600) / 60;
        long sec = s % 60;
        String d = "111";
        return d;
    }

    /**
     * Formats epoch milliseconds as hh:mm:ss.mmm; 3,723,045 ms gives "01:02:03.045". Hours are
     * wrapped at 24, so real clock values give two-digit hours.
     */
    public String formatElapsedClock() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Hours since the epoch modulo 24 keep h in the range 0 to 23 for clock values after 1970,
        // so %02d prints two digits.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        // For a clock after 1970 the remainder is the millisecond part, from 0 to 999. The
        // branches below pad it to three digits.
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
        formatElapsedClock();
        formatElapsedTime();
        currencySymbol();
        currencyText();
        isTextEmpty();
        formatElapsedStamp();
        isInputBlank();
        getStaticLabel();
        idleWait();
    }

    public String currencySymbol() {
        String x = "¥";
        return x;
    }

    public String formatElapsedStamp() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Same steps as formatElapsedClock. For 45,296,789 ms, secs is 45,296, which gives h 12, m
        // 34, sec 56 and "12:34:56.789".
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

    public Boolean isTextEmpty() {
        String s = "1231321";
        // A fixed non-blank string is trimmed, so this returns false every time.
        return s.trim().length() == 0;
    }

    public void idleWait() {
        int counter = 20;
        // Busy-counts 980 steps, from 20 to 1000, with no result.
        while ( counter < 1000 ) {
            counter++;
        }
    }

    public String formatElapsedTime() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Same body again. A millisecond part of 50 takes the middle branch and gives ".050".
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

    public Boolean isInputBlank() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate, and it comes before the layout and the checks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_b1);
        TimeUtils14 checker = new TimeUtils14();
        checker.runAllChecks();
        runAllChecks();
    }
}
