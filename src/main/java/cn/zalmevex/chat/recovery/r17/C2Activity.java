/*
 * Sets up an Android activity whose onCreate shows its layout, calls spinBriefly on a new
 * TimeUtils15, then runs runAll. runAll calls each helper once in a fixed order and ignores the
 * results. Three methods compute the same wrapped product of 10 through 29, three spin identical
 * empty loops, and two read the clock in different ways.
 */
package cn.zalmevex.chat.recovery.r17;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils15;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {
    /**
     * Builds a UTC time of day from epoch milliseconds; for example, 3,723,045 ms gives
     * 01:02:03.045.
     */
    public String formatElapsedTime() {
        long now = System.currentTimeMillis();
        long seconds = now / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        long ms = now % 1000;
        if (ms < 10) {
            return timeStr + ".00" + ms;
        }
        if (ms < 100) {
            return timeStr + ".0" + ms;
        }
        return timeStr + "." + ms;
    }

    /**
     * Autoboxes false, so it returns Boolean.FALSE and never null.
     */
    public Boolean isAvailable() {
        return false;
    }

    public void runAll() {
        isAvailable();
        pauseLonger();
        formatDateTime();
        productOfRangeAgain();
        pauseShort();
        productOfRangeCopy();
        productOfRange();
        formatElapsedTime();
        pauseBriefly();
    }

    /**
     * Unlike formatElapsedTime, this uses the default time zone and drops seconds. Failures yield
     * an empty string.
     */
    public String formatDateTime() {
        try {
            long currentTimeMillis = System.currentTimeMillis();
            long tamp = currentTimeMillis;
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(tamp);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_r17_activity_c2);

        TimeUtils15 timeUtils15= new TimeUtils15();

        timeUtils15.spinBriefly();


        runAll();
    }

    /**
     * After i = 17 the product is 980,179,200. Multiplying by 18 exceeds Integer.MAX_VALUE, so the
     * int wraps.
     */
    public int productOfRange() {
        // 累积计算一系列整数的乘积
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * 980 empty iterations, i from 20 to 999.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void pauseLonger() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public int productOfRangeAgain() {
        // 累积计算一系列整数的乘积
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void pauseShort() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public int productOfRangeCopy() {
        // 累积计算一系列整数的乘积
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
