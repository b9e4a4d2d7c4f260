/*
 * Inflates its layout, runs DateHelper3's checks, then runs its own methods through runAllChecks.
 * Those methods are time formatters, an int product, an empty loop, constant strings, and two
 * methods that always throw. Nothing is stored between calls. Each exception is caught separately
 * in runAllChecks, so every step runs.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DateHelper3;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {

    public Boolean isBlankText() {
        // trim() leaves the seven-character literal unchanged, so the length is 7 and the result
        // is always false.
        return "1231321".trim().length() == 0;
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked "Failed" exception becomes the cause of an unchecked one, so the method
            // needs no throws clause.
            throw new RuntimeException(e);
        }
    }

    public void failWithRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // This works the same way as throwWrapped(). runAllChecks wraps each of the two in its
            // own try.
            throw new RuntimeException(e);
        }
    }

    /**
     * throwWrapped() always throws. The seven calls before it run; its exception is caught here, so
     * failWithRuntimeError() is still reached.
     */
    public void runAllChecks() {
        productRange();
        formatCurrentDate();
        getCurrencySymbol();
        idleLoop();
        formatTimestampMillis();
        getStaticCode();
        isBlankText();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        try {
            failWithRuntimeError();
        } catch (RuntimeException e) {
            // Expected: failWithRuntimeError always throws.
        }
    }

    public String formatCurrentDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // format(Object) reads the boxed long as epoch milliseconds and uses the default
            // locale and time zone. Any exception gives "".
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    public String formatTimestampMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        // Seconds since the epoch. For example, 3725123 ms is 3725 s, so h = 1, m = 2 and s = 5,
        // and hs = 123 gives "01:02:05.123".
        long millis = currentTimeMillis  / 1000;
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        // The Locale.CHINA argument keeps the digits ASCII. Hours are counted since the epoch and
        // wrapped at 24.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long hs = currentTimeMillis % 1000;
        // The millisecond part is zero-padded: 7 becomes ".007" and 45 becomes ".045".
        if (hs < 10) {
            return result + ".00" + hs;
        }
        if (hs < 100) {
            return result + ".0" + hs;
        }
        return result + "." + hs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_a0);
        // The helper's sequence runs first. An exception there would end onCreate before
        // runAllChecks().
        new  DateHelper3().runAllChecks();
        runAllChecks();
    }

    public String getStaticCode() {
        long l = System.currentTimeMillis();
        // The result is the constant "111" whatever the clock reads.
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        return "111";
    }

    public int productRange() {
        int productRange = 1;
        for (int i = 10; i < 30; i++) {
            // The int product of 10 through 29 is exact up to i = 17 (980179200). From i = 18 only
            // the low 32 bits remain.
            productRange*=i;
        }
        return productRange;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void idleLoop() {
        // 980 empty iterations, with i going from 20 to 999.
        for (int i = 20; i < 1000; i++) {
        }
    }
}
