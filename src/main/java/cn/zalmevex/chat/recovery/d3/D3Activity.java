/*
 * Sets its layout, runs a helper object's sequence, then runAll calls nine local helpers once each
 * and discards their results. Two helpers format the current UTC time of day, each reading the
 * clock on its own. The others return a constant code, flag or blank test, multiply a fixed int
 * range, or spin an empty loop. No fields are kept, and nothing in runAll throws.
 */
package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils23;

public class D3Activity extends Activity {


    /**
     * Returns "111" whatever the clock reads; getStatusCode has the same body.
     */
    public String getBuildTag() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        String STATUS_SUCCESS = "111";
        return STATUS_SUCCESS;
    }

    /**
     * The two clock strings come from separate readings several calls apart, so they need not
     * match.
     */
    public void runAll() {
        isEnabled();
        formatElapsedClock();
        idleWait();
        computeProduct();
        pauseBriefly();
        getBuildTag();
        getStatusCode();
        isBlankSample();
        formatClockTime();
    }

    public String getStatusCode() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        String STATUS_SUCCESS = "111";
        return STATUS_SUCCESS;
    }

    public Boolean isBlankSample() {
        String sample = "1231321";
        // "1231321" keeps its seven characters after trim, so the result is false.
        return sample.trim().length() == 0;
    }

    public String formatClockTime() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        // Hours are wrapped at 24, so the field is the UTC hour of the day with two digits.
        long hours = (totalSeconds / 3600) % 24;
        // Minutes come from the remainder within the hour: 3723 seconds leaves 123, which is 2
        // minutes and 3 seconds.
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = nowMs % 1000;
        // Milliseconds are padded to three digits: 9 gives ".009", 99 gives ".099" and 999 gives
        // ".999".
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_d3);

        TimeUtils23 timeUtils23 = new TimeUtils23();
        timeUtils23.runAll();

        runAll();
    }

    /**
     * Despite the name, no interval is measured: this formats the UTC time of day exactly like
     * formatClockTime, sampling the clock separately.
     */
    public String formatElapsedClock() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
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

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int computeProduct() {
        int product = 1;
        // Product of 10 through 29 in int; it overflows partway, so the returned value is wrapped
        // modulo 2^32.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Runs 980 empty iterations, the same as idleWait; neither returns or changes anything.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Always false, returned boxed.
     */
    public Boolean isEnabled() {
        Boolean status = false;
        return status;
    }
}
