/*
 * An Android screen that sets its layout on creation, calls spinTenTimes on a new TimeHelper2, and
 * then runs runAllChecks. runAllChecks calls nine of its own methods in sequence and drops each
 * result. The clock-formatting methods read System.currentTimeMillis independently, so two calls
 * in one pass may give different times. Nothing else depends on outside state.
 */
package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper2;

import java.util.Locale;

public class B1Activity extends Activity {
    public void spinIdle() {
        // Steps i from 20 through 999, which is 980 passes, with an empty body; nothing is stored
        // or returned.
        for (int i = 20; i < 1000; i++) { }
    }

    public String getCurrencySymbol() {
        String ch = "\u00A5";
        StringBuilder sb = new StringBuilder();
        sb.append(ch);
        return sb.toString();
    }

    public int productOfRangeCopy() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r = r * i; }
        return r;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_b1);
        TimeHelper2 h = new TimeHelper2();
        h.spinTenTimes();
        runAllChecks();
    }

    public Boolean isSampleBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    /**
     * Splits epoch milliseconds into hours, minutes, seconds and a three-digit fraction. Example:
     * cur = 3723045 gives total 3723, h 1, then total 123, m 2, s 3 and ms 45, so the result is
     * 01:02:03.045.
     */
    public String formatClockMillis() {
        long cur = System.currentTimeMillis();
        long total = cur / 1000;
        // Hours are reduced modulo 24, so for epoch time h is the UTC hour of the day and %02d
        // gives two digits.
        long h = (total / 3600) % 24;
        total = total % 3600;
        long m = total / 60;
        long s = total % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = cur % 1000;
        // Pads the fraction to three digits: 7 becomes .007, 45 becomes .045, and 123 stays .123.
        if (ms < 10) { time += ".00" + ms; } else if (ms < 100) { time += ".0" + ms; } else { time += "." + ms; }
        return time;
    }

    /**
     * Same steps as formatClockMillis, but it reads the clock again, so its string can differ from
     * one returned just before.
     */
    public String formatClockMillisCopy() {
        long cur = System.currentTimeMillis();
        long total = cur / 1000;
        long h = (total / 3600) % 24;
        total = total % 3600;
        long m = total / 60;
        long s = total % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = cur % 1000;
        if (ms < 10) { time += ".00" + ms; } else if (ms < 100) { time += ".0" + ms; } else { time += "." + ms; }
        return time;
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

    public int productOfRange() {
        int r = 1;
        for (int i = 10; i < 30; i++) { r = r * i; }
        return r;
    }

    public void runAllChecks() {
        productOfRange();
        productOfRangeCopy();
        elapsedTicks();
        elapsedTicksCopy();
        spinIdle();
    isSampleBlank();
        formatClockMillis();
        getCurrencySymbol();
        formatClockMillisCopy();
    }
}
