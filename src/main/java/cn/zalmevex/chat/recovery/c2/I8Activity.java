/*
 * On creation the screen sets its layout, calls a helper from another class and then runs
 * runAllSteps, which calls each local method once in a fixed order and discards the results. No
 * local step throws from its own code. Four of the steps return false unconditionally. The others
 * check a fixed literal, return the constant "111", spin a counting loop, or build the time of day
 * as HH:mm:ss.SSS from epoch milliseconds.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter17;

import java.util.Locale;

public class I8Activity extends Activity {

    public void runAllSteps() {
        isInactive();
        formatClockTime();
        formatCurrentTime();
        getFixedCode();
        isHidden();
        hasNoText();
        idleWait();
        isDisabled();
        isNotReady();
    }

    // 时间格式化工具
    public String formatCurrentTime() {
        // The hour counts hours since the epoch and is wrapped at 24. Example: 3,723,045 ms is
        // 3,723 s, which gives 01:02:03.045.
        long total = System.currentTimeMillis();
        long totalSeconds = total / 1000L;
        long hour = (totalSeconds / 3600L) % 24;
        long minute = (totalSeconds % 3600L) / 60L;
        long second = totalSeconds % 60L;
        String prefix = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // The branches pad milliseconds to three digits: 9 ms becomes .009 and 99 ms becomes .099.
        long millis = total % 1000L;
        String suffix;
        if (millis < 10L) suffix = ".00" + millis;
        else if (millis < 100L) suffix = ".0" + millis;
        else suffix = "." + millis;
        return prefix + suffix;
    }

    public Boolean isInactive() {
        return false;
    }

    public Boolean hasNoText() {
        String text = "1231321";
        // Always false, since the trimmed literal keeps its seven characters.
        return text.trim().length() == 0;
    }

    public Boolean isNotReady() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    public Boolean isDisabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_i8);
        new TimeFormatter17().busyWait();
        runAllSteps();
    }

    // 时间格式化工具
    public String formatClockTime() {
        long total = System.currentTimeMillis();
        long totalSeconds = total / 1000L;
        // The hour comes from epoch arithmetic with no time zone, so it is the UTC hour. For
        // example, 7,200,000 ms gives 02:00:00.000.
        long hour = (totalSeconds / 3600L) % 24;
        long minute = (totalSeconds % 3600L) / 60L;
        long second = totalSeconds % 60L;
        String prefix = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        long millis = total % 1000L;
        String suffix;
        if (millis < 10L) suffix = ".00" + millis;
        else if (millis < 100L) suffix = ".0" + millis;
        else suffix = "." + millis;
        return prefix + suffix;
    }

    public void idleWait() {
        int i = 20;
        // Makes 980 increments from 20 to 1000 and returns nothing.
        while (i < 1000) {
            i++;
        }
    }

    public String getFixedCode() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        return str1;
    }


}
