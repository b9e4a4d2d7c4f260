/*
 * On creation the screen inflates its layout, has a new ProbeRunnerB run its own runChecks, then
 * runs this class's runChecks, which calls each local method in a fixed order and discards the
 * results. No fields are kept, and every method works only on the clock or on constants. Both
 * throwFailure methods always throw, and runChecks catches each so the last two idle loops still
 * run.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ProbeRunnerB;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class A0Activity extends Activity {

    // 计算数字区间乘积
    public int productOfRange() {
        int product = 1;
        int start = 10, end = 30;
        for (int i = start; i < end; i++) {
            // Multiplies 10 through 29, twenty factors since end is exclusive; int multiplication
            // wraps silently, so the value returned is the low 32 bits of that product read as a
            // signed int.
            product *= i;
        }
        return product;
    }

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinutetyr() {
        try {
            long timestamp = System.currentTimeMillis();
            // Uses the default locale and time zone; formatNowMinute has the same body, so both
            // return the same text when called within the same minute.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    // 空循环
    public void idleLoop() {
        // Runs 980 iterations, from 20 to 999, with an empty body and returns nothing.
        for (int i = 20; i < 1000; i++) {
        }
    }

    // 获取货币符号
    public String getCurrencySymbol() {
        return "¥";
    }

    public String formatNowMinute() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    // 抛出异常并包装为 RuntimeException
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wrapping the checked Exception lets the method throw without a throws clause; the
            // message Failed stays on the cause.
            throw new RuntimeException(e);
        }
    }

    // 抛出异常并包装为 RuntimeException
    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 空循环
    public void idleLoop2() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    // 空循环
    public void idleLoop3() {
        for (int i = 20; i < 1000; i++) {
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first as Activity requires; ProbeRunnerB's checks finish before
        // this class's own, all on the main thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_a0);
        ProbeRunnerB probeRunnerB = new ProbeRunnerB();
        probeRunnerB.runChecks();
        runChecks();
    }

    // 依次调用本类各方法
    public void runChecks() {
        productOfRange();
        formatNowMinutetyr();
        formatNowMinute();
        getCurrencySymbol();
        idleLoop();
        // throwFailure2 always throws; its exception is caught here, so the calls after it still
        // run and nothing propagates out of onCreate.
        try {
            throwFailure2();
        } catch (RuntimeException e) {
            // Expected: throwFailure2 always throws.
        }
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        idleLoop2();
        idleLoop3();
    }
}
