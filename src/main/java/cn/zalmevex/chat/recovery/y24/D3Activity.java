/*
 * Sets the d3 layout, runs a new DateTimeHelper's checks, then runs its own runAllChecks. That
 * sequence produces several clock strings, one int product and constant booleans. Four methods
 * share one body that formats the local date with hours and minutes, and a fifth builds a UTC
 * time-of-day string with milliseconds. throwFailure always throws and is called inside a try, so
 * computeFactorial and the calls after it still run. There are no fields, so each call depends
 * only on the clock at that instant.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DateTimeHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_d3);
        // The helper is not guarded, so an exception from it would leave onCreate before the local
        // sequence.
        DateTimeHelper dateTimeHelper = new DateTimeHelper();
        dateTimeHelper.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks(){
        // Each clock-reading method samples System.currentTimeMillis for itself, so the strings
        // from one pass can differ by the time elapsed between calls.
        formatElapsedTime();
        formatDateStamp();
        isFalseCheck();
        formatDateTime();
        formatDateSafe();
        // throwFailure always throws; its exception is caught here, so computeFactorial,
        // formatDateNow and isFalseFlag still run and nothing leaves onCreate.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeFactorial();
        formatDateNow();
        isFalseFlag();
    }

    /**
     * Multiplies every i from 10 through 29 into an int. Java int multiplication wraps past
     * Integer.MAX_VALUE, so the returned value is that product reduced modulo 2^32 as a signed
     * int, and it is the same on every call.
     */
    public int computeFactorial() {
        int newResult = 1;
        for (int i = 10; i < 30; i++) {
            newResult *= i;
        }
        return newResult;
    }

    public Boolean isFalseFlag() {
        return false;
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
     * formatDateNow, formatDateStamp, formatDateTime and formatDateSafe have identical bodies.
     * Each call builds its own SimpleDateFormat, so no formatter instance is shared between calls,
     * and any exception turns into an empty string.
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

    public String formatDateTime() {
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

    public String formatDateSafe() {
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
     * Throws a checked Exception and wraps it immediately in a RuntimeException, keeping the
     * original as the cause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isFalseCheck() {
        return false;
    }


    /**
     * Example: 1700000000123 ms gives 1700000000 s. 472222 full hours cover 1699999200 s, and the
     * 800 s left are 13 minutes and 20 seconds, so the result is "22:13:20.123".
     */
    public String formatElapsedTime() {
        // 获取当前时间戳（毫秒）
        long currentMillis = System.currentTimeMillis();
        // Whole seconds since the epoch. Hours are printed modulo 24, and %02d pads them to two
        // digits.
        long timestamp = currentMillis / 1000;

        // 计算接下来的时间
        long hours = timestamp / 3600;
        long min = (timestamp - hours * 3600) / 60;
        long sec = timestamp - hours * 3600 - min * 60;

        // 格式化输出
        String formattedTimestamp = String.format(Locale.CHINA, "%02d:%02d:%02d", hours % 24, min, sec);
        long milliseconds = currentMillis % 1000;
        // Pads the milliseconds to three digits, so 9 becomes ".009" and 99 becomes ".099".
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
