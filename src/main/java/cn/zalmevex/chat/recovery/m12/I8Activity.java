/*
 * Android activity whose onCreate sets its layout, runs a RecoveryProbeTen's checks and then its
 * own runChecks. runChecks calls nine helpers in a fixed order and discards every result. They
 * return constants, spin an empty loop, multiply a fixed range of ints, or throw one exception
 * that runChecks catches, so onCreate completes.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryProbeTen;

public class I8Activity extends Activity {

    public Boolean isBlankPlaceholder() {
        return "1231321".trim().isEmpty();
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Results are discarded; throwTestError always throws, and its exception is caught here, so the
     * four calls after it still run.
     */
    public void runChecks() {
        isDisabled();
        getFixedCode();
        idleLoop();
        getFixedCodeAlt();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getCurrencySymbolAlt();
        computeProduct();
        isBlankPlaceholder();
        getCurrencySymbol();
    }

    public String getFixedCode() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        // The clock arithmetic does not reach the result; this and getFixedCodeAlt each return
        // "111".
        return "111";
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception with message "Failed" becomes the cause of an unchecked
            // RuntimeException, which runChecks catches.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_i8);
        new RecoveryProbeTen().runChecks();
        runChecks();
    }

    /**
     * Multiplies 10 through 29 in int arithmetic; the product is 980179200 after the factor 17,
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

    public String getFixedCodeAlt() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        return "111";
    }

    /**
     * Returns U+00A5, the yen sign, the same string as getCurrencySymbol.
     */
    public String getCurrencySymbolAlt() {
        return "\u00a5";
    }

}
