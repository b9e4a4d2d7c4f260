package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CleanupTask2;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_h7);
        new CleanupTask2().execute();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    public int productRange() {
        int result = 1;
        for (int n = 10; n < 30; n++) {
            result *= n;
        }
        return result;
    }

    public void spinWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    /**
     * Reads the clock separately from formatClock, so the two results can differ by however much
     * time passes between the calls. Example: 45296789 ms gives "12:34:56.789".
     */
    public String formatClockTime() {
        long unixMillis = System.currentTimeMillis();
        long totalSeconds = unixMillis / 1000L;
        long hour = (totalSeconds / 3600L) % 24;
        long minute = (totalSeconds % 3600L) / 60L;
        long second = totalSeconds % 60L;
    
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, second);
    
        // 添加毫秒部分
        long millis = unixMillis % 1000L;
        // Pads millis, which is 0 to 999, to three digits: 9 gives ".009" and 99 gives ".099".
        if (millis < 10) {
            result += ".00" + millis;
        } else if (millis < 100) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }
    
        return result;
    }
    /**
     * The product of 10 through 29 overflows int, so only its low 32 bits are returned.
     */
    public int factorialRange() {
        int result = 1;
        for (int n = 10; n < 30; n++) {
            result *= n;
        }
        return result;
    }

    public Boolean isLiteralBlank() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isHidden() {
        return false;
    }

    /**
     * Uses the default locale and time zone. Any exception produces an empty string.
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
    /**
     * No call in this sequence throws, because formatDate catches its own exceptions. All nine
     * calls run, and their results are discarded.
     */
    public void runAll() {
        idleWait();
        isLiteralBlank();
        productRange();
        spinWait();
        isHidden();
        formatClockTime();
        formatClock();
        formatDate();
        factorialRange();
    }

}
