/*
 * Inflates its layout, runs TimerHelper's checks, then calls its own clock-formatting,
 * multiplying, looping and constant methods in a fixed order through runAllChecks. The class has
 * no fields, so each method reads the clock or literals itself. The one throwing step is caught
 * inside runAllChecks, so the calls after it still run.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimerHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {

    public Boolean isEnabled() {
        return false;
    }

    public Boolean isBlankText() {
        // The literal keeps all seven non-space characters after trim(), so this returns false
        // every time.
        return "1231321".trim().length() == 0;
    }

    /**
     * Order matters: throwWrapped() always throws; productRange() and pauseLoop() run before it,
     * and its exception is caught here, so the later calls still run.
     */
    public void runAllChecks() {
        productRange();
        pauseLoop();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        formatTimestampMillis();
        getCurrencySymbol();
        formatCurrentDate();
        idleLoop();
        isEnabled();
        isBlankText();
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers get an unchecked exception whose getCause() is the checked "Failed"
            // exception, so no throws clause is needed.
            throw new RuntimeException(e);
        }
    }

    public String formatTimestampMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        // This holds whole seconds since the epoch, so h, m and s below are UTC values. For
        // example, 90061005 ms gives 90061 s, then h = 25 % 24 = 1, m = 61 / 60 = 1 and s = 1.
        long millis = currentTimeMillis  / 1000;
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        // A fixed locale keeps ASCII digits whatever the device locale. h is the hour of the day,
        // so %02d gives two digits.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // This is padded to three digits below: 5 gives ".005" and 42 gives ".042".
        long hs = currentTimeMillis % 1000;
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_j9);
        // This runs before the activity's own sequence. If it throws, runAllChecks() is not
        // reached.
        new  TimerHelper().runAllChecks();
        runAllChecks();
    }

    public String formatCurrentDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            // This uses the default time zone, so its hour can differ from
            // formatTimestampMillis(), which works in UTC.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productRange() {
        int productRange = 1;
        // The int product fits up to i = 17 (980179200). At i = 18 it exceeds int range, and Java
        // keeps only the low 32 bits.
        for (int i = 10; i < 30; i++) {
            productRange*=i;
        }
        return productRange;
    }

    public void pauseLoop() {
        // This runs the same 980 empty iterations as idleLoop(), with i going from 20 to 999.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }
}
