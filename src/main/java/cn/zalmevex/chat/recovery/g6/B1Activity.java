/*
 * On creation the screen inflates its layout, calls spinTenTimes on a new ClockFormatter3 and then
 * runs runChecks, which calls this class's methods in a fixed order and discards every result. The
 * methods hold no state. The four text checks all test the same literal, so all of them return
 * false, and throwFailure's exception is caught inside runChecks.
 */
package cn.zalmevex.chat.recovery.g6;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ClockFormatter3;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {

    // 计算数字区间乘积
    public int productOfRange() {
        int product = 1;
        int start = 10, end = 30;
        // Multiplies 10 through 29; int wraps on overflow, so the result is the low 32 bits of the
        // product, the same value on every call.
        for (int i = start; i < end; i++) {
            product *= i;
        }
        return product;
    }

    // 空循环
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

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
    public Boolean isTextEmpty() {
        String text = "1231321";
        // The literal has seven non-space characters, so trim leaves length 7 and the method
        // always returns false.
        return text.trim().length() == 0;
    }

    // 抛出异常并包装为 RuntimeException
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception with message Failed becomes the cause of the unchecked one.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_g6_activity_b1);
        ClockFormatter3 clockFormatter3 = new ClockFormatter3();
        // spinTenTimes finishes before runChecks starts, both on the main thread during creation.
        clockFormatter3.spinTenTimes();
        runChecks();
    }

    // 判断字符串是否为空
    public Boolean isEmptyText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    // 依次调用本类各方法
    public void runChecks() {
        idleLoop();
        formatNowMinute();
        isTextEmpty();
        // throwFailure always throws; its exception is caught here, so the five calls after it are
        // still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        // productOfRange2 and productOfRange run the same loop and return the same number.
        productOfRange2();
        checkTextBlank();
        isBlankText();
        productOfRange();
        isEmptyText();
    }

    // 计算数字区间乘积
    public int productOfRange2() {
        int product = 1;
        int start = 10, end = 30;
        for (int i = start; i < end; i++) {
            product *= i;
        }
        return product;
    }

    // 判断字符串是否为空
    public Boolean checkTextBlank() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    // 判断字符串是否为空
    public Boolean isBlankText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }
}
