/*
 * An Android activity whose onCreate sets its layout, runs an ElapsedTimeFormatter's shortSpin and
 * then calls runAllChecks. runAllChecks calls the other methods in sequence and throws away every
 * result. The methods share no state; each one reads the clock or uses constants afresh. The only
 * throwing method is caught inside runAllChecks, so the final product loop still runs.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ElapsedTimeFormatter;

import java.util.Locale;

/**
 * 活动：I8
 */
public class I8Activity extends Activity {

    /**
     * 计算：货币符号
     * @return 返回货币符号
     */
    public String currencySymbol() {
        return "\u00A5";
    }

    /**
     * 桩检查：方法一（异常转运行时）
     */
    public void throwFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping turns the checked exception into an unchecked one that carries it as the
            // cause, so this method always exits by throwing.
            throw new RuntimeException(e);
        }
    }

    /**
     * 循环：累计10到29的乘积
     * @return 返回累计结果
     */
    public int productOfRangeTen() {
        int product = 1;
        // The loop multiplies the twenty factors 10 through 29 into an int. The running product
        // passes Integer.MAX_VALUE when 18 is applied (980179200 × 18). From then on, Java's int
        // multiplication wraps, so the value is the product modulo 2^32, read as signed.
        for (int current = 10; current < 30; current++) {
            product = product * current;
        }
        return product;
    }

    /**
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextOne() {
        long total = System.currentTimeMillis();
        // total holds milliseconds, and the three derived values stay local. Whatever the clock
        // reads, the method returns "111".
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * 检查：是否为空白（已裁剪）
     * @return 布尔值
     */
    public Boolean isBlankTrimmedText() {
        // The literal has no surrounding whitespace, so trim keeps all seven characters. The check
        // always yields false, autoboxed to Boolean.
        return ((String) "1231321").trim().length() == 0;
    }

    /**
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        // Every call before throwFailureOne runs and its result is discarded; throwFailureOne then
        // throws, and its exception is caught here, so productOfRangeTen is still reached.
        returnStubTextOne();
        returnFalseFlag();
        returnStubTextTwo();
        formatClockTimeMillis();
        isBlankTrimmedText();
        formatNowDate();
        currencySymbol();
        try {
            throwFailureOne();
        } catch (RuntimeException e) {
            // Expected: throwFailureOne always throws.
        }
        productOfRangeTen();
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
        long sec = ms / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        // Locale.CHINA keeps the digit formatting independent of the device locale. Example: ms =
        // 3600500 gives "01:00:00.500".
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msPart = ms % 1000;
        return msPart < 10 ? base + ".00" + msPart : msPart < 100 ? base + ".0" + msPart : base + "." + msPart;
    }

    /**
     * 生命周期：onCreate
     * @param savedInstanceState 保存状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the superclass call first. The layout, shortSpin and the checks then
        // run in order before onCreate returns.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_i8);
        ElapsedTimeFormatter timer = new ElapsedTimeFormatter();
        timer.shortSpin();
        runAllChecks();
    }

    /**
     * 工具：将当前毫秒数按日期格式化
     * @return 返回日期字符串，出错时返回空串
     */
    public String formatNowDate() {
        try {
            long ms = System.currentTimeMillis();
            // With no locale or zone argument, the formatter follows the device defaults. Any
            // exception becomes the empty string.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }
}
