/*
 * Sets its layout, runs a helper object's sequence, then runAll calls nine local helpers once each
 * and ignores what they return. The helpers compute a fixed integer product, test a constant
 * string for blankness, format the current time two ways, return a constant sign or flag, or spin
 * an empty loop. None of them keeps state.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StatsTracker;

import java.text.SimpleDateFormat;

public class A0Activity extends Activity {


    public int computeProduct() {
        int product = 1;
        // Multiplies 10 through 29 in int; after 10 to 13 the product is 17160, and the full
        // product exceeds the int range, so the result is the value wrapped modulo 2^32.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public Boolean isBlankSample() {
        String sample = "1231321";
        // "1231321" trims to seven characters, so this always returns false.
        return sample.trim().length() == 0;
    }

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Formats at minute precision in the device's default time zone; any exception gives
            // an empty string.
            return myFmt2.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrencySign() {
        return "\u00a5";
    }

    public String formatClockTime() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        // Hours are reduced modulo 24; with no time zone applied, the fields are the UTC time of
        // day.
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        // Padded to three digits below, so 45 ms becomes ".045".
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
     * Same loop as computeProduct, so both return the same wrapped int.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public String getYenSign() {
        return "\u00a5";
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public Boolean isEnabled() {
        Boolean status = false;
        return status;
    }

    public void runAll() {
        idleWait();
        computeProduct();
        isEnabled();
        isBlankSample();
        formatDateTime();
        getCurrencySign();
        formatClockTime();
        productOfRange();
        getYenSign();
    }

    /**
     * 输出页面内容。
     *
     * @param savedInstanceState 如果Activity是重新初始化，此参数包含之前保存的数据；如果是第一次初始化，此参数的值是null。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_a0);

        StatsTracker statsTracker = new StatsTracker();
        statsTracker.runAll();

        runAll();
    }
}
