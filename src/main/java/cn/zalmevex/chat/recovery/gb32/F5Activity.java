/*
 * Sets the layout, calls scan on a fresh MediaScanner, then runAll calls nine helpers with no try
 * blocks. Three blank checks test the same literal, two loops do the same empty work, and two
 * formatters render the current time, one as UTC time of day and one in the default zone.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MediaScanner;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_f5);
        // If scan throws, runAll is not reached.
        new MediaScanner().scan();
        runAll();
    }

    public void runAll() {
        productRange();
        isEmptyCheck();
        isBlankCheck();
        spinDelay();
        formatTimestampOrEmpty();
        isBlankTrimmed();
        fixedTag();
        spinLong();
        formatClockMillis();
    }

    public Boolean isEmptyCheck() {
        return "1231321".trim().length() == 0;
    }

    public String formatTimestampOrEmpty() {
        try {
            long epoch = System.currentTimeMillis();
            // SimpleDateFormat reads the long as epoch milliseconds; on any exception the method
            // returns an empty string.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epoch);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isBlankCheck() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isBlankTrimmed() {
        // Same test as isEmptyCheck and isBlankCheck; all three return false.
        return "1231321".trim().length() == 0;
    }

    public int productRange() {
        int result = 1;
        for (int k = 10; k < 30; k++) {
            result *= k;
        }
        return result;
    }

    public void spinLong() {
        for (int k = 20; k < 1000; k++) {}
    }

    public String fixedTag() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        return "111";
    }

    public void spinDelay() {
        for (int k = 20; k < 1000; k++) {}
    }

    public String formatClockMillis() {
        long now   = System.currentTimeMillis();
        // now = 5000 ms gives sec = 5, h = 0, m = 0, s = 5 and ms = 0, so the result is
        // "00:00:05.000".
        long sec   = now / 1000;
        long t     = sec;
        // h is whole hours since the epoch, reduced modulo 24, so it has two digits.
        long h     = (t / 3600) % 24; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms    = now % 1000;
        if (ms < 10)  return hms + ".00" + ms;
        if (ms < 100) return hms + ".0"  + ms;
        return hms + "." + ms;
    }
}
