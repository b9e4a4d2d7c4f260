/*
 * Sets the layout, calls export on a fresh LogExporter, then runAll calls nine local helpers in
 * order with no exception handling. They return fixed values, the product of 10 through 29, or the
 * current time in two formats.
 */
package cn.zalmevex.chat.recovery.gb32;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.LogExporter;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_gb32_activity_g6);
        // If export throws, runAll does not run.
        new LogExporter().export();
        runAll();
    }

    public void runAll() {
        formatTimestampOrEmpty();
        currencySymbol();
        formatClockMillis();
        isDisabled();
        isEmptyCheck();
        fixedTagAlt();
        productRange();
        fixedTag();
        alwaysFalse();
    }

    public String currencySymbol() {
        return "¥";
    }

    public String fixedTag() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        return "111";
    }

    public Boolean isDisabled() {
        return false;
    }

    public String formatTimestampOrEmpty() {
        try {
            long epoch = System.currentTimeMillis();
            // Default time zone here; formatClockMillis below works in UTC, so their hours can
            // differ.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(epoch);
        } catch (Exception e) {
            return "";
        }
    }

    public int productRange() {
        int result = 1;
        for (int k = 10; k < 30; k++) {
            // Int overflow starts at k = 18, when 980179200 is multiplied by 18; the result wraps.
            result *= k;
        }
        return result;
    }

    public Boolean alwaysFalse() {
        return false;
    }

    public String formatClockMillis() {
        // now = 3600000 gives sec = 3600, h = 1, m = 0, s = 0, ms = 0 and "01:00:00.000".
        long now   = System.currentTimeMillis();
        long sec   = now / 1000;
        long t     = sec;
        // h is whole hours since the epoch, reduced modulo 24.
        long h     = (t / 3600) % 24; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        String hms = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms    = now % 1000;
        if (ms < 10)  return hms + ".00" + ms;
        if (ms < 100) return hms + ".0"  + ms;
        return hms + "." + ms;
    }

    public Boolean isEmptyCheck() {
        // False every time: the literal keeps its seven characters after trim.
        return "1231321".trim().length() == 0;
    }

    /**
     * fixedTagAlt matches fixedTag: both return "111".
     */
    public String fixedTagAlt() {
        long now   = System.currentTimeMillis();
        long t     = now;
        long h     = t / 3600; t %= 3600;
        long m     = t / 60;   t %= 60;
        long s     = t;
        return "111";
    }
}
