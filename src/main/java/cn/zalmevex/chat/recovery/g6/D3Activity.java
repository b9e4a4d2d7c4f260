/*
 * When created, the screen inflates its layout, runs a new ProbeRunnerE's runChecks and then its
 * own runChecks, which calls the local methods in a fixed order and ignores what they return. No
 * fields are shared. Both throwFailure methods always throw, and runChecks wraps each call in its
 * own catch so the sequence continues through to idleLoop and isBlankText.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ProbeRunnerE;
import cn.zalmevex.chat.recovery.R;

public class D3Activity extends Activity {

    // 永远返回 false
    public Boolean isAvailable() {
        return false;
    }

    // 固定返回 111
    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        // The returned text depends only on this constant, so every call yields the string 111.
        int code = 111;
        return String.valueOf(code);
    }

    // 抛出异常并包装为 RuntimeException
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The unchecked wrapper keeps the original Exception, with message Failed, as its
            // cause.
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_d3);
        ProbeRunnerE probeRunnerE = new ProbeRunnerE();
        // ProbeRunnerE's checks finish first, then this class's run, both on the main thread.
        probeRunnerE.runChecks();
        runChecks();
    }

    // 空循环
    public void idleLoop() {
        // Iterates 980 times with no body.
        for (int i = 20; i < 1000; i++) {
        }
    }

    // 依次调用本类各方法
    public void runChecks() {
        isAvailable();
        // throwFailure2 always throws; only isAvailable completes before it, and its exception is
        // caught here, so the rest of runChecks still runs.
        try {
            throwFailure2();
        } catch (RuntimeException e) {
            // Expected: throwFailure2 always throws.
        }
        // getStatusCode and getStatusCode2 have identical bodies, so both yield the string 111.
        getStatusCode();
        getStatusCode2();
        productOfRange();
        getCurrencySymbol();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        idleLoop();
        isBlankText();
    }

    // 计算数字区间乘积
    public int productOfRange() {
        int product = 1;
        int start = 10, end = 30;
        for (int i = start; i < end; i++) {
            // Runs for i from 10 to 29; the int product overflows and wraps, giving the low 32
            // bits of the true product.
            product *= i;
        }
        return product;
    }

    // 固定返回 111
    public String getStatusCode2() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        int code = 111;
        return String.valueOf(code);
    }

    // 获取货币符号
    public String getCurrencySymbol() {
        return "¥";
    }

    // 判断字符串是否为空
    public Boolean isBlankText() {
        String text = "1231321";
        // The fixed literal trims to seven characters, so the result is always false.
        return text.trim().length() == 0;
    }
}
