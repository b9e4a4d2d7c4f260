package cn.zalmevex.chat.recovery.d3;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.NetworkMonitor;

public class G6Activity extends Activity {


    /**
     * The fixed literal is not blank, so this always returns false.
     */
    public Boolean isBlankSample() {
        String sample = "1231321";
        return sample.trim().length() == 0;
    }

    public Boolean isEnabled() {
        Boolean status = false;
        return status;
    }

    public String formatClockTime() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = nowMs % 1000;
        // Pads milliseconds to three digits, e.g. 45 becomes ".045"; 3,723,045 ms gives
        // "01:02:03.045".
        if (milli < 10) {
            timeStamp += ".00" + milli;
        } else if (milli < 100) {
            timeStamp += ".0" + milli;
        } else {
            timeStamp += "." + milli;
        }
        return timeStamp;
    }

    /**
     * formatClockTime completes, then throwFailure always throws; its exception is caught here, so
     * the remaining seven calls are still reached and nothing leaves onCreate.
     */
    public void runAll() {
        formatClockTime();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatElapsedClock();
        getYenSign();
        try {
            crashNow();
        } catch (RuntimeException e) {
            // Expected: crashNow always throws.
        }
        pauseBriefly();
        isBlankSample();
        waitBriefly();
        isEnabled();
    }

    /**
     * No elapsed interval is involved: this formats the UTC time of day, the same as
     * formatClockTime, with hours wrapped at 24.
     */
    public String formatElapsedClock() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = nowMs % 1000;
        if (milli < 10) {
            timeStamp += ".00" + milli;
        } else if (milli < 100) {
            timeStamp += ".0" + milli;
        } else {
            timeStamp += "." + milli;
        }
        return timeStamp;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    /**
     * Always throws; wrapping the checked exception avoids a throws clause.
     */
    public void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    /**
     * 输出页面内容。
     *
     * @param savedInstanceState 如果Activity是重新初始化，此参数包含之前保存的数据；如果是第一次初始化，此参数的值是null。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_d3_activity_g6);

        NetworkMonitor networkMonitor = new NetworkMonitor();
        // networkMonitor.runAll is invoked before this class's runAll.
        networkMonitor.runAll();

        runAll();
    }

    public void waitBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getYenSign() {
        return "\u00a5";
    }

    /**
     * Empty loop body: 980 iterations with no observable effect and no guaranteed delay.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
