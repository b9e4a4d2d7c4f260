/*
 * Android activity whose onCreate sets its layout, runs a TimeHelper6's checks and then its own
 * runChecks, which calls each helper here once and discards the results. The helpers return
 * constants, format the current time, or spin an empty loop; the one that throws is caught inside
 * runChecks.
 */
package cn.zalmevex.chat.recovery.m12;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper6;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {

    public Boolean isDisabled() {
        return false;
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception becomes the cause of an unchecked RuntimeException, which
            // runChecks catches by that type.
            throw new RuntimeException(e);
        }
    }

    /**
     * throwTestError is first and always throws; its exception is caught here, so the later calls
     * still run.
     */
    public void runChecks() {
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        isBlankPlaceholder();
        getCurrencySymbolAlt();
        getCurrencySymbolBackup();
        isDisabledAlt();
        formatMinuteStamp();
        isDisabled();
        idleLoop();
        getCurrencySymbol();
    }

    public Boolean isBlankPlaceholder() {
        return "1231321".trim().isEmpty();
    }

    public Boolean isDisabledAlt() {
        return false;
    }

    /**
     * Minute-precision stamp in the default time zone; an exception while formatting yields ""
     * instead of leaving the method.
     */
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_m12_activity_b1);
        new TimeHelper6().runChecks();
        runChecks();
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    /**
     * Returns U+00A5, the yen sign; the Alt and Backup variants below return the same string.
     */
    public String getCurrencySymbol() {
        return "\u00a5";
    }

    public String getCurrencySymbolAlt() {
        return "\u00a5";
    }

    public String getCurrencySymbolBackup() {
        return "\u00a5";
    }
}
