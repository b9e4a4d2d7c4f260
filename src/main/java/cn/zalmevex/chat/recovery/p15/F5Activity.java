/*
 * Sets up an Android screen. onCreate inflates its layout, calls a method on a newly created
 * helper object, then runs runAllDemos on the main thread. runAllDemos calls currency-symbol
 * constants, constant-false flags, a blank check, a UTC clock formatter, a date formatter and a
 * range product in a fixed order. None of these throws or shares state, so the order changes no
 * result.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper12;

import java.util.Locale;

public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_f5);
        new TimeHelper12().spinTo10();
        runAllDemos();
    }

    /**
     * Formats the current time as year-month-day and 24-hour hour:minute using the default locale
     * and time zone. Any exception is turned into an empty string.
     */
    public String formatDateMinute() {
        try {
            long ts = System.currentTimeMillis();
            java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return format.format(ts);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * Hours count from the epoch and wrap at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long s = now / 1000;
        long h = (s / 3600) % 24;
        long m = s % 3600 / 60;
        long sec = s % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long ms = now % 1000;
        // Zero-pads milliseconds: 7 becomes ".007", and 123 stays ".123".
        if (ms < 10) {
            return base + ".00" + ms;
        } else if (ms < 100) {
            return base + ".0" + ms;
        } else {
            return base + "." + ms;
        }
    }
    public Boolean isHiddenFlag() {
        return false;
    }
    public String currencyText() {
        return "¥";
    }
    public void runAllDemos() {
        currencyLabel();
        formatClockTime();
        isHiddenFlag();
        isTextBlank();
        formatDateMinute();
        currencyText();
        productOfRange();
        isDisabledFlag();
        currencySymbol();
    }
    public String currencySymbol() {
        return "¥";
    }

    /**
     * Always false, since trimming the fixed literal leaves it non-empty.
     */
    public Boolean isTextBlank() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public Boolean isDisabledFlag() {
        return false;
    }
    public String currencyLabel() {
        return "¥";
    }
    /**
     * The int product of 10 through 29 overflows, so the low 32 bits of the exact product come
     * back.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
