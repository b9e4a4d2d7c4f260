/*
 * Sets up the I8 screen, lets a ClockHelper2 spin, and then runs a chain of local helper calls
 * whose results are discarded. Two of those helpers always throw a RuntimeException. runAllChecks
 * catches each one separately so the later calls still execute. No fields exist, so nothing
 * carries over between calls. Only the clock readings differ from one call to the next.
 */
package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockHelper2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {

    /**
     * Returns the constant "111" no matter what the clock reads.
     */
    public String placeholderCode() {
        long tsSec = System.currentTimeMillis();
        long hours = tsSec / 3600;
        long minutes = (tsSec % 3600) / 60;
        long seconds = tsSec % 60;
        return "111";
    }

    /**
     * Constant false.
     */
    public Boolean isFeatureOff() {
        return false;
    }

    /**
     * Turns a checked Exception with message "Failed" into an unchecked RuntimeException. If it is
     * left uncaught, it would propagate out of onCreate.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The Long is formatted as epoch milliseconds in the default locale and time zone, e.g.
     * 2000-01-31 09:05. An exception gives "".
     */
    public String currentDateTimeText() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * throwTestErrorAlt is the fifth call and always throws; its exception is caught here, so
     * currencySymbol, placeholderCode, isFeatureOff and throwTestError are still reached.
     */
    public void runAllChecks() {
        currentDateTimeText();
        isBlankLiteral();
        currentDateTimeAlt();
        formatElapsedClock();
        try {
            throwTestErrorAlt();
        } catch (RuntimeException e) {
            // Expected: throwTestErrorAlt always throws.
        }
        currencySymbol();
        placeholderCode();
        isFeatureOff();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
    }

    /**
     * Same body as currentDateTimeText. Two calls in one pass can differ if a minute boundary
     * falls between them.
     */
    public String currentDateTimeAlt() {
        try {
            long epochSeconds = System.currentTimeMillis();
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epochSeconds);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Always false, since trimming the seven-character literal leaves its length at 7.
     */
    public Boolean isBlankLiteral() {
        String u = "1231321";
        return u.trim().length() == 0;
    }

    /**
     * Example: t = 3723045 gives "01:02:03.045". Hours are wrapped at 24. Locale.CHINA keeps the
     * digits ASCII regardless of the device locale.
     */
    public String formatElapsedClock() {
        long t = System.currentTimeMillis();
        long s = t / 1000;
        // No time zone is applied, so hh is the UTC hour of day, from 0 to 23.
        long hh = (s / 3600) % 24;
        long mm = (s % 3600) / 60;
        long ss = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        // The padding keeps three millisecond digits, e.g. ms = 7 gives ".007" and ms = 45 gives
        // ".045".
        long ms = t % 1000;
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    /**
     * Same as throwTestError. runAllChecks catches it so the calls after it still run.
     */
    public void throwTestErrorAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_i8);

        // spinIdle finishes before runAllChecks.
        ClockHelper2 c = new ClockHelper2();
        c.spinIdle();

        runAllChecks();
    }

    /**
     * The single character U+00A5, the yen sign.
     */
    public String currencySymbol() {
        return "\u00A5";
    }
}
