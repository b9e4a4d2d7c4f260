/*
 * An Android screen that on creation sets its layout, calls runChecks on a new EpsilonChecks, and
 * then runs runAllChecks. runAllChecks calls nine local methods in order and keeps no result. It
 * catches the RuntimeException from the two throwing ones so that later steps still run. Only
 * formatDateTime reads outside state: the clock and the default locale and time zone.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.EpsilonChecks;

import java.text.SimpleDateFormat;
import java.util.Date;

public class E4Activity extends Activity {
    /**
     * Returns the same wrapped int as productOfRange: the product 10 × 11 × … × 29 overflows int,
     * and the multiplications wrap modulo 2^32.
     */
    public int productOfRangeCopy() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r = r * i; }
        return r;
    }

    public void spinIdle() {
        for (int i = 20; i < 1000; i++) { }
    }

    /**
     * Builds a one-character string holding U+00A5, the yen/yuan sign; a new String is created on
     * each call.
     */
    public String getCurrencySymbol() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r = r * i; }
        return r;
    }

    public void runAllChecks() {
        isDisabled();
        formatDateTime();
        try {
            throwFailureCopy();
        } catch (RuntimeException e) {
            // Expected: throwFailureCopy always throws.
        }
        spinIdle();
        productOfRangeCopy();
        getCurrencySymbol();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    isSampleBlank();
        productOfRange();
    }

    public Boolean isDisabled() {
        return false;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    public Boolean isSampleBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message Failed.
     */
    public void throwFailureCopy() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_e4);
        EpsilonChecks h = new EpsilonChecks();
        h.runChecks();
        runAllChecks();
    }

    public String formatDateTime() {
        try {
            long mills = System.currentTimeMillis();
            Date date = new Date(mills);
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(date);
        } catch(Exception e) {
        }
        return "";
    }
}
