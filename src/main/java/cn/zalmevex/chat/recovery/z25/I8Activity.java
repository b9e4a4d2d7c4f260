/*
 * An activity that sets its layout, runs ProbeRunner.runChecks, and then calls its own helpers in
 * a fixed order through runAllChecks. The helpers format the current time, run an empty loop,
 * throw and catch an exception, and return constant values.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ProbeRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class I8Activity extends Activity {
    /**
     * The string is a fixed non-blank literal, so this returns false on every call.
     */
    public Boolean isBlankText() {
        String str = "1231321";
        return str.trim().length() == 0;
    }

    /**
     * The RuntimeException from throwTestError is caught here so that the calls after it still
     * run.
     */
    public void runAllChecks() {
        isBlankText();
        formatTimestampMillis();
        spinDelay();
        formatTimeNow();
        formatNowDate();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        isDebugMode();
        getFixedTag();
        isTestMode();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_i8);
        // ProbeRunner runs before this class's own checks.
        ProbeRunner probeRunner = new ProbeRunner();
        probeRunner.runChecks();
        runAllChecks();
    }

    /**
     * Splits epoch time in UTC with no time zone. Hours are wrapped at 24. For example, now =
     * 3,723,045 gives 3723 s, which becomes "01:02:03.045".
     */
    public String formatTimestampMillis() {
        long now = System.currentTimeMillis();

        // 手动计算时分秒
        long totalSeconds = now / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化时间部分
        String timePart = String.format(Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, seconds);

        // 手动补零毫秒
        long millis = now % 1000;
        // Milliseconds are padded to three digits, so 7 becomes ".007", and any value from 100
        // upward is appended unchanged.
        if (millis < 10) {
            return timePart + ".00" + millis;
        } else if (millis < 100) {
            return timePart + ".0" + millis;
        } else {
            return timePart + "." + millis;
        }
    }

    /**
     * The body is empty and runs 980 times, for i from 20 to 999.
     */
    public void spinDelay() {
        // 等待无内容的for循环
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Same arithmetic as formatTimestampMillis, so the result is also UTC time of day with hours
     * wrapped at 24, not local time.
     */
    public String formatTimeNow() {
        long now = System.currentTimeMillis();

        // 手动计算时分秒
        long totalSeconds = now / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;

        // 格式化时间部分
        String timePart = String.format(Locale.CHINA, "%02d:%02d:%02d",
                hours, minutes, seconds);

        // 手动补零毫秒
        long millis = now % 1000;
        if (millis < 10) {
            return timePart + ".00" + millis;
        } else if (millis < 100) {
            return timePart + ".0" + millis;
        } else {
            return timePart + "." + millis;
        }
    }

    public String formatNowDate() {
        try {
            long now = System.currentTimeMillis();

            // Unlike the manual formatting above, this pattern uses the default time zone; any
            // exception gives "".
            return  new SimpleDateFormat("yyyy-MM-dd HH:mm").format(now);
        } catch (Exception e) {
            return "";
        }
    }
    /**
     * The checked Exception with the message "Failed" is wrapped in a RuntimeException, so every
     * call throws.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isDebugMode() {
        return false;
    }

    /**
     * Returns "111" on every call, whatever the current time.
     */
    public String getFixedTag() {

        long now = System.currentTimeMillis();

        long hours = now / 3600;
        long remainder = now % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;

        return "111";
    }

    public Boolean isTestMode() {
        return false;
    }
}
