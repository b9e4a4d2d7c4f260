/*
 * An Android activity whose onCreate sets its layout, calls a TimeUtils29's spinTenTimes and then
 * runAllChecks. runAllChecks calls each other method once, in a fixed order: two clock-time
 * formatters, two date formatters, a false flag, a "111" stub, a constant symbol, an int product
 * loop, and one always-throwing method. It catches that method's exception, so the later calls
 * still run. No fields are shared, and all results are discarded.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils29;

import java.util.Locale;

/**
 * 活动：F5
 */
public class F5Activity extends Activity {

    /**
     * 格式化：时钟时间（alt2）
     * @return 返回格式化后的时间字符串
     */
    public String formatClockTimeMillis() {
        long ms = System.currentTimeMillis();
        // h is the hour of day, so the first field has two digits.
        long sec = ms / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        // Locale.CHINA fixes the formatting locale, and %02d pads hours, minutes and seconds to
        // two digits.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msPart = ms % 1000;
        // Example: ms = 86399999 gives sec 86399, h 23, m 3599/60 = 59, s 59 and msPart 999, so
        // the result is "23:59:59.999". One millisecond later, h wraps to 00.
        return msPart < 10 ? base + ".00" + msPart : msPart < 100 ? base + ".0" + msPart : base + "." + msPart;
    }

    /**
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        // returnFalseFlag and formatNowDateAlt run, then throwFailureOne throws; its exception is
        // caught here, so formatClockTimeMillis and every later call are still reached.
        returnFalseFlag();
        formatNowDateAlt();
        try {
            throwFailureOne();
        } catch (RuntimeException e) {
            // Expected: throwFailureOne always throws.
        }
        formatClockTimeMillis();
        formatClockTimeAlt();
        productOfRangeTen();
        returnStubTextOne();
        currencySymbol();
        formatNowDate();
    }

    /**
     * 桩检查：方法一（异常转运行时）
     */
    public void throwFailureOne() {
        try {
            // Wrapping the checked Exception makes every call end in a RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextOne() {
        // The derived values stay local, so the result is "111" whatever the clock reads.
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * 格式化：时钟时间（变体）
     * @return 返回格式化后的时间字符串
     */
    public String formatClockTimeAlt() {
        // This uses the same arithmetic as formatClockTimeMillis, so two calls in the same
        // millisecond return equal strings.
        long ms = System.currentTimeMillis();
        long sec = ms / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msPart = ms % 1000;
        return msPart < 10 ? base + ".00" + msPart : msPart < 100 ? base + ".0" + msPart : base + "." + msPart;
    }

    /**
     * 循环：累计10到29
     * @return 返回累计结果
     */
    public int productOfRangeTen() {
        int result = 1;
        for (int current = 10; current < 30; current++) {
            // The int product of 10 through 29 passes Integer.MAX_VALUE at the factor 18 and wraps
            // from there, as Java int multiplication does.
            result = result * current;
        }
        return result;
    }

    /**
     * 格式化：将当前毫秒数按日期格式化（变体）
     * @return 返回日期字符串，出错时返回空串
     */
    public String formatNowDateAlt() {
        try {
            long ms = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The pattern has no locale or zone argument, so the device defaults apply. Any
            // exception yields the empty string.
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 工具：将当前毫秒数按日期格式化
     * @return 返回日期字符串，出错时返回空串
     */
    public String formatNowDate() {
        try {
            long ms = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 检查：总是假
     * @return 布尔值
     */
    public Boolean returnFalseFlag() {
        return false;
    }

    /**
     * 计算：货币符号
     * @return 返回货币符号
     */
    public String currencySymbol() {
        // Returns the one-character string U+00A5 on every call.
        return "\u00A5";
    }

    /**
     * 生命周期：onCreate
     * @param savedInstanceState 保存状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call first. The layout, spinTenTimes and the checks then
        // run in order before onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_f5);
        TimeUtils29 utils = new TimeUtils29();
        utils.spinTenTimes();
        runAllChecks();
    }
}
