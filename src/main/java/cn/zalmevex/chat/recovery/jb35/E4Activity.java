/*
 * Inflates its layout, calls TimestampHelper4.spinWaitShort(), then runs runAllChecks. That
 * sequence mixes constant checks, a UTC clock formatter, a local date formatter and two methods
 * that always throw. No state is shared. Each exception is caught where it is called, so the calls
 * after it still run.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimestampHelper4;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {

    public String formatCurrentDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Uses the default locale and time zone. Any exception gives "".
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    public String getStaticCode() {
        long l = System.currentTimeMillis();
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        // Always returns "111"; the clock values do not reach the result.
        return "111";
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * throwWrapped() always throws. idleLoop() and isBlankText() run first; its exception is caught
     * here, so the calls after it are still reached.
     */
    public void runAllChecks() {
        idleLoop();
        isBlankText();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        formatTimestampMillis();
        isVisible();
        try {
            failWithRuntimeError();
        } catch (RuntimeException e) {
            // Expected: failWithRuntimeError always throws.
        }
        formatCurrentDate();
        getStaticCode();
        isEnabled();
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked "Failed" exception becomes the cause of an unchecked one.
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankText() {
        // All seven non-space characters survive trim(), so this is always false.
        return "1231321".trim().length() == 0;
    }

    public String formatTimestampMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long millis = currentTimeMillis  / 1000;
        // Seconds since the epoch. For example, 7200500 ms is 7200 s, so h = 2, m = 0 and s = 0,
        // and hs 500 gives "02:00:00.500".
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        // A fixed locale gives ASCII digits on any device. Hours since the epoch are wrapped at 24.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long hs = currentTimeMillis % 1000;
        // Values below 100 are zero-padded: 3 gives ".003" and 30 gives ".030".
        if (hs < 10) {
            return result + ".00" + hs;
        }
        if (hs < 100) {
            return result + ".0" + hs;
        }
        return result + "." + hs;
    }

    public Boolean isVisible() {
        // Always false.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_e4);
        // This runs on a new instance before runAllChecks(). If it throws, the sequence below is
        // skipped.
        new  TimestampHelper4().spinWaitShort();
        runAllChecks();
    }

    public void failWithRuntimeError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // This behaves the same as throwWrapped() and is caught separately in runAllChecks().
            throw new RuntimeException(e);
        }
    }

    public void idleLoop() {
        // 980 empty iterations.
        for (int i = 20; i < 1000; i++) {
        }
    }
}
