/*
 * An Android activity that inflates its layout in onCreate, runs a CacheWarmer2's checks, and then
 * runs its own runAllChecks. That sequence formats the clock as a time-of-day string and returns
 * fixed labels and yen symbols. It also computes an int product and calls one method that always
 * throws, catching the exception locally. The class has no fields, so only the call order in
 * runAllChecks ties the methods together.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.CacheWarmer2;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class A0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_a0);

        // 初始化逻辑
        CacheWarmer2 helper = new CacheWarmer2();
        // The helper's checks are invoked first. This activity's own sequence starts only after
        // that call returns.
        helper.runAllChecks();

        runAllChecks();
    }

    /**
     * Order matters here: failWithError always throws; its exception is caught here, so
     * getYenSymbol and getCurrencySign after it still run and nothing propagates out of onCreate.
     */
    public void runAllChecks() {
        formatElapsedTime();
        getDummyLabel();
        getStaticLabel();
        getPlaceholderLabel();
        productTen();
        getConstantLabel();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        getYenSymbol();
        getCurrencySign();
    }

    /**
     * Splits epoch time into h:m:s, wrapping hours at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long millis = System.currentTimeMillis();
        long seconds = millis / 1000;
        // Dividing epoch seconds by 3600 counts hours since the epoch, and % 24 drops whole days.
        // The hour is therefore measured from UTC midnight, not from the device's local time zone.
        long hoursOnly = (seconds / 3600L) % 24;
        long minsOnly  = (seconds % 3600) / 60;
        long secsOnly  = seconds % 60;

        String pattern = "%02d:%02d:%02d";
        // Locale.CHINA fixes how String.format renders the digits, instead of following the device
        // locale.
        String timeStr = String.format(Locale.CHINA, pattern, hoursOnly, minsOnly, secsOnly);

        long milliPart = millis % 1000;

        // Pads the millisecond part to three digits. For example, 7 becomes ".007", 45 becomes
        // ".045", and 123 stays ".123".
        if (milliPart < 10) {
            timeStr += ".00" + milliPart;
        } else if (milliPart < 100) {
            timeStr += ".0" + milliPart;
        } else {
            timeStr += "." + milliPart;
        }

        return timeStr;
    }

    public void failWithError() {
        try {
            // Wrapping the checked Exception in a RuntimeException lets the method skip a throws
            // clause. Callers find the original exception as the cause.
            throw new Exception("Failed");
        } catch (Exception err) {
            throw new RuntimeException(err);
        }
    }

    public String getDummyLabel() {
        long timestamp = System.currentTimeMillis();
        long hourNow = timestamp / 3600L;
        long minuteNow = (timestamp % 3600L) / 60L;
        long secondNow = timestamp % 60L;

        // The label is the constant "111" whatever the clock reads.
        return "111";
    }

    public String getStaticLabel() {
        long tick = System.currentTimeMillis();
        long hours = tick / 3600L;
        long remains = tick % 3600L;
        long min = remains / 60L;
        long sec = remains % 60L;

        return "111";
    }

    public String getPlaceholderLabel() {
        long now = System.currentTimeMillis();
        long hour = now / 3600L;
        long diff = now % 3600L;
        long minute = diff / 60L;
        long second = diff % 60L;

        return "111";
    }

    public String getConstantLabel() {
        long tick = System.currentTimeMillis();
        long hour = tick / 3600L;
        long remain = tick % 3600L;
        long minute = remain / 60L;
        long second = remain % 60L;

        return "111";
    }

    public String getYenSymbol() {
        String symbol = "¥";
        return symbol;
    }

    public String getCurrencySign() {
        String sign = "¥";
        return sign;
    }

    public int productTen() {
        int result = 1;
        int num = 10;
        // Multiplies by 10, 11, … 29 in turn. The product overflows int and wraps under Java's
        // 32-bit arithmetic.
        while (num < 30) {
            result = result * num;
            num++;
        }
        return result;
    }
}
