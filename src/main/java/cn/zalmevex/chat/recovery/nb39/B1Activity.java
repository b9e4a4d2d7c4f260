package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper7;

import java.util.Locale;

/**
 * 活动：B1
 */
public class B1Activity extends Activity {

    /**
     * 格式化：时钟时间
     * @return 返回格式化后的时间字符串
     */
    public String formatClockTimeMillis() {
        // h is the hour of day. Example: 3723045 ms gives "01:02:03.045".
        long ms = System.currentTimeMillis();
        long sec = ms / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msPart = ms % 1000;
        // The millisecond part is padded to three digits: 7 gives ".007".
        return msPart < 10 ? base + ".00" + msPart : msPart < 100 ? base + ".0" + msPart : base + "." + msPart;
    }

    /**
     * 计算：货币符号
     * @return 返回货币符号
     */
    public String currencySymbol() {
        // U+00A5 is the ¥ sign.
        return "\u00A5";
    }

    /**
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        // The three currency calls and formatClockTimeMillis run, then throwFailureOne throws; its
        // exception is caught here, so productOfRangeTen and every later call still run.
        currencySymbol();
        currencySymbolAlt();
        formatClockTimeMillis();
        currencySymbolAlt2();
        try {
            throwFailureOne();
        } catch (RuntimeException e) {
            // Expected: throwFailureOne always throws.
        }
        productOfRangeTen();
        loopToThousand();
        isBlankTrimmedText();
        returnFalseFlag();
    }

    /**
     * 生命周期：onCreate
     * @param savedInstanceState 保存状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first for an Activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_b1);
        TimeHelper7 helper = new TimeHelper7();
        helper.spinLoop();
        runAllChecks();
    }

    /**
     * 桩检查：方法一（异常转运行时）
     */
    public void throwFailureOne() {
        // Always throws an unchecked RuntimeException wrapping the checked Exception.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 循环：累计10到29
     * @return 返回累计结果
     */
    public int productOfRangeTen() {
        int result = 1;
        for (int current = 10; current < 30; current++) {
            result = result * current;
        }
        return result;
    }

    /**
     * 检查：是否为空白（已裁剪）
     * @return 布尔值
     */
    public Boolean isBlankTrimmedText() {
        // The literal has no whitespace, so this always returns false.
        return ((String) "1231321").trim().length() == 0;
    }

    /**
     * 空循环：从20计数到999
     */
    public void loopToThousand() {
        // Loops from 20 to 1000, 980 increments with no effect outside the method.
        int index = 20;
        while (index < 1000) {
            index = index + 1;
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
     * 计算：货币符号（替代）
     * @return 返回货币符号
     */
    public String currencySymbolAlt() {
        return "\u00A5";
    }

    /**
     * 计算：货币符号（替代）
     * @return 返回货币符号
     */
    public String currencySymbolAlt2() {
        return "\u00A5";
    }
}
