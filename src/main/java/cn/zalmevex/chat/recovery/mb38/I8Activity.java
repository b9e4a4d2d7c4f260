/*
 * Inflates its layout, runs MiscUtils.waitShortLoop, then its own runAllChecks, which calls nine
 * helpers in order and drops every result. Four getFixedCode methods each return "111", one
 * formats the date and one builds an HH:mm:ss.SSS time of day. The rest return constants or a
 * product. There are no fields, so nothing carries over between calls.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MiscUtils;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class I8Activity extends Activity {

    /**
     * Formats now as yyyy-MM-dd HH:mm in the default locale and time zone, or returns an empty
     * string on an exception.
     */
    public String formatCurrentDate() {
        try {
            long time = System.currentTimeMillis();
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(time);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Returns the literal "111" on every call; getFixedCodeB, C and D have the same body.
     */
    public String getFixedCodeA() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    public Boolean isEnabled() {
        return false;
    }

    public void runAllChecks() {
        productOfRange();
        getFixedCodeC();
        getFixedCodeB();
        getFixedCodeD();
        isBlank();
        formatElapsedTime();
        formatCurrentDate();
        getFixedCodeA();
        isEnabled();
    }

    public String getFixedCodeB() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    public String getFixedCodeC() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    public String getFixedCodeD() {
        long currentTime = System.currentTimeMillis();
        long hours = currentTime / 3600;
        long minutes = (currentTime % 3600) / 60;
        long seconds = currentTime % 60;
        return "111";
    }

    /**
     * Trims a fixed seven-character literal, so the length is never 0 and the result is always
     * false.
     */
    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MiscUtils.waitShortLoop returns before runAllChecks starts; both run inside onCreate.
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_i8);
        // 初始化
        new MiscUtils().waitShortLoop();
        //执行
        runAllChecks();
    }


    /**
     * Hours count from the epoch and wrap at 24, so that field has two digits. Example: 3723045 ms
     * gives "01:02:03.045".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        long seconds = currentTime / 1000;
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainingSeconds);
        // currentTime % 1000 is 0 to 999, so the three branches cover every case: 4 gives ".004",
        // 40 gives ".040" and 400 gives ".400".
        long ms = currentTime % 1000;
        if (ms < 10) {
            formatted += ".00" + ms;
        } else if (ms < 100) {
            formatted += ".0" + ms;
        } else {
            formatted += "." + ms;
        }
        return formatted;
    }


    /**
     * Multiplies 10 through 29 in int. After 18 the true product passes Integer.MAX_VALUE, so the
     * wrapped 32-bit value is returned.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }


}
