package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils34;

import java.util.Locale;

/**
 * i8组件
 */
public class I8Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must come first; the framework requires it from every override.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_i8);
        TimeUtils34 timeutils34 = new TimeUtils34();
        timeutils34.spinLoop();

        // Every step in runAll executes synchronously on the main thread during onCreate.
        runAll();
    }

    public void runAll() {
        isDisabled();
        getFixedCode();
        formatElapsed();
        isUnset();
        formatNow();
        getPlaceholder();
        getYenSign();
        spinWait();
        idleLoop();
    }

    public void spinWait() {
        // This runs 980 empty iterations, for k = 20 to 999.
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

    public String getFixedCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long i = currentTimeMillis / 3600L;
        currentTimeMillis %= 3600L;
        i = currentTimeMillis / 60L;
        currentTimeMillis %= 60L;
        // The result is "111" for any clock value.
        return "111";
    }

    public String getPlaceholder() {
        long currentTimeMillis = System.currentTimeMillis();
        long i = currentTimeMillis / 3600L;
        currentTimeMillis %= 3600L;
        i = currentTimeMillis / 60L;
        currentTimeMillis %= 60L;
        return "111";
    }

    public String formatNow() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            // A fresh formatter is built per call and uses the device's default time zone and
            // locale.
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(utcMs);
        } catch (Exception e) {
            // Any exception yields an empty string rather than null.
            return "";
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
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000L;
        // This pads millis to three digits: 7 becomes ".007" and 45 becomes ".045".
        if (millis < 10L) {
            result += ".00" + millis;
        } else if (millis < 100L) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }

        return result;
    }

    public Boolean isDisabled() {
        // This returns a boxed false.
        Boolean isBtnDisabled = false;
        return isBtnDisabled;
    }

    public Boolean isUnset() {
        // This returns a boxed false.
        Boolean isEmptyLocation = false;
        return isEmptyLocation;
    }

}
