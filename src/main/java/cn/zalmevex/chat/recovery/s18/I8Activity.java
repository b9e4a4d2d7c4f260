/*
 * Inflates its layout on creation, runs a ScreenHelperH's runAll, then its own runAll, which calls
 * nine small methods in a fixed order and drops every result. They format the clock, multiply 10
 * through 29, trim a constant, spin an empty loop or return a constant, and no fields carry state
 * between them.
 */
package cn.zalmevex.chat.recovery.s18;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenHelperH;

import java.text.SimpleDateFormat;

/**
 * 聊天恢复「原生Activity」类。
 */
public class I8Activity extends Activity {

    /**
     * 功能方法：返回固定字符串
     */

    public String getFixedCode() {
        // The returned value is the literal "111"; nothing read from the clock reaches it.
        long timeStamp = System.currentTimeMillis();
        long timeT = timeStamp/3600;
        long timeS = timeStamp%3600;
        long timeM = timeS/60;
        long timeMS = timeS%60;
        return "111";
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTime() {
        // Hours are wrapped at 24, and no time zone is applied. Example: 7384005 ms gives 7384 s,
        // which is 2 h with 184 s left, so 3 min and 4 s, plus 5 ms, giving "02:03:04.005".
        long timeStamp = System.currentTimeMillis();
        long timeTmp = timeStamp / 1000;
        long timeT = (timeTmp / 3600) % 24;
        long timeS = timeTmp % 3600;
        long timeM = timeS / 60;
        long timeMS = timeS % 60;
        // Locale.CHINA keeps the digits ASCII whatever the device locale is. %02d pads the hours
        // field to two digits.
        String string = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", timeT, timeM, timeMS);
        // timeZ is the millisecond part, 0 to 999, and the branches left-pad it to three digits,
        // so 45 gives ".045" and 120 gives ".120".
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
     * 功能方法：是否 空白的-1
     */

    public Boolean isBlankInput() {
        // The literal trims to seven characters, so this returns false (autoboxed) on every call.
        return "1231321".trim().length() == 0;
    }

    /**
     * 功能方法：空循环
     */

    public void spinWaitShort() {
        // i steps from 20 to 999, 980 passes with an empty body, and no value comes out of it.
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 功能方法：计算 10 到 29 的乘积
     */
    public int productOfRange() {
        int total = 1;
        // The running product is 980179200 after i = 17. Multiplying by 18 passes the int limit of
        // 2147483647, so from there Java int arithmetic wraps modulo 2^32 without an exception.
        for (int i = 10; i < 30; i++) {
            total *= i;
        }
        return total;
    }

    /**
     * 功能方法：是否 空白的-2
     */

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTimestamp() {
        // Splits epoch milliseconds as in UTC. For example, 45296789 ms is 45296 s, which is 12 h,
        // 34 min and 56 s, so the result is "12:34:56.789".
        long timeStamp = System.currentTimeMillis();
        long timeTmp = timeStamp / 1000;
        long timeT = (timeTmp / 3600) % 24;
        long timeS = timeTmp % 3600;
        long timeM = timeS / 60;
        long timeMS = timeS % 60;
        String string = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", timeT, timeM, timeMS);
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
     * 功能方法：空循环
     */

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 功能方法：按 yyyy-MM-dd HH:mm 格式化时间
     */

    public String formatDateTime() {
        try {
            long timeStamp = System.currentTimeMillis();
            // Unlike the epoch arithmetic above, SimpleDateFormat applies the device's default
            // time zone and locale. format(Object) takes the Long as milliseconds, and any
            // exception yields "".
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(timeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_i8);

        ScreenHelperH s18helper = new ScreenHelperH();
        s18helper.runAll();

        runAll();
    }

    public void runAll(){
        formatClockTime();
        productOfRange();
        formatDateTime();
        spinWaitShort();
        formatClockTimestamp();
        isBlankText();
        getFixedCode();
        spinWait();
        isBlankInput();
    }
}
