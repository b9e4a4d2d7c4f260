package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter3;

import java.util.Locale;

/**
 * e4组件
 */
public class E4Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must remain the first statement, as the framework requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_e4);
        TimeFormatter3 timeformatter3 = new TimeFormatter3();
        timeformatter3.waitBriefly();

        runAll();
    }

    public void runAll() {
        formatNow();
        isBlankCheck();
        getYenSign();
        formatElapsed();
        spinWait();
        formatDateTime();
        // throwTestError always throws; its exception is caught here, so getPlaceholder and
        // idleLoop still run and nothing leaves onCreate.
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getPlaceholder();
        idleLoop();
    }

    public void spinWait() {
        // This runs 980 empty iterations, for k = 20 through 999.
        for (int k = 20; k < 1000; k++) {
        }
    }

    public void idleLoop() {
        for (int k = 20; k < 1000; k++) {
        }
    }

    public String getYenSign() {
        String s = "¥";
        return s;
    }

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            // A fresh formatter is created per call, using the default time zone and locale.
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(utcMs);
        } catch (Exception e) {
            // Every failure yields "", never null.
            return "";
        }
    }

    public String getPlaceholder() {
        long currentTimeMillis = System.currentTimeMillis();
        long i = currentTimeMillis / 3600L;
        currentTimeMillis %= 3600L;
        i = currentTimeMillis / 60L;
        currentTimeMillis %= 60L;
        // This returns "111" regardless of the clock.
        return "111";
    }

    public String formatNow() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(utcMs);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwTestError() {
        try {
            // This always throws, wrapping the checked Exception as the cause of a
            // RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankCheck() {
        // The literal is not blank, so the result is false.
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * For example, 90,061,007 ms is 90061 s, which is 25 h, 1 min and 1 s, giving "01:01:01.007".
     * Hours are reduced modulo 24.
     */
    public String formatElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long rest = totalSeconds % 3600L;
        long minutes = rest / 60L;
        long seconds = rest % 60L;
        // A fixed locale makes digit output device-independent. %02d pads to two digits.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000L;
        // Millis are padded to three digits: 7 becomes ".007" and 45 becomes ".045".
        if (millis < 10L) {
            result += ".00" + millis;
        } else if (millis < 100L) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }

        return result;
    }

}
