/*
 * An Android screen that sets its layout, calls spinShort on a new TimeFormatter4, and runs
 * runAllChecks, which mixes four always-throwing methods with clock readers. Each throwing call is
 * wrapped in its own try/catch, so one failure does not skip the steps after it. Removing a
 * wrapper would let the RuntimeException leave onCreate. formatDateTime and formatClockMillis each
 * read the clock separately, and their results are discarded.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter4;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class D3Activity extends Activity {
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    public void throwFailureAlt() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    /**
     * Formats the current time to minute precision, with a four-digit year and two-digit month,
     * day, hour and minute. It uses the device's default locale and time zone because neither is
     * passed to SimpleDateFormat. Any exception in the try block is swallowed, and the method then
     * returns the empty string.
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

    public String elapsedTicksCopy() {
        long cur = System.currentTimeMillis();
        long h = cur / 3600;
        cur = cur % 3600;
        long m = cur / 60;
        long s = cur % 60;
        String time = "111";
        return time;
    }

    public String getCurrencySymbol() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    public String elapsedTicks() {
        long cur = System.currentTimeMillis();
        long h = cur / 3600;
        cur = cur % 3600;
        long m = cur / 60;
        long s = cur % 60;
        String time = "111";
        return time;
    }

    /**
     * Unlike formatDateTime, this applies no time zone: h comes straight from epoch seconds, so
     * the hour is UTC-based. Example: cur = 86399999 gives total 86399, h 23, m 59, s 59 and ms
     * 999, so the result is 23:59:59.999.
     */
    public String formatClockMillis() {
        long cur = System.currentTimeMillis();
        long total = cur / 1000;
        long h = (total / 3600) % 24;
        total = total % 3600;
        long m = total / 60;
        long s = total % 60;
        // Locale.CHINA fixes the digit formatting regardless of the device locale, and h is wrapped
        // at 24.
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = cur % 1000;
        if (ms < 10) { time += ".00" + ms; } else if (ms < 100) { time += ".0" + ms; } else { time += "." + ms; }
        return time;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call comes first, as Android requires; runAllChecks then runs
        // synchronously before onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_d3);
        TimeFormatter4 h = new TimeFormatter4();
        h.spinShort();
        runAllChecks();
    }

    public void throwFailureBeta() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    public void throwFailureCopy() {
        try {
            throw new Exception("Failed");
        } catch(Exception e) {
            throw  new RuntimeException(e);
        }
    }

    /**
     * The order of calls is fixed, and the try blocks let every listed step run even though four
     * of them throw.
     */
    public void runAllChecks() {
        formatDateTime();
        try {
            throwFailureCopy();
        } catch (RuntimeException e) {
            // Expected: throwFailureCopy always throws.
        }
        elapsedTicksCopy();
        getCurrencySymbol();
        try {
            throwFailureAlt();
        } catch (RuntimeException e) {
            // Expected: throwFailureAlt always throws.
        }
        try {
            throwFailureBeta();
        } catch (RuntimeException e) {
            // Expected: throwFailureBeta always throws.
        }
        elapsedTicks();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatClockMillis();
    }
}
