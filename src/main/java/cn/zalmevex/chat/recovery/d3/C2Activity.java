/*
 * Sets its layout, runs a helper object's sequence, then runAll calls nine local helpers once each
 * in a fixed order and discards the results. None throws and none touches a field. They return
 * constants, a fixed int product, a blank test on a fixed string or a formatted UTC time of day,
 * or spin an empty loop.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.FillerUtils;

public class C2Activity extends Activity {


    public Boolean isEnabled() {
        Boolean status = false;
        return status;
    }

    public void runAll() {
        isEnabled();
        getStatusCode();
        idleWait();
        getCurrencySign();
        isBlankSample();
        formatClockTime();
        computeProduct();
        computeRangeProduct();
        getYenSign();
    }

    public String getStatusCode() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        // The result is "111" for any clock reading.
        String STATUS_SUCCESS = "111";
        return STATUS_SUCCESS;
    }

    public Boolean isBlankSample() {
        String sample = "1231321";
        // Seven characters remain after trim, so this is false every time.
        return sample.trim().length() == 0;
    }

    public String getYenSign() {
        return "\u00a5";
    }

    /**
     * Epoch milliseconds split in UTC; hours are wrapped at 24, so that field has two digits.
     */
    public String formatClockTime() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        // nowMs 90,061,005 gives 90061 seconds, hour 25 wrapped to 1, minute 1, second 1, and 5 ms
        // padded to ".005", giving "01:01:01.005".
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = nowMs % 1000;
        if (milli < 10) {
            timeStamp += ".00" + milli;
        } else if (milli < 100) {
            timeStamp += ".0" + milli;
        } else {
            timeStamp += "." + milli;
        }
        return timeStamp;
    }

    /**
     * 输出页面内容。
     *
     * @param savedInstanceState 如果Activity是重新初始化，此参数包含之前保存的数据；如果是第一次初始化，此参数的值是null。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_c2);

        FillerUtils fillerUtils = new FillerUtils();
        fillerUtils.runAll();

        runAll();
    }

    /**
     * Multiplies 10 through 29 in int; the true product exceeds the int range, so the result is
     * wrapped modulo 2^32.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Identical loop to computeProduct, so the same value is returned.
     */
    public int computeRangeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * 980 empty iterations; nothing is returned or changed.
     */
    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySign() {
        return "\u00a5";
    }
}
