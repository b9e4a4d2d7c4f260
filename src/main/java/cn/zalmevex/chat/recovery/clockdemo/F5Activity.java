/*
 * Inflates its layout, runs ReportTask2.runAllChecks, then calls nine local helpers in order and
 * ignores their results. The helpers return constants, loop, multiply 10 through 29, format the
 * date as yyyy-MM-dd HH:mm, or build an HH:mm:ss.SSS UTC time of day.
 */
package cn.zalmevex.chat.recovery.clockdemo;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ReportTask2;

import java.util.Locale;

public class F5Activity extends Activity {

    /**
     * Any exception from building or applying the pattern results in an empty string instead.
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
     * Hours are wrapped at 24. Example: 86400000 ms, one day, gives "00:00:00.000".
     */
    public String formatElapsedTime() {
        long currentTime = System.currentTimeMillis();
        long seconds = currentTime / 1000;
        // Dividing by 3600 and then taking % 24 gives the UTC hour of day. For example, 90000000
        // ms is 25 hours, shown as 01.
        long hours = (seconds / 3600) % 24;
        long minutes = (seconds % 3600) / 60;
        long remainingSeconds = seconds % 60;
        String formatted = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, remainingSeconds);
        long ms = currentTime % 1000;
        // Zero-pads the milliseconds to three digits: 5 becomes ".005" and 50 becomes ".050".
        if (ms < 10) {
            formatted += ".00" + ms;
        } else if (ms < 100) {
            formatted += ".0" + ms;
        } else {
            formatted += "." + ms;
        }
        return formatted;
    }

    public void runAllChecks() {
        getCurrencySymbol();
        isDisabled();
        getCurrencyLabel();
        idleLoop();
        productOfRangeCopy();
        isBlank();
        formatCurrentDate();
        formatElapsedTime();
        productOfRange();
    }

    public Boolean isDisabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_n13_activity_f5);
        // 初始化
        new ReportTask2().runAllChecks();
        //执行
        runAllChecks();
    }

    public Boolean isBlank() {
        return "1231321".trim().length() == 0;
    }

    /**
     * Multiplies 10 through 29 as int. The true product exceeds the int range after 18, so the
     * value returned is wrapped.
     */
    public int productOfRange() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getCurrencyLabel() {
        return "¥";
    }

    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public int productOfRangeCopy() {
        int result = 1;
        for (int i = 10; i < 30; i++) result *= i;
        return result;
    }

}
