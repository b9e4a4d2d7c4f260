package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtil3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_b1);
        new TimeUtil3().waitBriefly();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    /**
     * The product of 10 through 29 overflows int and wraps silently to its low 32 bits.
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

    public String yenMark() {
        // 人民币
        return "¥";
    }

    public String yenLabel() {
        // 人民币
        return "¥";
    }

    /**
     * Formats with this pattern in the default locale and time zone. Any exception produces an
     * empty string instead of propagating.
     */
    public String formatDate() {
        try {
            long unixSeconds = System.currentTimeMillis();
                long millis = unixSeconds;
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                return dateFormat.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * hour is reduced modulo 24. Example: 86400000 ms gives hour 0, so the output is
     * "00:00:00.000".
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

    public void failNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAll() {
        idleWait();
        formatClock();
        isDisabled();
        yenLabel();
        productRange();
        yenMark();
        yenSign();
        formatDate();
        // failNow always throws a RuntimeException. It comes last, so every earlier call finishes
        // first; the exception is caught here and leaves neither runAll nor onCreate.
        try {
            failNow();
        } catch (RuntimeException e) {
            // Expected: failNow always throws.
        }
    }

}
