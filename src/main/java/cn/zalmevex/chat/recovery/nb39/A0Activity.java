/*
 * An Android activity whose onCreate sets its layout, runs a NumberProbeRunner's checks and then
 * calls its own runAllChecks. That sequence formats the current date and clock time, runs two int
 * product loops and a counting loop, and returns fixed values. It also calls two methods that
 * always throw; each is caught in runAllChecks, so the list finishes. Nothing is stored, and every
 * result is discarded.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.NumberProbeRunner;

import java.util.Locale;

/**
 * 活动：A0
 */
public class A0Activity extends Activity {

    /**
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextOne() {
        // total is in milliseconds, and the derived values stay local. The method returns "111"
        // regardless of the clock.
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * 工具：将当前毫秒数按日期格式化
     * @return 返回日期字符串，出错时返回空串
     */
    public String formatNowDate() {
        try {
            long ms = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // With no locale or zone given, SimpleDateFormat uses the device defaults. The boxed
            // long is read as epoch milliseconds, and any exception yields the empty string.
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        // formatNowDate runs, then throwFailureOne throws; its RuntimeException is caught here, so
        // formatClockTimeMillis and all later calls are still reached.
        formatNowDate();
        try {
            throwFailureOne();
        } catch (RuntimeException e) {
            // Expected: throwFailureOne always throws.
        }
        formatClockTimeMillis();
        try {
            throwFailureTwo();
        } catch (RuntimeException e) {
            // Expected: throwFailureTwo always throws.
        }
        productOfRangeTenAlt();
        loopToThousand();
        productOfRangeTen();
        returnFalseFlag();
        returnStubTextOne();
    }

    /**
     * 检查：总是假
     * @return 布尔值
     */
    public Boolean returnFalseFlag() {
        return false;
    }

    /**
     * 格式化：时钟时间
     * @return 返回格式化后的时间字符串
     */
    public String formatClockTimeMillis() {
        long ms = System.currentTimeMillis();
        // h is hours since the epoch wrapped to 24. Example: 3723045 ms gives "01:02:03.045".
        long sec = ms / 1000;
        long h = (sec / 3600) % 24;
        long m = (sec % 3600) / 60;
        long s = sec % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long msPart = ms % 1000;
        // The ternary pads the millisecond part to three digits: 5 gives ".005", 42 gives ".042",
        // and 999 stays ".999".
        return msPart < 10 ? base + ".00" + msPart : msPart < 100 ? base + ".0" + msPart : base + "." + msPart;
    }

    /**
     * 桩检查：方法二（异常转运行时）
     */
    public void throwFailureTwo() {
        try {
            // The checked Exception is wrapped as the cause of a RuntimeException, so every call
            // throws.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 桩检查：方法一（异常转运行时）
     */
    public void throwFailureOne() {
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_a0);
        NumberProbeRunner probe = new NumberProbeRunner();
        // The probe's checks run to completion before this activity's own checks. The probe object
        // is not kept after onCreate returns.
        probe.runAllChecks();
        runAllChecks();
    }

    /**
     * 循环：累计10到29（替代）
     * @return 返回累计结果
     */
    public int productOfRangeTen() {
        int result = 1;
        // Twenty factors, 10 to 29, are multiplied in int. The product passes Integer.MAX_VALUE
        // when 18 is applied, and from there it wraps modulo 2^32, as Java specifies.
        for (int current = 10; current < 30; current++) {
            result = result * current;
        }
        return result;
    }

    /**
     * 循环：累计10到29（替代2）
     * @return 返回累计结果
     */
    public int productOfRangeTenAlt() {
        int result = 1;
        // This is the same loop as productOfRangeTen, so both return the same int.
        for (int current = 10; current < 30; current++) {
            result = result * current;
        }
        return result;
    }

    /**
     * 空循环：从20计数到999
     */
    public void loopToThousand() {
        int index = 20;
        // index goes from 20 to 1000 in 980 steps. The method returns nothing and leaves no state.
        while (index < 1000) {
            index = index + 1;
        }
    }
}
