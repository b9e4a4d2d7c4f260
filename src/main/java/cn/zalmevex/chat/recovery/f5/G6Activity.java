/*
 * An Android screen that, once created, sets its layout, calls runChecks on a new EtaChecks, and
 * runs runAllChecks. runAllChecks swallows the one RuntimeException raised by throwFailure. It
 * then calls eight local methods in sequence without using their return values. The methods are
 * independent: none reads or writes fields, and only elapsedTicks and formatDateTime consult the
 * clock.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.EtaChecks;

import java.text.SimpleDateFormat;
import java.util.Date;

public class G6Activity extends Activity {
    /**
     * Returns the literal 111 on every call, whatever the clock value read first.
     */
    public String elapsedTicks() {
        long cur = System.currentTimeMillis();
        long h = cur / 3600;
        cur = cur % 3600;
        long m = cur / 60;
        long s = cur % 60;
        String time = "111";
        return time;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    /**
     * The literal has seven characters with no leading or trailing whitespace, so trim keeps
     * length 7 and the result is false.
     */
    public Boolean isSampleBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    /**
     * throwFailure comes first and always throws; its exception is caught here, so formatDateTime
     * and the later calls still run in order.
     */
    public void runAllChecks() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateTime();
        getCurrencySymbol();
        spinIdle();
        elapsedTicks();
        spinIdleCopy();
        productOfRange();
        isSampleBlank();
        getCurrencySymbolCopy();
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

    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r = r * i; }
        return r;
    }

    public void spinIdleCopy() {
        for (int i = 20; i < 1000; i++) { }
    }

    public void spinIdle() {
        for (int i = 20; i < 1000; i++) { }
    }

    /**
     * Gives a minute-precision timestamp in the device's default time zone. An exception here
     * yields the empty string rather than propagating.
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
        // super.onCreate must come before the rest, as Android requires for every Activity that
        // overrides onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_g6);
        EtaChecks h = new EtaChecks();
        h.runChecks();
        runAllChecks();
    }
}
