/*
 * On creation this screen sets its layout, calls a helper from another class and then runs
 * runAllSteps. Three of the steps throw unconditionally, each wrapping a checked exception in a
 * RuntimeException. runAllSteps catches each one separately, so a throwing step never skips the
 * steps after it. The remaining steps return false, a minute-precision timestamp from
 * SimpleDateFormat, or the time of day as HH:mm:ss.SSS. That time of day is worked out from epoch
 * milliseconds, so it ignores the device time zone.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter15;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class C2Activity extends Activity {

    /**
     * rethrowError is first and always throws; its exception is caught here, so the remaining steps
     * are still reached.
     */
    public void runAllSteps() {
        try {
            rethrowError();
        } catch (RuntimeException e) {
            // Expected: rethrowError always throws.
        }
        formatTimestamp();
        isNotReady();
        formatTimestampSafe();
        formatCurrentTime();
        formatClockTime();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        try {
            failFast();
        } catch (RuntimeException e) {
            // Expected: failFast always throws.
        }
        isDisabled();
    }

    // 时间格式化工具
    public String formatClockTime() {
        // Hours are counted since the epoch and wrapped at 24, so the field has two digits.
        // Example: 3,723,045 ms formats as 01:02:03.045.
        long total = System.currentTimeMillis();
        long totalSeconds = total / 1000L;
        long hour = (totalSeconds / 3600L) % 24;
        long minute = (totalSeconds % 3600L) / 60L;
        long second = totalSeconds % 60L;
        String prefix = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
        // The branches below pad milliseconds to three digits: 5 ms gives .005 and 58 ms gives
        // .058.
        long millis = total % 1000L;
        String suffix;
        if (millis < 10L) suffix = ".00" + millis;
        else if (millis < 100L) suffix = ".0" + millis;
        else suffix = "." + millis;
        return prefix + suffix;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isNotReady() {
        return false;
    }

    public String formatTimestampSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            // Works the same way as formatTimestamp: default locale and time zone, minute
            // precision, and an empty string if formatting throws.
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void rethrowError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping lets the checked exception leave a method that has no throws clause. Its
            // cause carries the message Failed.
            throw new RuntimeException(e);
        }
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

    // 时间格式化工具
    public String formatCurrentTime() {
        // Uses the same arithmetic as formatClockTime. For example, 90,061,500 ms is 90,061 s, so
        // hour 25 wraps to 01, minute is 1 and second is 1, giving 01:01:01.500.
        long total = System.currentTimeMillis();
        long totalSeconds = total / 1000L;
        // No time zone is applied, so this is the UTC hour, not local time.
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

    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_c2);
        // The helper runs before the local steps, and any exception it throws is not caught here.
        new TimeFormatter15().spinUpTo10();
        runAllSteps();
    }


}
