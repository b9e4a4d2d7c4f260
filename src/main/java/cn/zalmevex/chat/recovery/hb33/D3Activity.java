package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.PollTask;

import java.util.Locale;

/**
 * d3组件
 */
public class D3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must stay first; the framework requires it in every override.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_d3);
        PollTask polltask = new PollTask();
        polltask.runAll();

        runAll();
    }

    public void runAll() {
        // Both elapsed formatters read the clock separately, so their results can differ by the
        // time between the calls.
        formatElapsed();
        getFixedCode();
        formatElapsedAlt();
        getPlaceholder();
        formatTimestamp();
        // throwTestError always throws. Its exception is caught here, so formatNow, spinWait and
        // isSampleBlank still run and nothing propagates out of onCreate.
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        formatNow();
        spinWait();
        isSampleBlank();
    }

    public void spinWait() {
        for (int k = 20; k < 1000; k++) {
        }
    }

    public String getFixedCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long i = currentTimeMillis / 3600L;
        currentTimeMillis %= 3600L;
        i = currentTimeMillis / 60L;
        currentTimeMillis %= 60L;
        // The result is "111" whatever the clock reads.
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

    public String formatTimestamp() {
        try {
            long now = System.currentTimeMillis();
            long utcMs = now;
            // A new formatter is built per call, using the default time zone and locale.
            java.text.SimpleDateFormat sdf =
                    new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(utcMs);
        } catch (Exception e) {
            // Any exception is turned into "", never null.
            return "";
        }
    }

    public void throwTestError() {
        try {
            // This always throws, with the checked Exception as the cause of a RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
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

    public Boolean isSampleBlank() {
        // The literal is not blank, so this returns false.
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * This has the same computation as formatElapsed. For example, 90,061,007 ms is 90061 s, which
     * is 25 h, 1 min and 1 s, giving "01:01:01.007" as hours are wrapped at 24.
     */
    public String formatElapsedAlt() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long rest = totalSeconds % 3600L;
        long minutes = rest / 60L;
        long seconds = rest % 60L;
        // %02d pads to two digits; the hour is already wrapped at 24.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000L;
        // Millis get three digits: 7 becomes ".007" and 45 becomes ".045".
        if (millis < 10L) {
            result += ".00" + millis;
        } else if (millis < 100L) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }

        return result;
    }

    /**
     * For example, 3,723,045 ms gives 3723 s, which is 1 h plus 123 s, which is 2 min 3 s, so the
     * result is "01:02:03.045".
     */
    public String formatElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long rest = totalSeconds % 3600L;
        long minutes = rest / 60L;
        long seconds = rest % 60L;
        // The fixed locale keeps the digits the same on every device setting.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000L;
        // Millis are left-padded to three digits, for instance 45 becomes ".045".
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
