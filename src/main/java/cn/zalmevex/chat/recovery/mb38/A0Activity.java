/*
 * Sets up an activity that, when created, sets its layout, runs a DiagnosticTask2's runAllChecks,
 * and then runs its own runAllChecks, which calls every helper here once and drops each result.
 * Three helpers format the clock as a local date plus hour and minute. formatFullTime builds a UTC
 * time of day with milliseconds by hand. Three helpers multiply the ints 10 to 29, refreshState
 * counts a local variable upward, and raiseFailure always throws. No fields are shared, so call
 * order only decides which clock reading each formatter sees.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DiagnosticTask2;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class A0Activity extends Activity {

    public int calcWeird() {
        // The product of 10 through 29 overflows int and wraps, so the result is the low 32 bits
        // of the true product. The first steps give 10, then 110, then 1320.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public String formatTimestamp() {

        // Formatting uses the default time zone and locale, so the result is local time to the
        // minute, while formatFullTime uses UTC. Any exception makes the method return "".
        try {
            // 当前系统时间戳（毫秒）
            long timestamp = System.currentTimeMillis();

            // 构造 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 将时间戳转换为指定格式的时间字符串
            String dateStr = sdf.format(timestamp);
            return dateStr;
        } catch (Exception e) {
        }

        return "";
    }

    public String formatCurrentDate() {

        try {
            // 当前系统时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 构造 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 将时间戳转换为指定格式的时间字符串
            String dateStr = sdf.format(timestamp);
            return dateStr;
        } catch (Exception e) {
        }

        return "";
    }

    public String formatDateTime() {

        try {
            // 当前系统时间戳（毫秒）
            long timestamp = System.currentTimeMillis();
            // 构造 SimpleDateFormat 对象
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // 将时间戳转换为指定格式的时间字符串
            String dateStr = sdf.format(timestamp);
            return dateStr;
        } catch (Exception e) {
        }

        return "";
    }

    public void raiseFailure() {
        try {
            // Wraps the checked Exception in an unchecked RuntimeException, so every call ends by
            // throwing with the cause message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAllChecks() {
        formatTimestamp();
        formatFullTime();
        // raiseFailure always throws; formatTimestamp and formatFullTime complete before it, and
        // its exception is caught here, so execution goes on in this method.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        formatCurrentDate();
        formatDateTime();
        calcWeird();
        productOfRange();
        productOfSequence();
        refreshState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as Activity requires. DiagnosticTask2 runs before this
        // class's own checks, and both run synchronously on the main thread during creation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_a0);

        DiagnosticTask2 task = new DiagnosticTask2();
        task.runAllChecks();

        runAllChecks();
    }

    public String formatFullTime() {
        long timestamp = System.currentTimeMillis();
        // These fields are plain arithmetic on epoch milliseconds, so they are UTC. hours is the
        // hour of the day, 0-23, and %02d pads to two digits. Example: 3723004 ms gives
        // "01:02:03.004".
        long hours = (timestamp / 1000 / 3600) % 24;
        long minutes = (timestamp / 1000 % 3600) / 60;
        long seconds = timestamp / 1000 % 60;
        // timestamp % 1000 lies between 0 and 999, so the cast to int keeps the exact millisecond
        // part.
        int milliseconds = (int)(timestamp % 1000);
        // 使用 Locale.CHINA 确保格式化使用阿拉伯数字 0-9
        String hh = String.format(Locale.CHINA, "%02d", hours);
        String mm = String.format(Locale.CHINA, "%02d", minutes);
        String ss = String.format(Locale.CHINA, "%02d", seconds);

        // 格式化毫秒，三位数字
        String SSS;
        // Pads milliseconds to three digits: 7 gives ".007", 45 gives ".045", and 123 gives
        // ".123".
        if (milliseconds < 10) {
            SSS = ".00" + milliseconds;
        } else if (milliseconds < 100) {
            SSS = ".0" + milliseconds;
        } else {
            SSS = "." + milliseconds;
        }
        // Each field is below its limit, so the result is always 12 characters in the form
        // hh:mm:ss.SSS.
        return hh + ":" + mm + ":" + ss + SSS;
    }

    public int productOfRange() {
        // Same loop as calcWeird, so it returns the same wrapped int product on every call.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public int productOfSequence() {
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    // 暖机函数
    public void refreshState() {
        // Counts from 20 up to 1000, which is 980 increments, and keeps no result; the only effect
        // is the time the loop takes.
        int stride = 20;
        while (stride < 1000) {
            stride++;
        }
    }

}
