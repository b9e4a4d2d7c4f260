/*
 * Creating the screen inflates its layout, runs a new ProbeRunnerD's runChecks and then this
 * class's runChecks, which calls every other method except onCreate once, in a fixed order, and
 * discards the results. Only the two minute-precision date strings follow the clock. The two flags
 * and the two text checks return false, productOfRange returns the same wrapped int each time, and
 * throwFailure always throws and is caught in runChecks.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ProbeRunnerD;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinute() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    // 判断字符串是否为空
    public Boolean isBlankText() {
        String text = "1231321";
        // Trimming the fixed seven-character literal leaves seven characters, so the answer is
        // false on every call.
        return text.trim().length() == 0;
    }

    // 永远返回 false
    public Boolean isAvailable() {
        return false;
    }

    // 永远返回 false
    public Boolean isEnabled() {
        // Like isAvailable, it returns the boxed FALSE, and nothing it reads can change that.
        return false;
    }

    // 依次调用本类各方法
    public void runChecks() {
        isAvailable();
        // throwFailure always throws; only isAvailable runs before it, and its exception is caught
        // here, so every later call still runs.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        idleLoop();
        isEmptyText();
        isEnabled();
        formatNowMinuteCopy();
        formatNowMinute();
        isBlankText();
        productOfRange();
    }

    // 抛出异常并包装为 RuntimeException
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // 空循环
    public void idleLoop() {
        // 980 empty iterations, from 20 up to 999.
        for (int i = 20; i < 1000; i++) {
        }
    }

    // 判断字符串是否为空
    public Boolean isEmptyText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    // 计算数字区间乘积
    public int productOfRange() {
        int product = 1;
        int start = 10, end = 30;
        for (int i = start; i < end; i++) {
            // The numbers 10 through 29 are multiplied into an int, which wraps past its range, so
            // the value returned is the product's low 32 bits as a signed number.
            product *= i;
        }
        return product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_c2);
        ProbeRunnerD probeRunnerD = new ProbeRunnerD();
        // ProbeRunnerD's checks complete before this class's, on the main thread inside onCreate.
        probeRunnerD.runChecks();
        runChecks();
    }

    // 将当前毫秒数按分钟精度格式化，出错返回空串
    public String formatNowMinuteCopy() {
        try {
            long timestamp = System.currentTimeMillis();
            // Same pattern, locale and time zone as formatNowMinute, so the two calls in runChecks
            // agree unless a minute boundary passes between them.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
}
