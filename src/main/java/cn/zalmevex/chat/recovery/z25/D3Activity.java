/*
 * An Android activity that inflates its layout in onCreate, runs a FileIndexer2's checks, and then
 * calls its own runAllChecks. The sequence formats the clock as a UTC time of day and as a date
 * string, and returns a constant false and a yen symbol. It also returns the fixed label "111"
 * three times and computes one int product with two separate methods. The class has no fields, so
 * the methods interact only through the call order.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.FileIndexer2;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class D3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_d3);

        // 初始化逻辑
        FileIndexer2 helper = new FileIndexer2();
        // This activity's own checks begin only after the helper's runAllChecks returns.
        helper.runAllChecks();

        runAllChecks();
    }

    public void runAllChecks() {
        formatElapsedTime();
        isDisabled();
        getYenSign();
        getPlaceholderLabel();
        formatDateTime();
        getConstantLabel();
        productTen();
        getDummyLabel();
        productRange();
    }

    /**
     * Splits epoch time into h:m:s, wrapping hours at 24, so hh has two digits. Example: 3723045 ms
     * gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long msValue = System.currentTimeMillis();
        long sec = msValue / 1000;
        // Epoch hours modulo 24 give the hour within the UTC day, regardless of the device time
        // zone.
        long hh = (sec / 3600L) % 24;
        long mm = (sec % 3600) / 60;
        long ss = sec % 60;

        String pattern = "%02d:%02d:%02d";
        String out = String.format(Locale.CHINA, pattern, hh, mm, ss);
        long tail = msValue % 1000;

        // Pads the millisecond remainder to three digits. For example, 5 gives ".005" and 42 gives
        // ".042".
        if (tail < 10L) {
            return out + ".00" + tail;
        } else if (tail < 100L) {
            return out + ".0" + tail;
        } else {
            return out + "." + tail;
        }
    }

    public Boolean isDisabled() {
        // Always false, with no input consulted.
        return false;
    }

    public String getYenSign() {
        String sign = "¥";
        return sign;
    }

    public String getPlaceholderLabel() {
        long now = System.currentTimeMillis();
        long hour = now / 3600L;
        long diff = now % 3600L;
        long minute = diff / 60L;
        long second = diff % 60L;

        // The clock is read, but the return value is the constant "111".
        return "111";
    }

    public String formatDateTime() {
        try {
            long base = System.currentTimeMillis();
            long millis = base;
            String pattern = "yyyy-MM-dd HH:mm";
            // The formatter uses the default locale and time zone, and Date takes the millisecond
            // value directly.
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(pattern);
            java.util.Date dt = new java.util.Date(millis);
            return formatter.format(dt);
        } catch (Exception ex) {
            // Any exception during formatting is replaced by an empty string.
            return "";
        }
    }

    public String getConstantLabel() {
        long tick = System.currentTimeMillis();
        long hour = tick / 3600L;
        long remain = tick % 3600L;
        long minute = remain / 60L;
        long second = remain % 60L;

        return "111";
    }

    public int productTen() {
        int total = 1;
        // Multiplies in 10 through 29. The product exceeds the int range and wraps under 32-bit
        // arithmetic.
        for (int v = 10; v < 30; v++) {
            total = total * v;
        }
        return total;
    }

    public String getDummyLabel() {
        long cur = System.currentTimeMillis();
        long hour = cur / 3600L;
        long remain = cur % 3600L;
        long minute = remain / 60L;
        long second = remain % 60L;

        return "111";
    }

    public int productRange() {
        int total = 1;
        int idx = 10;
        // Same twenty factors as productTen, computed by a while loop, so both return the same
        // wrapped value.
        while (idx < 30) {
            total = total * idx;
            idx++;
        }
        return total;
    }
}
