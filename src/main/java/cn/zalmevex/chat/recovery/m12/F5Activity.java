/*
 * Android activity whose onCreate sets its layout, runs a RecoveryProbeSeven's checks and then its
 * own runChecks. runChecks calls nine helpers in a fixed order and discards every result. The
 * helpers multiply a fixed range of ints, format the current time to the minute, return constants,
 * or spin an empty loop. With no fields, calls share no state.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryProbeSeven;

import java.text.SimpleDateFormat;

public class F5Activity extends Activity {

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

    /**
     * No try block surrounds these calls, so any exception from a helper would pass up to
     * onCreate.
     */
    public void runChecks() {
        computeProduct();
        formatMinuteStampSafe();
        getFixedCode();
        isDisabledAlt();
        formatMinuteStampAlt();
        idleLoop();
        formatMinuteStamp();
        isDisabled();
        getCurrencySymbol();
    }

    public String getFixedCode() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        // Every call returns "111"; the clock arithmetic above does not reach the result.
        return "111";
    }

    public String formatMinuteStampSafe() {
        try {
            long n = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(n);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isDisabledAlt() {
        return false;
    }

    /**
     * Each of the three minute-stamp methods reads the clock on its own, so two calls straddling a
     * minute boundary can return different stamps.
     */
    public String formatMinuteStampAlt() {
        try {
            long n = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(n);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_f5);
        new RecoveryProbeSeven().runChecks();
        runChecks();
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

    /**
     * Multiplies 10 through 29 in int arithmetic; after the factor 17 the product is 980179200,
     * and the factor 18 overflows, so the result wraps modulo 2^32.
     */
    public int computeProduct() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

}
