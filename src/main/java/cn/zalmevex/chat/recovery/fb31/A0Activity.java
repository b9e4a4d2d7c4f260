package cn.zalmevex.chat.recovery.fb31;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CacheTask2;

import java.util.Locale;

public class A0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_fb31_activity_a0);
        new CacheTask2().execute();
        
        runAll();
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {
            ;
        }
    }

    /**
     * int arithmetic wraps, so the exact product of 10 through 29 is not what comes back. Only its
     * low 32 bits survive.
     */
    public int factorialRange() {
        int result = 1;
        for (int n = 10; n < 30; n++) {
            result *= n;
        }
        return result;
    }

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

    /**
     * Always throws. The checked Exception is wrapped in an unchecked RuntimeException, so callers
     * need no throws clause, and getCause() returns the original "Failed" exception.
     */
    public void failNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failLater() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failAgain() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Gives the same result as formatClock: UTC time of day with the hour wrapped at 24. Example:
     * 59999 ms gives "00:00:59.999".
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
        // millis is 0 to 999, and these branches pad it to three digits, so 5 becomes ".005".
        if (millis < 10) {
            result += ".00" + millis;
        } else if (millis < 100) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }
    
        return result;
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

    public void runAll() {
        productRange();
        formatClockTime();
        // failLater always throws; its exception is caught here, so the calls after this line in
        // runAll still run and nothing propagates out of onCreate.
        try {
            failLater();
        } catch (RuntimeException e) {
            // Expected: failLater always throws.
        }
        factorialRange();
        yenSign();
        try {
            failAgain();
        } catch (RuntimeException e) {
            // Expected: failAgain always throws.
        }
        try {
            failNow();
        } catch (RuntimeException e) {
            // Expected: failNow always throws.
        }
        idleWait();
        formatClock();
    }

}
