/*
 * Inflates its layout on creation, runs a ScreenHelperI's runAll, then its own runAll, which calls
 * nine methods in a fixed order and ignores their results. Two methods turn the current epoch
 * milliseconds into time-of-day strings and one formats a local date and time. The rest return
 * fixed strings or false, or spin an empty loop.
 */
package cn.zalmevex.chat.recovery.s18;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenHelperI;

import java.text.SimpleDateFormat;

/**
 * 聊天恢复「原生Activity」类。
 */
public class J9Activity extends Activity {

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
        String string = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", timeT, timeM, timeMS);
        // The millisecond remainder is padded to three digits: 9 gives ".009", 99 gives ".099",
        // and 999 is appended as ".999".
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
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTimestamp() {
        // 86399999 ms is 86399 s, which is 23 h, 59 min and 59 s, giving "23:59:59.999". One
        // millisecond later the hour wraps to "00".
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
     * Results are discarded. None of these calls throws, so every one runs, in this order, on the
     * thread that calls runAll.
     */
    public void runAll(){
        getCurrencySymbol();
        formatDateTime();
        isDisabled();
        getYenSign();
        getFixedCode();
        getPlaceholderCode();
        formatClockTime();
        spinWait();
        formatClockTimestamp();
    }

    /**
     * 功能方法：获取货币符号
     */

    public String getCurrencySymbol() {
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
     * 功能方法：按 yyyy-MM-dd HH:mm 格式化时间
     */

    public String formatDateTime() {
        try {
            long timeStamp = System.currentTimeMillis();
            // SimpleDateFormat uses the device's default locale and time zone. A failure in
            // creating or formatting falls to the catch, which returns an empty string.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(timeStamp);
        } catch (Exception e) {
            return "";
        }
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
        // super.onCreate is called first, as Activity requires. Both runAll calls then run
        // synchronously inside onCreate, before the screen is shown.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_j9);

        ScreenHelperI s18helper = new ScreenHelperI();
        s18helper.runAll();

        runAll();
    }

    /**
     * 功能方法：返回固定字符串
     */

    public String getPlaceholderCode() {
        long timeStamp = System.currentTimeMillis();
        long timeT = timeStamp/3600;
        long timeS = timeStamp%3600;
        long timeM = timeS/60;
        long timeMS = timeS%60;
        // As in getFixedCode, the result is the literal "111", and the clock values computed here
        // are not part of it.
        return "111";
    }

    /**
     * 功能方法：获取货币符号（¥）
     */

    public String getYenSign() {
        return "¥";
    }

    /**
     * 功能方法：固定返回 false
     */

    public Boolean isDisabled() {return false;
    }
}
