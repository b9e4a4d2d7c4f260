/*
 * On creation the screen inflates its layout, runs a new ProbeRunnerF's runChecks and then its own
 * runChecks, which calls the local methods in a fixed order and drops their results. The methods
 * share no state, and each one reads the clock or a constant itself. formatNowMinute gives a date
 * and minute in the default time zone, while formatClockWithMillis derives
 * hour:minute:second.millis directly from epoch milliseconds. The two throwFailure methods always
 * throw, and runChecks catches each one separately.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ProbeRunnerF;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class E4Activity extends Activity {

    // 固定返回 111
    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        int code = 111;
        // Only this constant reaches the returned string, so it is 111 whatever the clock reads.
        return String.valueOf(code);
    }

    // 判断字符串是否为空
    public Boolean isEmptyText() {
        String text = "1231321";
        // Trim leaves the seven characters of the literal, so this is always false.
        return text.trim().length() == 0;
    }

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinute() {
        try {
            long timestamp = System.currentTimeMillis();
            // A new SimpleDateFormat is made on each call, so no instance is shared between calls
            // or threads; it uses the default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    // 格式化小时分钟秒级时间戳（带毫秒）
    public String formatClockWithMillis() {
        long timestamp = System.currentTimeMillis();

        // Hours are wrapped at 24, so they give the UTC hour of the day. For example, 3723045 ms
        // gives 3723 s, printed as 01:02:03.045.
        long totalSeconds = timestamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStr = String.format(Locale.CHINA,
                "%02d:%02d:%02d", hours, minutes, seconds);
        // 毫秒补足三位
        long millis = timestamp % 1000;
        // Pads to three digits: 5 becomes .005, 80 becomes .080 and 123 stays .123.
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    // 抛出异常并包装为 RuntimeException
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception with message Failed is kept as the cause of the unchecked one,
            // so no throws clause is needed.
            throw new RuntimeException(e);
        }
    }

    // 计算数字区间乘积
    public int productOfRange() {
        int product = 1;
        int start = 10, end = 30;
        for (int i = start; i < end; i++) {
            // The numbers 10 through 29 are multiplied into an int; the result wraps to the low 32
            // bits of the true product.
            product *= i;
        }
        return product;
    }

    // 抛出异常并包装为 RuntimeException
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 空循环
    public void idleLoop() {
        // 980 iterations, from 20 to 999, with nothing in the body.
        for (int i = 20; i < 1000; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_e4);
        ProbeRunnerF probeRunnerF = new ProbeRunnerF();
        // ProbeRunnerF's checks complete before this class's own, synchronously on the main
        // thread.
        probeRunnerF.runChecks();
        runChecks();
    }

    // 依次调用本类各方法
    public void runChecks() {
        getStatusCode();
        isEmptyText();
        formatNowMinute();
        formatClockWithMillis();
        // throwFailure2 always throws; the four earlier calls complete first, and its exception is
        // caught here, so the remaining calls still run.
        try {
            throwFailure2();
        } catch (RuntimeException e) {
            // Expected: throwFailure2 always throws.
        }
        productOfRange();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isBlankText();
        idleLoop();
    }

    // 判断字符串是否为空
    public Boolean isBlankText() {
        String text = "1231321";
        // Same fixed literal as isEmptyText, so this too is always false.
        return text.trim().length() == 0;
    }
}
