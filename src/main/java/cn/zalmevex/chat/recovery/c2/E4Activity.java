/*
 * When created, the screen sets its layout, runs another class's runAllSteps and then its own
 * runAllSteps. That sequence calls each local method once in a fixed order and ignores the
 * results. The local steps format the current time two ways, check a fixed literal, return the
 * constant "111", multiply an int range and spin a loop. The last step, throwWrapped, always
 * throws and is caught. The class has no fields, so the steps share no state.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.FileStepRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {

    /**
     * Every step before the last returns normally. throwWrapped runs last and always throws; its
     * exception is caught here so it does not leave onCreate.
     */
    public void runAllSteps() {
        formatTimestamp();
        formatTimestampSafe();
        hasNoText();
        getFixedCode();
        computeProductRange();
        getFixedTag();
        formatCurrentTime();
        idleWait();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // The wrapped exception is not allowed to leave onCreate.
        }
    }

    public void idleWait() {
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    // 时间格式化工具
    public String formatCurrentTime() {
        // The hour is whole hours since the epoch reduced mod 24. Example: 90,061,500 ms is 90,061
        // s, which gives 01:01:01.500.
        long total = System.currentTimeMillis();
        long totalSeconds = total / 1000L;
        long hour = (totalSeconds / 3600L) % 24;
        long minute = (totalSeconds % 3600L) / 60L;
        long second = totalSeconds % 60L;
        String prefix = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // The three branches pad milliseconds to three digits: 3 ms gives .003, 42 ms gives .042,
        // and 500 ms stays .500.
        long millis = total % 1000L;
        String suffix;
        if (millis < 10L) suffix = ".00" + millis;
        else if (millis < 100L) suffix = ".0" + millis;
        else suffix = "." + millis;
        return prefix + suffix;
    }

    public String formatTimestampSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            // Uses the same pattern as formatTimestamp with the default locale and time zone, so
            // the output follows device settings.
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    public Boolean hasNoText() {
        String text = "1231321";
        // Always false, since "1231321" keeps its seven characters after trim.
        return text.trim().length() == 0;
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

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_e4);
        new FileStepRunner().runAllSteps();
        runAllSteps();
    }


    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wraps the checked exception so it can leave without a throws clause. The caller
            // receives a RuntimeException whose cause has the message Failed.
            throw new RuntimeException(e);
        }
    }

    public String getFixedTag() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        return str1;
    }

    public int computeProductRange() {
        int result = 1;
        int N = 10;
        // Multiplies 10 through 29 into an int, which wraps on overflow, so the result is not the
        // true product.
        while (N < 30) {
            result *= N;
            N++;
        }
        return result;
    }
}
