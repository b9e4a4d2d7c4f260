/*
 * Inflates its layout, calls TimeHelper9.spinShort(), then runs runAllChecks over nine of its own
 * methods. Those are constant strings, a blank-text check, two identical local-date formatters, a
 * UTC clock formatter and two int products. No state is kept, and none of the nine throws, so all
 * run in order.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper9;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class G6Activity extends Activity {

    public String formatTimestampMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long millis = currentTimeMillis  / 1000;
        // Seconds since the epoch. For example, 59999 ms is 59 s, so h = 0, m = 0 and s = 59, and
        // hs 999 gives "00:00:59.999".
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        // A fixed locale keeps the digits ASCII. h is the hour of the day, so it has two digits.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long hs = currentTimeMillis % 1000;
        // The milliseconds are padded to three digits, for example ".007" or ".070".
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
        long hour = l / 3600;
        long minute = (l % 3600) / 60;
        long second = l % 60;
        // Always returns "111".
        return "111";
    }

    public void runAllChecks() {
        // Each result is dropped, and each formatter reads the clock on its own.
        getStaticCode();
        isBlankText();
        getYenSign();
        formatDateString();
        multiplyRange();
        formatCurrentDate();
        formatTimestampMillis();
        getCurrencySymbol();
        productRange();
    }

    public Boolean isBlankText() {
        // Always false, because trim() keeps all seven characters.
        return "1231321".trim().length() == 0;
    }

    public String formatDateString() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Gives the local date in the default zone, or "" on any exception.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_g6);
        // This runs on a fresh instance before runAllChecks(). If it throws, that call is skipped.
        new  TimeHelper9().spinShort();
        runAllChecks();
    }

    public String formatCurrentDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // This is the same as formatDateString().
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public int productRange() {
        int productRange = 1;
        for (int i = 10; i < 30; i++) {
            // The product is exact up to i = 17 (980179200). From i = 18 the int wraps.
            productRange*=i;
        }
        return productRange;
    }

    public String getYenSign() {
        // Returns the same "¥" as getCurrencySymbol().
        return "¥";
    }

    public int multiplyRange() {
        int multiplyRange = 1;
        for (int i = 10; i < 30; i++) {
            // This is the same loop as productRange(), so the two return equal values.
            multiplyRange*=i;
        }
        return multiplyRange;
    }
}
