/*
 * Sets its layout, has a helper object run its sequence, then calls every local helper once
 * through runAll and discards each result. The helpers format the current clock reading, return a
 * constant or spin an empty loop. No field is shared, so call order only decides which instant
 * each string captures.
 */
package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TaskRunner;

import java.text.SimpleDateFormat;

public class I8Activity extends Activity {


    /**
     * Spins 980 empty iterations, i from 20 to 999, and changes no state.
     */
    public void waitBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String formatClockTime() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        // No time zone is applied, so this is the UTC hour: nowMs 3,723,045 gives 3723 seconds,
        // hour 1, minute 2, second 3.
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = nowMs % 1000;
        // Pads milliseconds to three digits: 7 gives ".007" and 45 gives ".045", so that example
        // reads "01:02:03.045".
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
     * Same output form as formatClockTime, but it reads the clock again, so the two strings can
     * differ.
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

    public String getYenSign() {
        return "\u00a5";
    }

    public Boolean isEnabled() {
        Boolean status = false;
        return status;
    }

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getStatusText() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        String STATUS_SUCCESS = "111";
        return STATUS_SUCCESS;
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "\u00a5";
    }

    public void runAll() {
        formatClockTime();
        getYenSign();
        idleWait();
        formatElapsedClock();
        isEnabled();
        getStatusText();
        formatDateTime();
        waitBriefly();
        getCurrencySymbol();
    }

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            // Minute precision in the device's default time zone, unlike the UTC strings built by
            // hand above.
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return myFmt2.format(timestamp);
        } catch (Exception e) {
            // Any formatting exception yields an empty string rather than reaching runAll.
            return "";
        }
    }

    /**
     * 输出页面内容。
     *
     * @param savedInstanceState 如果Activity是重新初始化，此参数包含之前保存的数据；如果是第一次初始化，此参数的值是null。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_i8);

        TaskRunner taskRunner = new TaskRunner();
        taskRunner.runAll();

        runAll();
    }
}
