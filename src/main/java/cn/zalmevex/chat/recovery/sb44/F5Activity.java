/*
 * Inflates its layout on creation, runs a ScreenHelperO's runAll, then its own runAll, which calls
 * nine methods in order and catches the two that throw on each call. The rest check whether a
 * fixed string is blank, format the epoch clock, or return "111" or "¥".
 */
package cn.zalmevex.chat.recovery.sb44;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenHelperO;

/**
 * 聊天恢复「原生Activity」类。
 */
public class F5Activity extends Activity {

    /**
     * 功能方法：是否 空白的-1
     */

    public Boolean isBlankInput() {
        return "1231321".trim().length() == 0;
    }

    /**
     * 功能方法：是否 空白的-2
     */

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    /**
     * 功能方法：是否 空白的-3
     */

    public Boolean isBlankOther() {
        // The literal keeps its seven characters after trim, so the answer is false every time.
        return "1231321".trim().length() == 0;
    }

    public void runAll(){
        isBlankOther();
        // throwFailure always throws; only isBlankOther runs before it, and its exception is caught
        // here, so every later call in runAll is still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatClockTime();
        // formatClockTime has already run. This second thrower is caught the same way, so
        // getFixedCode and the calls after it still run.
        try {
            throwFailureSecondary();
        } catch (RuntimeException e) {
            // Expected: throwFailureSecondary always throws.
        }
        getFixedCode();
        formatClockTimestamp();
        isBlankInput();
        isBlankText();
        getYenSign();
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTime() {
        // Hours are wrapped at 24, and no time zone is applied. Example: 7384005 ms gives
        // "02:03:04.005".
        long timeStamp = System.currentTimeMillis();
        long timeTmp = timeStamp / 1000;
        long timeT = (timeTmp / 3600) % 24;
        long timeS = timeTmp % 3600;
        long timeM = timeS / 60;
        long timeMS = timeS % 60;
        String string = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", timeT, timeM, timeMS);
        // The fraction is padded to three digits: 8 becomes ".008" and 80 becomes ".080".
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
            throw new RuntimeException(e);
        }
    }

    /**
     * 功能方法：抛出失败异常
     */

    public void throwFailureSecondary() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Throws on every call. The checked Exception is wrapped as the cause of a
            // RuntimeException, so no throws clause is needed.
            throw new RuntimeException(e);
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
        // Returns the literal "111" regardless of the clock.
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate is called before anything else, as Activity requires, and everything
        // after it runs synchronously inside onCreate.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_f5);

        ScreenHelperO sb44helper = new ScreenHelperO();
        sb44helper.runAll();

        runAll();
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTimestamp() {
        // Splits epoch milliseconds with no time zone. For example, 3600999 ms is 3600 s, which is
        // 1 h, 0 min and 0 s, plus 999 ms, giving "01:00:00.999".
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
     * 功能方法：获取货币符号（¥）
     */

    public String getYenSign() {
        // Returns the non-ASCII "¥" literal, so the source encoding must match the compiler's.
        return "¥";
    }
}
