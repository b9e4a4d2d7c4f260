/*
 * Inflates its layout, runs TimeTextHelper's checks, then runs runAllChecks, which calls nine of
 * its own methods. Those are three identical local-date formatters, a UTC clock formatter, two
 * blank-text checks, two int products and a constant string. No state is kept, and none of the
 * nine throws, so each runs in order.
 */
package cn.zalmevex.chat.recovery.jb35;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeTextHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {

    public String formatCurrentDate() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // format(Object) reads the boxed long as epoch milliseconds and formats it in the
            // default zone. Any exception gives "".
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    public String formatDateString() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // This is the same as formatCurrentDate().
            return sdf.format(timestamp);
        } catch (Exception e) {
            return  "";
        }
    }

    public String formatTimestampMillis() {
        long currentTimeMillis = System.currentTimeMillis();
        long millis = currentTimeMillis  / 1000;
        // Seconds since the epoch. For example, 43200250 ms is 43200 s, giving h 12, m 0 and s 0,
        // and hs 250 gives "12:00:00.250".
        long h = (millis / 3600) % 24;
        long m = (millis % 3600) / 60;
        long s = millis % 60;
        // Locale.CHINA keeps ASCII digits. %02d pads the hour of the day to two digits.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long hs = currentTimeMillis % 1000;
        // For example, 3 gives ".003" and 30 gives ".030".
        if (hs < 10) {
            return result + ".00" + hs;
        }
        if (hs < 100) {
            return result + ".0" + hs;
        }
        return result + "." + hs;
    }

    public Boolean isBlankText() {
        // trim() leaves all seven characters in place, so the result is false.
        return "1231321".trim().length() == 0;
    }

    public void runAllChecks() {
        // Each result is dropped. Each formatter reads the clock separately, so they may see
        // different instants.
        isBlankText();
        getStaticCode();
        formatCurrentDateTime();
        productRange();
        isEmptyText();
        multiplyRange();
        formatCurrentDate();
        formatDateString();
        formatTimestampMillis();
    }

    public String formatCurrentDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long timestamp = currentTimeMillis;
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // This is a third copy of the same local-date formatter.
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
        // Always returns "111".
        return "111";
    }

    public Boolean isEmptyText() {
        // This works the same as isBlankText() and is always false.
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_jb35_activity_f5);
        // This runs before runAllChecks(). An exception here would skip that call.
        new  TimeTextHelper().runAllChecks();
        runAllChecks();
    }

    public int productRange() {
        int productRange = 1;
        for (int i = 10; i < 30; i++) {
            // The product 10 times 11 through 17 is 980179200 and still fits. From i = 18 the int
            // wraps and keeps the low 32 bits.
            productRange*=i;
        }
        return productRange;
    }

    public int multiplyRange() {
        int multiplyRange = 1;
        for (int i = 10; i < 30; i++) {
            // This is the same loop as productRange(), so it gives the same result.
            multiplyRange*=i;
        }
        return multiplyRange;
    }
}
