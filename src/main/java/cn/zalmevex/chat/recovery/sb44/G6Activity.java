package cn.zalmevex.chat.recovery.sb44;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscHelper5;

import java.text.SimpleDateFormat;

/**
 * 聊天恢复「原生Activity」类。
 */
public class G6Activity extends Activity {

    /**
     * 功能方法：抛出失败异常
     */

    public void throwFailure() {
        // Always throws a RuntimeException whose cause has the message "Failed".
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * 功能方法：将当前时间戳格式化为 时:分:秒.毫秒（毫秒000-999）
     */

    public String formatClockTime() {
        // Hours are wrapped at 24, and no time zone is applied. Example: 3725250 ms gives 3725 s,
        // which becomes 1 h, 2 min and 5 s, plus 250 ms, giving "01:02:05.250".
        long timeStamp = System.currentTimeMillis();
        long timeTmp = timeStamp / 1000;
        long timeT = (timeTmp / 3600) % 24;
        long timeS = timeTmp % 3600;
        long timeM = timeS / 60;
        long timeMS = timeS % 60;
        String string = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", timeT, timeM, timeMS);
        long timeZ = timeStamp % 1000;
        // Milliseconds are padded to three digits: 7 becomes ".007".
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
     * 功能方法：固定返回 false
     */

    public Boolean isDisabled() {
        return false;
    }

    /**
     * 功能方法：抛出失败异常
     */

    public void throwFailureCopy() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll(){
        // throwFailureCopy always throws and runs first; its exception is caught here, so the other
        // calls in runAll are still reached.
        try {
            throwFailureCopy();
        } catch (RuntimeException e) {
            // Expected: throwFailureCopy always throws.
        }
        getYenSign();
        productOfRange();
        formatDateTime();
        getCurrencySymbol();
        isBlankInput();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatClockTime();
        isDisabled();
    }

    /**
     * 功能方法：按 yyyy-MM-dd HH:mm 格式化时间
     */

    public String formatDateTime() {
        // Any exception yields an empty string; a new formatter with the default time zone is made
        // per call.
        try {
            long timeStamp = System.currentTimeMillis();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return simpleDateFormat.format(timeStamp);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_g6);

        // Only spinWaitShort is called on the helper, and it runs before runAll.
        MiscHelper5 sb44helper = new MiscHelper5();
        sb44helper.spinWaitShort();

        runAll();
    }

    /**
     * 功能方法：是否 空白的-1
     */

    public Boolean isBlankInput() {
        // Always false, since the literal has no surrounding whitespace.
        return "1231321".trim().length() == 0;
    }

    /**
     * 功能方法：计算 10 到 29 的乘积
     */
    public int productOfRange() {
        int total = 1;
        // Twenty factors, i = 10 to 29, starting from 1.
        for (int i = 10; i < 30; i++) {
            total *= i;
        }
        return total;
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
        return "¥";
    }
}
