/*
 * Android activity whose onCreate sets its layout, runs a RecoveryProbeNine's checks and then its
 * own runChecks. runChecks calls nine helpers once each and discards the results. They return
 * constants, format the current time to the minute, multiply a fixed range of ints, or spin empty
 * loops; nothing here throws on purpose.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryProbeNine;

import java.text.SimpleDateFormat;

public class H7Activity extends Activity {

    public Boolean isBlankPlaceholder() {
        // The literal has non-whitespace characters, so trim leaves it non-empty and this returns
        // false, as isPlaceholderEmpty also does.
        return "1231321".trim().isEmpty();
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().isEmpty();
    }

    public void runChecks() {
        isPlaceholderEmpty();
        getFixedCode();
        isDisabled();
        idleLoopAlt();
        formatMinuteStamp();
        getCurrencySymbol();
        computeProduct();
        idleLoop();
        isBlankPlaceholder();
    }

    public Boolean isDisabled() {
        return false;
    }

    public String getFixedCode() {
        long n = System.currentTimeMillis();
        long h = n / 3_600L;
        long rem = n % 3_600L;
        long m = rem / 60L;
        long s = rem % 60L;
        // Returns "111" regardless of the clock arithmetic above.
        return "111";
    }

    public String formatMinuteStamp() {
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_h7);
        new RecoveryProbeNine().runChecks();
        runChecks();
    }

    /**
     * Multiplies 10 through 29 as ints; the factor 18 pushes the product past 2147483647, so the
     * value wraps from there on.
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

    public void idleLoopAlt() {
        for (int i = 20; i < 1000; i++) {}
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

}
