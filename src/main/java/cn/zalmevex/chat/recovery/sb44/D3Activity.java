/*
 * Inflates its layout on creation, calls warmUp on a TimeUtils21, then runs its own runAll, which
 * calls nine methods in order. One formats a local date and time, and two split epoch milliseconds
 * into hours, minutes, seconds and milliseconds. The others return "¥", "111" or a blank test of a
 * fixed string, and throwFailure throws each time and is caught.
 */
package cn.zalmevex.chat.recovery.sb44;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils21;

import java.text.SimpleDateFormat;

/**
 * 聊天恢复「原生Activity」类。
 */
public class D3Activity extends Activity {

    /**
     * 功能方法：抛出失败异常
     */

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Every call throws a RuntimeException whose cause is a checked Exception with message
            // "Failed".
            throw new RuntimeException(e);
        }
    }

    /**
     * 功能方法：是否 空白的-1
     */

    public Boolean isBlankInput() {
        // Trimming cannot empty the seven-character literal, so this is false on every call.
        return "1231321".trim().length() == 0;
    }

    public void runAll(){
        getCurrencySymbol();
        formatClockTime();
        getFixedCode();
        formatDateTime();
        isBlankText();
        formatClockTimestamp();
        // The six calls above run first. throwFailure then always throws; its exception is caught
        // here, so getYenSign and isBlankInput are still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getYenSign();
        isBlankInput();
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
        // "111" is returned whatever the clock reads.
        return "111";
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTime() {
        // Hours are wrapped at 24, and no time zone is applied. Example: 7384005 ms gives 7384 s,
        // which becomes 2 h, 3 min and 4 s, plus 5 ms, giving "02:03:04.005".
        long timeStamp = System.currentTimeMillis();
        long timeTmp = timeStamp / 1000;
        long timeT = (timeTmp / 3600) % 24;
        long timeS = timeTmp % 3600;
        long timeM = timeS / 60;
        long timeMS = timeS % 60;
        String string = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", timeT, timeM, timeMS);
        // The milliseconds are padded to three digits: 4 gives ".004", 56 gives ".056", and 789 is
        // used as is.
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
            // The @SuppressLint only silences the lint warning about the implicit default locale.
            // The output uses the device's default locale and time zone.
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(timeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 功能方法：是否 空白的-2
     */

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_d3);

        TimeUtils21 sb44helper = new TimeUtils21();
        // warmUp finishes before runAll starts, and both run inside onCreate.
        sb44helper.warmUp();

        runAll();
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTimestamp() {
        // Converts epoch milliseconds without a time zone. For example, 45296789 ms is 45296 s,
        // which is 12 h, 34 min and 56 s, plus 789 ms, giving "12:34:56.789".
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
        return "¥";
    }

    /**
     * 功能方法：获取货币符号
     */

    public String getCurrencySymbol() {
        // Returns the "¥" literal on every call. It is non-ASCII, so the source encoding must
        // match the compiler's.
        return "¥";
    }
}
