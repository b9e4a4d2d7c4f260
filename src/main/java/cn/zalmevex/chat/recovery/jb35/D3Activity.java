/*
 * Inflates its layout, runs ProductHelper2's checks, then calls its own formatters, constant
 * strings and empty loops through runAllChecks. One method there always throws, and it is caught
 * so the last three calls still run. The class has no fields, so each method reads the clock or
 * literals afresh.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ProductHelper2;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {

    public String formatTimestampMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long millis = currentTimeMillis  / 1000;
        // This is built from seconds since the epoch. For example, 3661001 ms is 3661 s, so h = 1,
        // m = 1 and s = 1, and hs = 1 gives "01:01:01.001".
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        // Locale.CHINA keeps the digits ASCII. h is the hour of the day.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long hs = currentTimeMillis % 1000;
        // For example, hs 5 gives ".005", 50 gives ".050" and 500 gives ".500".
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
            // Formats in the default time zone, or returns "" if formatting throws.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    /**
     * Order matters: throwWrapped() always throws. The five calls before it run; its exception is
     * caught here, so getCurrencySymbol(), idleLoop() and formatTimestampMillis() are still
     * reached.
     */
    public void runAllChecks() {
        formatCurrentDate();
        getStaticCode();
        pauseLoop();
        getStaticLabel();
        formatDateString();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        getCurrencySymbol();
        idleLoop();
        formatTimestampMillis();
    }

    public String getStaticCode() {
        // These divide milliseconds directly, and the return is "111" in every case.
        long l = System.currentTimeMillis();
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        return "111";
    }

    public String getStaticLabel() {
        long l = System.currentTimeMillis();
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        // Returns "111", the same as getStaticCode().
        return "111";
    }

    public String formatDateString() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // This is the same pattern and fallback as formatCurrentDate().
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_d3);
        // This runs before runAllChecks(). If it throws, this activity's own sequence is skipped.
        new  ProductHelper2().runAllChecks();
        runAllChecks();
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // This is an unchecked wrapper around the "Failed" exception, so callers need no
            // throws clause.
            throw new RuntimeException(e);
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public void idleLoop() {
        // 980 empty iterations, with i going from 20 to 999.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void pauseLoop() {
        // This is the same empty loop as idleLoop().
        for (int i = 20; i < 1000; i++) {
        }
    }
}
