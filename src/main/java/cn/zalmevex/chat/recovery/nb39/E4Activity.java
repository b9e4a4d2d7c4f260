/*
 * An Android activity whose onCreate sets its layout, runs a StringProbeRunner's runAllChecks and
 * then its own. That method calls nine methods in a row without any try block. They are two date
 * formatters, which catch their own exceptions, three constant-symbol methods, two blank checks on
 * a fixed literal, a false flag and an int product loop. Results are discarded, and no state is
 * kept.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StringProbeRunner;

/**
 * 活动：E4
 */
public class E4Activity extends Activity {

    /**
     * 格式化：将当前毫秒数按日期格式化（变体）
     * @return 返回日期字符串，出错时返回空串
     */
    public String formatNowDateAlt() {
        try {
            long ms = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The device's default zone and locale apply. Any exception is turned into the empty
            // string.
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 检查：是否为空白（已裁剪）
     * @return 布尔值
     */
    public Boolean isBlankTrimmedText() {
        // The literal has no whitespace to trim, so its length stays 7 and the result is always
        // false.
        return ((String) "1231321").trim().length() == 0;
    }

    /**
     * 检查：总是假
     * @return 布尔值
     */
    public Boolean returnFalseFlag() {
        return false;
    }

    /**
     * 生命周期：onCreate
     * @param savedInstanceState 保存状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_e4);
        StringProbeRunner runner = new StringProbeRunner();
        runner.runAllChecks();
        runAllChecks();
    }

    /**
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        formatNowDate();
        currencySymbol();
        formatNowDateAlt();
        returnFalseFlag();
        currencySymbolAlt();
        currencySymbolAlt2();
        isBlankTrimmedText();
        productOfRangeTen();
        isBlankTrimmedTextAlt();
    }

    /**
     * 检查：是否为空白（变体）
     * @return 布尔值
     */
    public Boolean isBlankTrimmedTextAlt() {
        // This applies the same fixed literal and test as isBlankTrimmedText, so it also returns
        // false.
        return ((String) "1231321").trim().length() == 0;
    }

    /**
     * 计算：货币符号（替代）
     * @return 返回货币符号
     */
    public String currencySymbolAlt2() {
        // Returns U+00A5, like the other two symbol methods.
        return "\u00A5";
    }

    /**
     * 计算：货币符号
     * @return 返回货币符号
     */
    public String currencySymbol() {
        return "\u00A5";
    }

    /**
     * 循环：累计10到29
     * @return 返回累计结果
     */
    public int productOfRangeTen() {
        int result = 1;
        for (int current = 10; current < 30; current++) {
            // Multiplying 10 through 29 in int passes Integer.MAX_VALUE at the factor 18, after
            // which the value wraps modulo 2^32.
            result = result * current;
        }
        return result;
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
     * 计算：货币符号（替代）
     * @return 返回货币符号
     */
    public String currencySymbolAlt() {
        return "\u00A5";
    }
}
