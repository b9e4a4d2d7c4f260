/*
 * Android activity whose onCreate sets its layout, runs a RecoveryProbeSix's checks and then its
 * own runChecks. runChecks calls nine helpers once each and discards the results. They return
 * constant false or the yen sign, format the current time to the minute, spin a loop, or multiply
 * a fixed range of ints; no call throws by design.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryProbeSix;

import java.text.SimpleDateFormat;

public class E4Activity extends Activity {

    public Boolean isDisabled() {
        return false;
    }

    public String formatMinuteStamp() {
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
     * Order is fixed, and nothing here catches an exception, so one thrown by a helper would leave
     * onCreate.
     */
    public void runChecks() {
        isDisabledAlt();
        isDisabledBackup();
        isBlankPlaceholder();
        formatMinuteStampSafe();
        computeProduct();
        getCurrencySymbol();
        idleLoop();
        isDisabled();
        formatMinuteStamp();
    }

    public Boolean isBlankPlaceholder() {
        return "1231321".trim().isEmpty();
    }

    public Boolean isDisabledBackup() {
        return false;
    }

    /**
     * Same pattern and fallback as formatMinuteStamp: default time zone, "" on exception.
     */
    public String formatMinuteStampSafe() {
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_e4);
        new RecoveryProbeSix().runChecks();
        runChecks();
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    /**
     * Multiplies 10 through 29 as ints; the product passes the int range at the factor 18 and
     * wraps from there on.
     */
    public int computeProduct() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p *= i;
        }
        return p;
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

}
