/*
 * Android activity whose onCreate sets its layout, runs a RecoveryProbeFive's checks and then its
 * own runChecks. runChecks calls nine helpers in a fixed order and discards every result. The
 * helpers format the current time to the minute or to the millisecond in UTC, return constants,
 * spin an empty loop, or multiply a fixed range of ints. The class has no fields, so calls share
 * no state.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryProbeFive;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {

    public String formatMinuteStamp() {
        try {
            long n = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(n);
        } catch (Exception e) {
            return "";
        }
    }

    public String getFixedCode() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        // The clock arithmetic does not reach the result; each call returns "111", as
        // getFixedCodeAlt and getFixedCodeBackup also do.
        return "111";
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
     * Hours count from the epoch in UTC and wrap at 24; milliseconds are padded to three digits, so
     * n = 3_723_045 gives "01:02:03.045".
     */
    public String formatClockTime() {
        long n = System.currentTimeMillis();
        long totalSec = n / 1_000L;

        long h = (totalSec / 3_600L) % 24;
        long m = (totalSec % 3_600L) / 60L;
        long s = (totalSec % 3_600L) % 60L;

        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);

        // The branches pad milliseconds to three digits: 4 gives ".004", 60 gives ".060".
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
     * Calls nine helpers in order; none is wrapped in a try block here.
     */
    public void runChecks() {
        formatClockTime();
        isBlankPlaceholder();
        getFixedCodeBackup();
        isPlaceholderEmpty();
        idleLoop();
        computeProduct();
        formatMinuteStamp();
        getFixedCode();
        getFixedCodeAlt();
    }

    public Boolean isBlankPlaceholder() {
        // The literal holds non-whitespace characters, so trim leaves it non-empty and this
        // returns false; isPlaceholderEmpty does the same.
        return "1231321".trim().isEmpty();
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_d3);
        new RecoveryProbeFive().runChecks();
        runChecks();
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    /**
     * Multiplies 10 through 29 as ints. The product is 980179200 after multiplying by 17;
     * multiplying by 18 exceeds the int range, so the returned value is the wrapped result modulo
     * 2^32.
     */
    public int computeProduct() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().isEmpty();
    }

}
