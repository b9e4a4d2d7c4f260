/*
 * When the screen is created it inflates its layout, runs a new ProbeRunnerG's runChecks and then
 * its own runChecks, which calls every other local method except onCreate once and keeps none of
 * the results. Nothing called here throws, so runChecks has no try blocks. The three minute
 * formatters share one pattern and the default time zone, so they agree unless a minute boundary
 * falls between calls.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ProbeRunnerG;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class F5Activity extends Activity {

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinute() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    // 格式化小时分钟秒级时间戳（带毫秒）
    public String formatClockWithMillis() {
        // The clock is read once, so hours, minutes, seconds and millis all describe the same
        // instant.
        long timestamp = System.currentTimeMillis();

        // Hours are reduced modulo 24, so they have two digits. For example, 3723045 ms gives
        // totalSeconds 3723, printed as 01:02:03.045.
        long totalSeconds = timestamp / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStr = String.format(Locale.CHINA,
                "%02d:%02d:%02d", hours, minutes, seconds);
        // 毫秒补足三位
        long millis = timestamp % 1000;
        // Three-digit padding: 7 becomes .007, 45 becomes .045 and 450 stays .450.
        if (millis < 10) {
            timeStr += ".00" + millis;
        } else if (millis < 100) {
            timeStr += ".0" + millis;
        } else {
            timeStr += "." + millis;
        }
        return timeStr;
    }

    // 获取货币符号
    public String getCurrencySymbol() {
        // A fixed literal, independent of locale.
        return "¥";
    }

    // 空循环
    public void idleLoop() {
        // 980 empty iterations.
        for (int i = 20; i < 1000; i++) {
        }
    }

    // 计算数字区间乘积
    public int productOfRange() {
        int product = 1;
        int start = 10, end = 30;
        for (int i = start; i < end; i++) {
            // Product of 10 through 29 in int arithmetic; it overflows and wraps, returning the
            // low 32 bits.
            product *= i;
        }
        return product;
    }

    // 判断字符串是否为空
    public Boolean isBlankText() {
        String text = "1231321";
        // The literal trims to seven characters, so the method returns false every time.
        return text.trim().length() == 0;
    }

    // 依次调用本类各方法
    public void runChecks() {
        isBlankText();
        idleLoop();
        getCurrencySymbol();
        isEmptyText();
        formatNowMinuteAlt();
        formatClockWithMillis();
        formatNowMinute();
        formatNowMinuteCopy();
        productOfRange();
    }

    // 判断字符串是否为空
    public Boolean isEmptyText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_f5);
        ProbeRunnerG probeRunnerG = new ProbeRunnerG();
        // ProbeRunnerG's checks run to completion first, on the main thread.
        probeRunnerG.runChecks();
        runChecks();
    }

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinuteAlt() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinuteCopy() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
}
