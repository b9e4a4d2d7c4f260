/*
 * Inflates its layout, runs StampHelper's checks, then runs runAllChecks over its own methods.
 * Those methods are two identical UTC clock formatters, a local date formatter, constant strings,
 * an int product, an empty loop, and two methods that always throw. No state is kept. runAllChecks
 * catches each exception in its own try, so neither one skips the steps that follow it.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StampHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {

    /**
     * Same steps as formatTimestampMillis(): "HH:mm:ss" built from the UTC hour of the day, plus
     * three-digit milliseconds.
     */
    public String formatClockTime() {
        // For example, 45296007 ms is 45296 s, giving h 12, m 34 and s 56, and hs 7 gives
        // "12:34:56.007".
        long currentTimeMillis = System.currentTimeMillis();
        long millis = currentTimeMillis  / 1000;
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        // A fixed locale keeps the digits ASCII. %02d pads h to two digits.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long hs = currentTimeMillis % 1000;
        // Below 10 the milliseconds get two leading zeros; below 100 they get one.
        if (hs < 10) {
            return result + ".00" + hs;
        }
        if (hs < 100) {
            return result + ".0" + hs;
        }
        return result + "." + hs;
    }

    public String formatCurrentDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // This uses the default time zone, so its hour may differ from the two UTC formatters.
            // Any exception gives "".
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    /**
     * throwWrapped() always throws; productRange() and getStaticCode() run before it, and its
     * exception is caught here, so the later seven calls are still reached.
     */
    public void runAllChecks() {
        productRange();
        getStaticCode();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        formatTimestampMillis();
        try {
            failWithRuntimeError();
        } catch (RuntimeException e) {
            // Expected: failWithRuntimeError always throws.
        }
        getStaticLabel();
        formatClockTime();
        formatCurrentDate();
        idleLoop();
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The RuntimeException keeps the checked "Failed" exception as its cause.
            throw new RuntimeException(e);
        }
    }

    public String getStaticCode() {
        long l = System.currentTimeMillis();
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        // Returns "111" whatever the clock reads.
        return "111";
    }

    public String formatTimestampMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is identical to formatClockTime(), so both give the same string when called in the
        // same millisecond.
        long millis = currentTimeMillis  / 1000;
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long hs = currentTimeMillis % 1000;
        if (hs < 10) {
            return result + ".00" + hs;
        }
        if (hs < 100) {
            return result + ".0" + hs;
        }
        return result + "." + hs;
    }

    public void failWithRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // This throws the same way throwWrapped() does, so runAllChecks needs a separate try
            // around it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_c2);
        // This runs before the activity's own sequence. An exception from it would end onCreate
        // first.
        new  StampHelper().runAllChecks();
        runAllChecks();
    }

    public String getStaticLabel() {
        long l = System.currentTimeMillis();
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        // Returns the same constant "111" as getStaticCode().
        return "111";
    }

    public void idleLoop() {
        // 980 empty iterations.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productRange() {
        int productRange = 1;
        // The int product of 10 through 29 is exact up to i = 17 (980179200). After that it wraps
        // and keeps the low 32 bits.
        for (int i = 10; i < 30; i++) {
            productRange*=i;
        }
        return productRange;
    }
}
