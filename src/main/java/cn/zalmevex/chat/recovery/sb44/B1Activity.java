/*
 * Inflates its layout on creation, calls spinWaitShort on a PlaceholderUtils, then runs its own
 * runAll. That method calls nine methods in order, and two of them throw every time and are
 * caught. The others spin empty loops, multiply 10 through 29, format the local date and time or
 * return constants.
 */
package cn.zalmevex.chat.recovery.sb44;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.PlaceholderUtils;

import java.text.SimpleDateFormat;

/**
 * 聊天恢复「原生Activity」类。
 */
public class B1Activity extends Activity {

    /**
     * 功能方法：固定返回 false
     */

    public Boolean isDisabled() {
        return false;
    }

    /**
     * 功能方法：按 yyyy-MM-dd HH:mm 格式化时间
     */

    public String formatDateTime() {
        try {
            long timeStamp = System.currentTimeMillis();
            // Uses the default locale and time zone. The pattern has minute precision, so two
            // calls within the same minute return equal strings.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(timeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 功能方法：抛出失败异常
     */

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll(){
        spinWait();
        getCurrencySymbol();
        // failWithException always throws; spinWait and getCurrencySymbol run before it, and its
        // exception is caught here, so the rest of runAll is still reached.
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        productOfRange();
        spinWaitShort();
        multiplyRange();
        isDisabled();
        formatDateTime();
        // The last call throws too, and catching it lets runAll, and with it onCreate, return
        // normally.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    /**
     * 功能方法：空循环
     */

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 功能方法：获取货币符号
     */

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * 功能方法：抛出异常（模拟失败）
     */

    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wraps a checked Exception with message "Failed" as the cause of a RuntimeException,
            // so it throws on every call.
            throw new RuntimeException(e);
        }
    }

    /**
     * 功能方法：计算 10 到 29 的乘积
     */
    public int productOfRange() {
        int total = 1;
        for (int i = 10; i < 30; i++) {
            total *= i;
        }
        return total;
    }

    /**
     * 功能方法：空循环
     */

    public void spinWaitShort() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_b1);

        PlaceholderUtils sb44helper = new PlaceholderUtils();
        sb44helper.spinWaitShort();

        runAll();
    }

    /**
     * 功能方法：计算 10 到 29 的乘积
     */

    public int multiplyRange() {
        int total = 1;
        for (int i = 10; i < 30; i++) {
            // Gives the same wrapped int as productOfRange. The exact product 29!/9! is far beyond
            // int range, and the multiplication wraps once i reaches 18.
            total *= i;
        }
        return total;
    }
}
