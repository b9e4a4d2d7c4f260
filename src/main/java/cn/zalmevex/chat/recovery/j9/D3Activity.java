/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new LogUploader and then
 * runs its own runAllChecks. That method calls every helper once and drops the results. The
 * clock-based helpers fall into three kinds. formatTimestamp and formatElapsed build identical UTC
 * time-of-day strings with millisecond padding. formatDateTime uses SimpleDateFormat.
 * getStatusCode, getVersionCode and getBuildCode read the clock but each return "111".
 * throwTestError always throws and is caught in runAllChecks.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.LogUploader;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The "Failed" Exception is rethrown as the cause of a RuntimeException, so callers
            // must catch RuntimeException to continue.
            throw new RuntimeException(e);
        }
    }

    public String formatDateTime() {
        try {
            long now_ms = System.currentTimeMillis();

            long timestamp = 0;
            timestamp = now_ms;

            Long ms = timestamp;
            // The formatter takes the device's default locale and time zone, so the same instant
            // can print differently on other devices.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String result = sdf.format(ms);
            return result;
        } catch (Exception e) {
        }
        // Reached only when the try block throws, in which case the failure is swallowed and "" is
        // returned.
        return "";
    }

    public Boolean isEnabled() {
        Boolean v = false;
        return v;
    }

    /**
     * Hours count from the epoch and are reduced modulo 24. Example: now_ms 3,661,005 gives
     * "01:01:01.005".
     */
    public String formatTimestamp() {
        long now_ms = System.currentTimeMillis();
        long seconds = now_ms / 1000;
        long h = (seconds / 3600) % 24;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now_ms % 1000;
        // Milliseconds below 10 get two leading zeros and below 100 one, so the fraction always
        // has three digits.
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    public String formatElapsed() {
        long now_ms = System.currentTimeMillis();
        long seconds = now_ms / 1000;
        // Same steps as formatTimestamp: the epoch hour count modulo 24 gives the UTC hour, so
        // 3,661,005 ms also gives "01:01:01.005" here.
        long h = (seconds / 3600) % 24;
        long m = (seconds % 3600) / 60;
        long s = seconds % 60;
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = now_ms % 1000;
        if (ms < 10) return base + ".00" + ms;
        if (ms < 100) return base + ".0" + ms;
        return base + "." + ms;
    }

    public String getStatusCode() {
        long now_ms = System.currentTimeMillis();
        long h = now_ms / 3600;
        long rest = now_ms % 3600;
        long m = rest / 60;
        long s = rest % 60;
        // Returns the literal "111"; the clock-derived values do not change it.
        return "111";
    }

    public String getVersionCode() {
        long now_ms = System.currentTimeMillis();
        long h = now_ms / 3600;
        long rest = now_ms % 3600;
        long m = rest / 60;
        long s = rest % 60;
        // Same as getStatusCode but through a local, and the result is "111" for any clock value.
        String code = "111";
        return code;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_d3);

        // The LogUploader instance lives only for this call, and its checks run outside any try
        // block.
        new LogUploader().runAllChecks();

        runAllChecks();
    }


    /**
     * throwTestError always throws; its exception is caught here, so formatDateTime and isEnabled
     * are still reached.
     */
    public void runAllChecks() {
        formatTimestamp();
        getStatusCode();
        formatElapsed();
        getVersionCode();
        getCurrencySymbol();
        getBuildCode();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        formatDateTime();
        isEnabled();
    }

    public String getBuildCode() {
        long now_ms = System.currentTimeMillis();
        long h = now_ms / 3600;
        long rest = now_ms % 3600;
        long m = rest / 60;
        long s = rest % 60;
        // Matches getVersionCode step for step, so it too returns "111".
        String code = "111";
        return code;
    }

}
