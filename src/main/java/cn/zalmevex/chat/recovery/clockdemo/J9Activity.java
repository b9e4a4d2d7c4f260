/*
 * An Android activity whose onCreate sets its layout, runs a StubProbeRunner's runAllChecks and
 * then its own runAllChecks. That method calls four methods that return the fixed text "111", the
 * date formatter, and four methods that always throw. Each throwing call sits in its own try
 * block, so the sequence continues past every failure and returns normally. The class keeps no
 * fields, and all results are discarded.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StubProbeRunner;

/**
 * 活动：J9
 */
public class J9Activity extends Activity {

    /**
     * 桩检查：方法一（异常转运行时）
     */
    public void throwFailureOne() {
        // The checked Exception is caught at once and rethrown wrapped, so callers see a
        // RuntimeException whose cause is that Exception. The method never returns normally.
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
            // The pattern gives year-month-day and 24-hour time to the minute, in the device's
            // default zone and locale. Any failure in the block returns the empty string.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 桩检查：方法二（异常转运行时）
     */
    public void throwFailureTwo() {
        // This uses the same wrapping as throwFailureOne, so it also always throws.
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
    public String returnStubTextOne() {
        // The arithmetic divides milliseconds by 3600, and its results stay local. The output is
        // the constant "111" on every call.
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }

    /**
     * 调用：所有桩检查
     */
    public void runAllChecks() {
        // Only returnStubTextOne runs before throwFailureThree throws; its exception is caught
        // here, so formatNowDate and every later call still run.
        returnStubTextOne();
        try {
            throwFailureThree();
        } catch (RuntimeException e) {
            // Expected: throwFailureThree always throws.
        }
        returnStubTextTwo();
        returnStubTextThree();
        try {
            throwFailureFour();
        } catch (RuntimeException e) {
            // Expected: throwFailureFour always throws.
        }
        returnStubTextFour();
        try {
            throwFailureOne();
        } catch (RuntimeException e) {
            // Expected: throwFailureOne always throws.
        }
        // This call is reached because the throwFailureOne exception above is caught. Its result
        // is dropped like the others.
        formatNowDate();
        try {
            // The last call also throws. Catching it lets runAllChecks return normally to
            // onCreate.
            throwFailureTwo();
        } catch (RuntimeException e) {
            // Expected: throwFailureTwo always throws.
        }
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
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextThree() {
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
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
     * 生命周期：onCreate
     * @param savedInstanceState 保存状态
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_j9);
        // The runner's runAllChecks finishes before this class's runAllChecks begins. Nothing here
        // catches an exception that escapes from it.
        StubProbeRunner runner = new StubProbeRunner();
        runner.runAllChecks();
        runAllChecks();
    }

    /**
     * 计算：小时分钟（结果未使用）
     * @return 返回固定文本
     */
    public String returnStubTextFour() {
        // Like the other three returnStubText methods, this one reads the clock only into locals.
        long total = System.currentTimeMillis();
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        return "111";
    }
}
