/*
 * Inflates its layout, runs UploadTask.runAllChecks, then calls its own nine helpers in order and
 * ignores the results. Three return constants and two build an HH:mm:ss.SSS time of day from the
 * epoch. Four format the current date as yyyy-MM-dd HH:mm and return an empty string on any
 * exception. No helper keeps state.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.UploadTask;

import java.util.Locale;

public class C2Activity extends Activity {

    /**
     * Boxes the current epoch milliseconds into a Long, which DateFormat.format(Object) accepts,
     * and formats it in the default time zone. Any exception returns an empty string.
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

    public String formatTimestamp() {
        try {
            long time = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(time);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Uses the same yyyy-MM-dd HH:mm pattern as formatCurrentDate, not an ISO-8601 form.
     */
    public String formatIsoDate() {
        try {
            long time = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(time);
        } catch (Exception ignored) {
            return "";
        }
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * Hours count from the epoch and are wrapped at 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        long seconds = currentTime / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        // Locale.CHINA formats the %02d fields as two zero-padded ASCII digits, so 5 minutes
        // becomes "05".
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainingSeconds);
        long ms = currentTime % 1000;
        // Pads the milliseconds to three digits: 7 gives ".007", 45 gives ".045" and 123 gives
        // ".123".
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

    public void runAllChecks() {
        isEnabled();
        isDisabled();
        formatElapsedTime();
        isBlank();
        formatClockTime();
        formatNowDate();
        formatCurrentDate();
        formatTimestamp();
        formatIsoDate();
    }

    public Boolean isBlank() {
        // Trims a fixed non-blank literal, so it is always false.
        return "1231321".trim().length() == 0;
    }

    /**
     * Performs the same computation as formatElapsedTime. Since the epoch starts at UTC midnight,
     * the fields are the UTC time of day. Example: 45296789 ms gives "12:34:56.789".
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // UploadTask.runAllChecks completes before this activity's own checks start; both run
        // inside onCreate.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_c2);
        // 初始化
        new UploadTask().runAllChecks();
        //执行
        runAllChecks();
    }

    public String formatNowDate() {
        try {
            long time = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(time);
        } catch (Exception ignored) {
            return "";
        }
    }

}
