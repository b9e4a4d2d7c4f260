/*
 * Inflates its layout, calls MiscUtils7.spinTen(), then runs runAllChecks, which calls nine of its
 * own methods in order. Those methods are date and clock formatters, constant strings, int
 * products and an empty loop. Nothing is stored, and none of the nine methods throws, so all of
 * them run.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscUtils7;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {

    public String formatCurrentDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // This gives the local date and minute in the default time zone. Any exception gives
            // "".
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    public String formatTimestampMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        // Seconds since the epoch. For example, 86399999 ms is 86399 s, giving h 23, m 59 and s
        // 59, and hs 999 gives "23:59:59.999".
        long millis = currentTimeMillis  / 1000;
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        // Digits stay ASCII under Locale.CHINA. h is the hour of the day, so it has two digits.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long hs = currentTimeMillis % 1000;
        // The milliseconds are padded to three digits: 9 gives ".009" and 99 gives ".099".
        if (hs < 10) {
            return result + ".00" + hs;
        }
        if (hs < 100) {
            return result + ".0" + hs;
        }
        return result + "." + hs;
    }

    public String getStaticCode() {
        long l = System.currentTimeMillis();
        // The result is "111" whatever the clock reads.
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        return "111";
    }

    public void runAllChecks() {
        // Each result is dropped. Each formatter reads the clock on its own, so two of them may
        // see different instants.
        getStaticCode();
        isEnabled();
        idleLoop();
        formatDateString();
        multiplyRange();
        getStaticLabel();
        productRange();
        formatCurrentDate();
        formatTimestampMillis();
    }

    public Boolean isEnabled() {
        return false;
    }

    public String formatDateString() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // This is the same pattern and empty-string fallback as formatCurrentDate().
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_b1);
        // This is called on a fresh instance before runAllChecks(). If it throws, this activity's
        // own sequence is skipped.
        new  MiscUtils7().spinTen();
        runAllChecks();
    }

    public String getStaticLabel() {
        // Returns "111", the same as getStaticCode().
        long l = System.currentTimeMillis();
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        return "111";
    }

    public int productRange() {
        int productRange = 1;
        // The product fits in an int up to i = 17 (980179200). From i = 18 the int wraps and keeps
        // only the low 32 bits.
        for (int i = 10; i < 30; i++) {
            productRange*=i;
        }
        return productRange;
    }

    public void idleLoop() {
        // 980 empty passes.
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int multiplyRange() {
        int multiplyRange = 1;
        for (int i = 10; i < 30; i++) {
            // This is the same loop as productRange(), so both return the same int.
            multiplyRange*=i;
        }
        return multiplyRange;
    }
}
