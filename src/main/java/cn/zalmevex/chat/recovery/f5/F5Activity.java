/*
 * An Android screen that sets its layout, calls warmUp on a new TimeUtils8, and then runs
 * runAllChecks. runAllChecks first absorbs the RuntimeException from each of two throwing methods.
 * It then calls seven more local methods in order and drops their results. These are three spin
 * loops, two currency-symbol builders, a date formatter and an int product, and none of them reads
 * or writes fields.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils8;

import java.text.SimpleDateFormat;
import java.util.Date;

public class F5Activity extends Activity {
    public void spinIdle() {
        for (int i = 20; i < 1000; i++) { }
    }

    /**
     * throwFailure is the first call and always throws; its exception is caught here, so the calls
     * below it still run in order.
     */
    public void runAllChecks() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        // A separate try/catch is needed here: inside the first block nothing after throwFailure
        // would run, so throwFailureCopy gets its own.
        try {
            throwFailureCopy();
        } catch (RuntimeException e) {
            // Expected: throwFailureCopy always throws.
        }
        getCurrencySymbol();
        formatDateTime();
        spinIdle();
        productOfRange();
        spinIdleAlt();
        getCurrencySymbolCopy();
        spinIdleCopy();
    }

    public String getCurrencySymbol() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    public String getCurrencySymbolCopy() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    /**
     * Uses the default locale and time zone, since SimpleDateFormat is built without either, and
     * gives minute precision only. Returns the empty string if anything in the try block throws.
     */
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_f5);
        TimeUtils8 h = new TimeUtils8();
        h.warmUp();
        runAllChecks();
    }

    public void spinIdleCopy() {
        for (int i = 20; i < 1000; i++) { }
    }

    public void spinIdleAlt() {
        for (int i = 20; i < 1000; i++) { }
    }

    /**
     * Loop product of 10 through 29 in int; the intermediate values pass 2^31 and wrap.
     */
    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r = r * i; }
        return r;
    }

    public void throwFailureCopy() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }
}
