/*
 * On creation the screen inflates its layout, runs a new ProbeRunnerI's runChecks and then its own
 * runChecks, which calls each of the other local methods once and discards the results. The
 * methods keep no state, and three of them return the same currency literal. Only
 * formatNowMinute's result varies with time; every other method returns a constant or throws.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ProbeRunnerI;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class H7Activity extends Activity {

    // 获取货币符号
    public String getCurrencySymbolAgain() {
        return "¥";
    }

    // 抛出异常并包装为 RuntimeException
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception with message Failed becomes the cause, so no throws clause is
            // needed.
            throw new RuntimeException(e);
        }
    }

    // 判断字符串是否为空
    public Boolean isBlankText() {
        String text = "1231321";
        // Seven characters survive trim, so this is always false.
        return text.trim().length() == 0;
    }

    // 永远返回 false
    public Boolean isEnabled() {
        return false;
    }

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinute() {
        try {
            long timestamp = System.currentTimeMillis();
            // A new formatter is made on each call, using the default locale and time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    // 固定返回 111
    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        int code = 111;
        // The text depends only on this constant, so it is always 111.
        return String.valueOf(code);
    }

    // 空循环
    public void idleLoop() {
        // 980 empty iterations.
        for (int i = 20; i < 1000; i++) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_h7);
        ProbeRunnerI probeRunnerI = new ProbeRunnerI();
        // ProbeRunnerI's checks finish before this class's, on the main thread.
        probeRunnerI.runChecks();
        runChecks();
    }

    // 依次调用本类各方法
    public void runChecks() {
        getCurrencySymbolAgain();
        getStatusCode();
        formatNowMinute();
        isBlankText();
        isEnabled();
        getCurrencySymbolThird();
        idleLoop();
        getCurrencySymbol();
        // throwFailure comes last, so every earlier call completes first; its exception is caught
        // here and does not propagate out of onCreate.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    // 获取货币符号
    public String getCurrencySymbolThird() {
        return "¥";
    }

    // 获取货币符号
    public String getCurrencySymbol() {
        return "¥";
    }
}
