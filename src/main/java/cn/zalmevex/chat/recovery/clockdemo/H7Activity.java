/*
 * An Android activity that, in onCreate, sets its layout, runs a ClockFormatter2's spinLoop and
 * then calls runAllChecks. runAllChecks calls every other method of the class in a fixed order and
 * discards each result. The methods share no fields. Three of them build an HH:mm:ss.mmm string
 * from the current time, one formats the date, one returns a constant symbol, and four always
 * throw. runAllChecks catches each of those throws where it makes the call, so the sequence
 * reaches its end.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockFormatter2;

import java.util.Locale;

/**
 * 活动：H7
 */
public class H7Activity extends Activity {

    /**
     * 桩检查：方法一（异常转运行时）
     */
    public void throwFailureOne() {
        try {
            // The checked Exception is caught at once and rethrown wrapped, with itself as the
            // cause, so every call ends in a RuntimeException and the method needs no throws
            // clause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        // Only currencySymbol runs before throwFailureThree throws; its exception is caught here,
        // so every later call still runs. Return values are discarded.
        currencySymbol();
        try {
            throwFailureThree();
        } catch (RuntimeException e) {
            // Expected: throwFailureThree always throws.
        }
        try {
            throwFailureTwo();
        } catch (RuntimeException e) {
            // Expected: throwFailureTwo always throws.
        }
        try {
            throwFailureFour();
        } catch (RuntimeException e) {
            // Expected: throwFailureFour always throws.
        }
        formatClockTimeAlt();
        formatClockTimeC();
        formatNowDate();
        formatClockTimeMillis();
        try {
            throwFailureOne();
        } catch (RuntimeException e) {
            // Expected: throwFailureOne always throws.
        }
    }

    /**
     * 桩检查：方法二（异常转运行时）
     */
    public void throwFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 桩检查：方法三（异常转运行时）
     */
    public void throwFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 生命周期：onCreate
     * @param savedInstanceState 保存状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call first. The layout, the helper and the checks then
        // run one after another, all before onCreate returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_h7);
        ClockFormatter2 spinner = new ClockFormatter2();
        spinner.spinLoop();
        runAllChecks();
    }

    /**
     * 工具：格式化时钟时间（alt）
     * @return 返回格式化后的时钟时间
     */
    public String formatClockTimeAlt() {
        long ms = System.currentTimeMillis();
        // h is the hour of day (whole hours since the epoch modulo 24), so %02d gives two digits.
        long sec = ms / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        // Locale.CHINA fixes the formatting locale, so the output does not follow the device
        // default. %02d pads each field to two digits.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msPart = ms % 1000;
        // For any time after the epoch, msPart is in 0..999, and the chained ternary pads it to
        // three digits. Example: ms = 45296007 gives sec 45296, h 12, m 2096/60 = 34, s 56 and
        // msPart 7, so the result is "12:34:56.007".
        return msPart < 10 ? base + ".00" + msPart : msPart < 100 ? base + ".0" + msPart : base + "." + msPart;
    }

    /**
     * 工具：格式化时钟时间（c）
     * @return 返回格式化后的时钟时间
     */
    public String formatClockTimeC() {
        // This uses the same arithmetic as formatClockTimeAlt. No time-zone offset is applied, so
        // the hour is the UTC hour.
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
     * 桩检查：方法四（异常转运行时）
     */
    public void throwFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
            // The pattern has no locale or zone argument, so the device defaults apply.
            // DateFormat.format accepts a Number as epoch milliseconds, so the long is boxed and
            // passed in. Any exception returns the empty string instead.
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 格式化：时钟时间（alt2）
     * @return 返回格式化后的时间字符串
     */
    public String formatClockTimeMillis() {
        // Example: ms = 59999 gives "00:00:59.999".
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
     * 计算：货币符号（alt）
     * @return 返回货币符号
     */
    public String currencySymbol() {
        // Returns the one-character string U+00A5 on every call.
        return "\u00A5";
    }
}
