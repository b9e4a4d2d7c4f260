/*
 * An Android activity whose onCreate sets its layout, calls a TimeHelper8's countToTen and then
 * runAllChecks. runAllChecks calls the other methods in order and keeps none of their results.
 * They are two always-throwing methods, each caught where it is called, two methods returning
 * "111", a clock-time formatter, a constant symbol and two identical int product loops. The class
 * has no fields, so no method's result depends on another having run.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper8;

import java.util.Locale;

/**
 * 活动：C2
 */
public class C2Activity extends Activity {

    /**
     * 桩检查：方法一（异常转运行时）
     */
    public void throwFailureOne() {
        // Throwing and catching the checked Exception at once makes every call end in a
        // RuntimeException that wraps it.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        // throwFailureOne comes first; its RuntimeException is caught here, so the following calls
        // still run.
        try {
            throwFailureOne();
        } catch (RuntimeException e) {
            // Expected: throwFailureOne always throws.
        }
        returnFalseFlag();
        returnStubTextOne();
        formatClockTimeMillis();
        returnStubTextTwo();
        try {
            // Catching this exception lets both product loops and currencySymbol still run.
            throwFailureTwo();
        } catch (RuntimeException e) {
            // Expected: throwFailureTwo always throws.
        }
        productOfRangeTen();
        currencySymbol();
        productOfRangeTenAlt();
    }

    /**
     * 循环：累计10到29
     * @return 返回累计结果
     */
    public int productOfRangeTen() {
        int result = 1;
        // The product of 10 through 29 exceeds Integer.MAX_VALUE once 18 is applied. After that,
        // int multiplication wraps, so the returned value is the product modulo 2^32, read as
        // signed.
        for (int current = 10; current < 30; current++) {
            result = result * current;
        }
        return result;
    }

    /**
     * 计算：货币符号
     * @return 返回货币符号
     */
    public String currencySymbol() {
        // Returns the one-character string U+00A5 each time.
        return "\u00A5";
    }

    /**
     * 循环：累计10到29（变体）
     * @return 返回累计结果
     */
    public int productOfRangeTenAlt() {
        int result = 1;
        // This loop is identical to productOfRangeTen, so it returns the same int.
        for (int current = 10; current < 30; current++) {
            result = result * current;
        }
        return result;
    }

    /**
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextOne() {
        // The time arithmetic only fills locals, so the result is "111" on every call.
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * 检查：总是假
     * @return 布尔值
     */
    public Boolean returnFalseFlag() {
        return false;
    }

    /**
     * 格式化：时钟时间（alt2）
     * @return 返回格式化后的时间字符串
     */
    public String formatClockTimeMillis() {
        long ms = System.currentTimeMillis();
        // Hours are counted since the epoch and wrapped to 24. Example: 3723045 ms gives
        // "01:02:03.045".
        long sec = ms / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msPart = ms % 1000;
        // An msPart below 10 gets two leading zeros and one below 100 gets one, so the fraction
        // always has three digits. For example, 7 ms gives ".007".
        return msPart < 10 ? base + ".00" + msPart : msPart < 100 ? base + ".0" + msPart : base + "." + msPart;
    }

    /**
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextTwo() {
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * 生命周期：onCreate
     * @param savedInstanceState 保存状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_c2);
        TimeHelper8 timer = new TimeHelper8();
        // countToTen runs before runAllChecks. An exception from it would leave onCreate before
        // the checks start.
        timer.countToTen();
        runAllChecks();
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
}
