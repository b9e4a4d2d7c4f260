/*
 * Inflates its layout, calls TimeFormatter8.busyWaitShort, then runs runAllChecks, which calls the
 * local helpers in order and ignores their results. Two helpers build an HH:mm:ss.SSS UTC time of
 * day, and two format the date as yyyy-MM-dd HH:mm in the default time zone. Two multiply 10
 * through 29 and the rest return constants. raiseFailure always throws and is caught around its
 * call.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter8;

import java.util.Locale;

public class G6Activity extends Activity {

    /**
     * Any exception while formatting yields an empty string; callers here ignore the value anyway.
     */
    public String formatCurrentDate() {
        try {
            long time = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(time);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Example: 45296789 ms is 45296 s, giving hours 12, minutes 34, seconds 56 and milliseconds
     * 789, so "12:34:56.789".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        long seconds = currentTime / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainingSeconds);
        long ms = currentTime % 1000;
        // The branches pad the milliseconds to three digits, so 7 ms appends ".007" and 89 ms
        // appends ".089".
        if (ms < 10) {
            formatted += ".00" + ms;
        } else if (ms < 100) {
            formatted += ".0" + ms;
        } else {
            formatted += "." + ms;
        }
        return formatted;
    }

    /**
     * raiseFailure is the fourth call and always throws; its exception is caught here, so
     * formatTimestamp and every later call are still reached.
     */
    public void runAllChecks() {
        formatElapsedTime();
        isDisabled();
        formatClockTime();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        formatTimestamp();
        productOfRangeCopy();
        productOfRange();
        formatCurrentDate();
        getCurrencySymbol();
    }

    /**
     * Same computation as formatElapsedTime. Hours count from the epoch, wrapped at 24. Example:
     * 3600000 ms gives "01:00:00.000".
     */
    public String formatClockTime() {
        long currentTime = System.currentTimeMillis();
        long seconds = currentTime / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainingSeconds);
        long ms = currentTime % 1000;
        if (ms < 10) {
            formatted += ".00" + ms;
        } else if (ms < 100) {
            formatted += ".0" + ms;
        } else {
            formatted += "." + ms;
        }
        return formatted;
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Rethrows the checked exception wrapped in a RuntimeException, so no throws clause is needed;
     * the try in runAllChecks catches it.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the same pattern and empty-string fallback as formatCurrentDate, with a new
     * SimpleDateFormat created on each call.
     */
    public String formatTimestamp() {
        try {
            long time = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(time);
        } catch (Exception ignored) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // busyWaitShort runs to completion before runAllChecks starts; both run inside onCreate.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_g6);
        // 初始化
        new TimeFormatter8().busyWaitShort();
        //执行
        runAllChecks();
    }

    /**
     * Computes the product of 10 through 29 in int arithmetic. From ×18 onward it exceeds the int
     * range, so the result is the wrapped low 32 bits.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public int productOfRangeCopy() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

}
