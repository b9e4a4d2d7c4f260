/*
 * Sets the f5 layout, runs a new SixthPageHelper's checks, then runs its own runAllChecks sequence
 * of clock formatters and constant getters. Three methods render the UTC time of day as
 * HH:mm:ss.SSS, two through one inline expression and one through named locals. Two more methods
 * render the local date with hours and minutes through SimpleDateFormat. throwFailure always
 * throws and is wrapped in a try, so the five calls after it still run. Each method reads the
 * clock for itself, and no fields are shared.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SixthPageHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_f5);
        // The helper is not guarded, so an exception from it would end onCreate before any local
        // call.
        SixthPageHelper sixthPageHelper = new SixthPageHelper();
        sixthPageHelper.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks(){
        // Each formatter samples the clock separately, so the strings produced in one pass need
        // not agree to the millisecond.
        formatElapsedStamp();
        getCurrencySign();
        formatDateNow();
        // throwFailure always throws; its exception is caught here, so formatElapsedClock,
        // formatDateStamp, formatElapsedTime, isFalseFlag and getFixedCode still run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatElapsedClock();
        formatDateStamp();
        formatElapsedTime();
        isFalseFlag();
        getFixedCode();
    }
    public Boolean isFalseFlag() {
        return false;
    }


    /**
     * Returns the same fixed yuan sign on every call.
     */
    public String getCurrencySign() {
        return "¥";
    }


    /**
     * Returns "111" whatever the clock reads.
     */
    public String getFixedCode() {
        // 获取当前时间戳（毫秒）
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long min = (timestamp - hours * 3600) / 60;
        long sec = timestamp - hours * 3600 - min * 60;
        return "111";
    }

    public String formatElapsedClock() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        long timestamp = currentMillis / 1000;
        // Hours are timestamp/3600 modulo 24, minutes are the remainder /60, and seconds are what
        // is left. Example: 3723 seconds gives "01:02:03".
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", timestamp / 3600 % 24, (timestamp - timestamp / 3600 * 3600) / 60, timestamp - timestamp / 3600 * 3600 - (timestamp - timestamp / 3600 * 3600) / 60 * 60);
        long milliseconds = currentMillis % 1000;
        if (milliseconds < 10) {
            formattedTimestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formattedTimestamp += ".0" + milliseconds;
        } else {
            formattedTimestamp += "." + milliseconds;
        }
        return formattedTimestamp;
    }

    /**
     * This method is identical to formatElapsedClock. For 1700000000123 ms it yields
     * "22:13:20.123", because 472222 hours modulo 24 is 22.
     */
    public String formatElapsedStamp() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        long timestamp = currentMillis / 1000;
        // Minutes are the seconds left within the hour divided by 60, and seconds are what remains
        // after that. For example, 800 s into the hour gives 13 minutes and 20 seconds.
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", timestamp / 3600 % 24, (timestamp - timestamp / 3600 * 3600) / 60, timestamp - timestamp / 3600 * 3600 - (timestamp - timestamp / 3600 * 3600) / 60 * 60);
        // The remainder lies in 0 to 999 for a non-negative clock, and the branches pad it to
        // three digits: 5 gives ".005" and 60 gives ".060".
        long milliseconds = currentMillis % 1000;
        if (milliseconds < 10) {
            formattedTimestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formattedTimestamp += ".0" + milliseconds;
        } else {
            formattedTimestamp += "." + milliseconds;
        }
        return formattedTimestamp;
    }

    /**
     * formatDateStamp and formatDateNow have identical bodies. Each call builds its own formatter,
     * uses the default time zone and locale, and returns an empty string if formatting throws.
     */
    public String formatDateStamp() {
        try {
            // 获取当前时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 创建 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 格式化时间戳并返回
            return sdf.format(timestamp);
        } catch (Exception  e) {
            return "";
        }

    }

    public String formatDateNow() {
        try {
            // 获取当前时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 创建 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 格式化时间戳并返回
            return sdf.format(timestamp);
        } catch (Exception  e) {
            return "";
        }

    }

    /**
     * Throws a checked Exception and rewraps it as a RuntimeException that keeps the original as
     * its cause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


    public String formatElapsedTime() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        // Seconds since the epoch. Hours are printed modulo 24: 1700000000 seconds gives 472222
        // hours, shown as hour 22.
        long timestamp = currentMillis / 1000;

        // 计算接下来的时间
        long hours = timestamp / 3600;
        // 472222 full hours account for 1699999200 s, and the 800 s left become 13 minutes and 20
        // seconds, so the string is "22:13:20" before the millisecond suffix.
        long min = (timestamp - hours * 3600) / 60;
        long sec = timestamp - hours * 3600 - min * 60;

        // 格式化输出
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", hours % 24, min, sec);
        // Pads the milliseconds to three digits: 8 gives ".008", 80 gives ".080", and 800 gives
        // ".800".
        long milliseconds = currentMillis % 1000;
        if (milliseconds < 10) {
            formattedTimestamp += ".00" + milliseconds;
        } else if (milliseconds < 100) {
            formattedTimestamp += ".0" + milliseconds;
        } else {
            formattedTimestamp += "." + milliseconds;
        }
        return formattedTimestamp;
    }

}
