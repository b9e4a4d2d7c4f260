/*
 * An Android activity whose onCreate sets its layout, runs a BooleanProbeRunner's runAllChecks and
 * then its own. The local runAllChecks interleaves three always-throwing methods, each caught in
 * place, with two "111" stubs, the date formatter, two methods returning false and an int product
 * loop. There are no fields, so each call is independent, and every return value is discarded.
 */
package cn.zalmevex.chat.recovery.nb39;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BooleanProbeRunner;

/**
 * 活动：D3
 */
public class D3Activity extends Activity {

    /**
     * 桩检查：方法一（异常转运行时）
     */
    public void throwFailureOne() {
        // The checked Exception is rethrown as the cause of a RuntimeException, so this method
        // never returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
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
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextTwo() {
        // The clock values stay local, and the return is always "111".
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextOne() {
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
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
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        // Only returnStubTextOne runs before throwFailureThree throws; its exception is caught
        // here, so formatNowDate, the flag checks and every later call still run.
        returnStubTextOne();
        try {
            throwFailureThree();
        } catch (RuntimeException e) {
            // Expected: throwFailureThree always throws.
        }
        formatNowDate();
        returnFalseFlag();
        returnFalseFlagAlt();
        returnStubTextTwo();
        try {
            throwFailureOne();
        } catch (RuntimeException e) {
            // Expected: throwFailureOne always throws.
        }
        productOfRangeTen();
        try {
            throwFailureTwo();
        } catch (RuntimeException e) {
            // Expected: throwFailureTwo always throws.
        }
    }

    /**
     * 检查：总是假（变体）
     * @return 布尔值
     */
    public Boolean returnFalseFlagAlt() {
        // Returns a boxed false, the same as returnFalseFlag.
        return false;
    }

    /**
     * 工具：将当前毫秒数按日期格式化
     * @return 返回日期字符串，出错时返回空串
     */
    public String formatNowDate() {
        try {
            long ms = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The output has minute precision in the device's default zone and locale. If anything
            // in the block throws, the method returns the empty string.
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
     * 生命周期：onCreate
     * @param savedInstanceState 保存状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_nb39_activity_d3);
        BooleanProbeRunner runner = new BooleanProbeRunner();
        // The runner's checks complete before this activity's runAllChecks begins.
        runner.runAllChecks();
        runAllChecks();
    }

    /**
     * 循环：累计10到29
     * @return 返回累计结果
     */
    public int productOfRangeTen() {
        int result = 1;
        // An int holds the running product of 10 through 29. It passes Integer.MAX_VALUE when 18
        // is applied and wraps from then on.
        for (int current = 10; current < 30; current++) {
            result = result * current;
        }
        return result;
    }
}
