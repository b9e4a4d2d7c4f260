/*
 * Inflates its layout on creation, runs a ScreenHelperN's runAll, then its own runAll, which calls
 * nine methods in order and ignores their results. They format the clock two ways, multiply the
 * integers 10 through 29 twice, spin two empty loops, trim a fixed string and return "111". None
 * of them throws.
 */
package cn.zalmevex.chat.recovery.sb44;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenHelperN;

import java.text.SimpleDateFormat;

/**
 * 聊天恢复「原生Activity」类。
 */
public class E4Activity extends Activity {

    /**
     * 功能方法：是否 空白的-1
     */

    public Boolean isBlankInput() {
        // Returns false for every call, because trim leaves all seven characters of the literal.
        return "1231321".trim().length() == 0;
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTime() {
        // Hours are wrapped at 24, and no time zone is applied. Example: 3725250 ms gives 3725 s,
        // which is 1 h with 125 s left, so 2 min and 5 s, plus 250 ms, giving "01:02:05.250".
        long timeStamp = System.currentTimeMillis();
        long timeTmp = timeStamp / 1000;
        long timeT = (timeTmp / 3600) % 24;
        long timeS = timeTmp % 3600;
        long timeM = timeS / 60;
        long timeMS = timeS % 60;
        // Locale.CHINA keeps the digits ASCII on any device locale. %02d pads the hours to two
        // digits.
        String string = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", timeT, timeM, timeMS);
        // Left-pads the millisecond remainder: 3 gives ".003", 42 gives ".042", and 250 stays
        // ".250".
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
     * 功能方法：按 yyyy-MM-dd HH:mm 格式化时间
     */

    public String formatDateTime() {
        try {
            long timeStamp = System.currentTimeMillis();
            // The pattern gives a four-digit year, two-digit month and day, a 24-hour hour and the
            // minute, in the device's default time zone. Any exception returns "".
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(timeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    public void runAll(){
        formatDateTime();
        spinWaitShort();
        spinWait();
        getFixedCode();
        productOfRange();
        formatClockTimestamp();
        isBlankInput();
        formatClockTime();
        multiplyRange();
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
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate comes first, as Activity requires. Both runAll calls then run
        // synchronously before creation finishes.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_e4);

        ScreenHelperN sb44helper = new ScreenHelperN();
        sb44helper.runAll();

        runAll();
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTimestamp() {
        // Splits epoch milliseconds with no time zone. For example, 86399999 ms is 86399 s, which
        // is 23 h, 59 min and 59 s, giving "23:59:59.999", and the next millisecond wraps the hour
        // to "00".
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
     * 功能方法：计算 10 到 29 的乘积
     */

    public int multiplyRange() {
        int total = 1;
        for (int i = 10; i < 30; i++) {
            // After i = 17 the product is 980179200. Multiplying by 18 exceeds the int maximum, so
            // the result wraps as Java int arithmetic does.
            total *= i;
        }
        return total;
    }

    /**
     * 功能方法：空循环
     */

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 功能方法：空循环
     */

    public void spinWaitShort() {
        // An empty loop of 980 passes, i from 20 to 999, that returns nothing.
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * 功能方法：计算 10 到 29 的乘积
     */
    public int productOfRange() {
        int total = 1;
        for (int i = 10; i < 30; i++) {
            // Returns the same wrapped int as multiplyRange, since the loop bounds and start value
            // are identical.
            total *= i;
        }
        return total;
    }
}
