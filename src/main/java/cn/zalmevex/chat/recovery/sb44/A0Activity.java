/*
 * Inflates its layout on creation, runs a ScreenHelperJ's runAll, then its own runAll, which calls
 * nine methods in order and catches the one that throws. They return constants or false, spin
 * empty loops, format the epoch clock and multiply 10 through 29.
 */
package cn.zalmevex.chat.recovery.sb44;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenHelperJ;

/**
 * 聊天恢复「原生Activity」类。
 */
public class A0Activity extends Activity {

    /**
     * 功能方法：固定返回 false
     */

    public Boolean isDisabled() {
        // Autoboxes false, so a caller that unboxes the result never meets null.
        return false;
    }

    public void runAll(){
        isDisabled();
        getFixedCode();
        getCurrencySymbol();
        spinWaitShort();
        // throwFailure always throws; its RuntimeException is caught here, so getYenSign, spinWait,
        // formatClockTime and productOfRange below are still reached and nothing leaves runAll or
        // onCreate.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getYenSign();
        spinWait();
        formatClockTime();
        productOfRange();
    }

    /**
     * 功能方法：返回固定字符串
     */

    public String getFixedCode() {
        long timeStamp = System.currentTimeMillis();
        long timeT = timeStamp/3600;
        long timeS = timeStamp%3600;
        long timeM = timeS/60;
        long timeMS = timeS%60;
        // Whatever the clock reads, the method returns "111".
        return "111";
    }

    /**
     * 功能方法：获取货币符号
     */

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * 功能方法：计算 10 到 29 的乘积
     */
    public int productOfRange() {
        int total = 1;
        for (int i = 10; i < 30; i++) {
            // As worked values, 10*11*12 is 1320 and the product reaches 980179200 at i = 17. From
            // i = 18 it exceeds the int range and wraps silently.
            total *= i;
        }
        return total;
    }

    /**
     * 功能方法：空循环
     */

    public void spinWaitShort() {
        // Runs 980 empty passes (i from 20 to 999), and nothing is computed or kept.
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 功能方法：获取货币符号（¥）
     */

    public String getYenSign() {
        return "¥";
    }

    /**
     * 功能方法：空循环
     */

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTime() {
        // Example: 3725250 ms gives "01:02:05.250". Hours count from the epoch and wrap at 24.
        long timeStamp = System.currentTimeMillis();
        long timeTmp = timeStamp / 1000;
        long timeT = (timeTmp / 3600) % 24;
        long timeS = timeTmp % 3600;
        long timeM = timeS / 60;
        long timeMS = timeS % 60;
        String string = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", timeT, timeM, timeMS);
        // A remainder of 7 becomes ".007" and 63 becomes ".063", keeping the fraction three digits
        // wide.
        long timeZ = timeStamp % 1000;
        if (timeZ < 10) {
            string += ".00" + timeZ;
        } else if (timeZ < 100) {
            string += ".0" + timeZ;
        } else {
            string += "." + timeZ;
        }
        return string;

    }

    /**
     * 功能方法：抛出失败异常
     */

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked Exception is wrapped as the cause of an unchecked RuntimeException, so
            // every call throws and callers need no throws clause. runAll catches it.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_a0);

        ScreenHelperJ sb44helper = new ScreenHelperJ();
        sb44helper.runAll();

        runAll();
    }
}
