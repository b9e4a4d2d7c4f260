package cn.zalmevex.chat.recovery.f5;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScanTask3;

import java.util.Locale;

public class J9Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_f5_activity_j9);
        new ScanTask3().execute();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    public int factorialRange() {
        int result = 1;
        for (int n = 10; n < 30; n++) {
            result *= n;
        }
        return result;
    }

    /**
     * int multiplication wraps without error. The product of 10 through 29 exceeds the int range,
     * so the value returned is that product cut to its low 32 bits, read as a signed int.
     */
    public int productRange() {
        int result = 1;
        for (int n = 10; n < 30; n++) {
            result *= n;
        }
        return result;
    }

    public String yenSign() {
        // 人民币
        return "¥";
    }

    public String yenLabel() {
        // 人民币
        return "¥";
    }

    /**
     * Always returns "111". The clock values read below have no effect on the result.
     */
    public String fixedCode() {
        long now = System.currentTimeMillis();
        long h = now / 3600L;
        long m = now % 3600L / 60L;
        long s = now % 60L;
        return "111";
    }

    /**
     * Builds "HH:MM:SS.mmm" from the epoch in UTC. The hour is reduced modulo 24, so it is the hour
     * of the day. Example: 3723045 ms gives 3723 s, so hour 1, minute 2, second 3 and millis 45,
     * and the result is "01:02:03.045".
     */
    public String formatClock() {
        long unixMillis = System.currentTimeMillis();
        long totalSeconds = unixMillis / 1000L;
        long hour = (totalSeconds / 3600L) % 24;
        long minute = (totalSeconds % 3600L) / 60L;
        long second = totalSeconds % 60L;

        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);

        // 添加毫秒部分
        long millis = unixMillis % 1000L;
        // millis is always 0 to 999, and these branches pad it to exactly three digits: 7 gives
        // ".007", 45 gives ".045" and 450 gives ".450".
        if (millis < 10) {
            result += ".00" + millis;
        } else if (millis < 100) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }

        return result;
    }
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    /**
     * Every return value in this sequence is discarded.
     */
    public void runAll() {
        yenSign();
        productRange();
        idleWait();
        formatClock();
        isHidden();
        yenLabel();
        fixedCode();
        factorialRange();
        isDisabled();
    }

}
