package cn.zalmevex.chat.recovery.cb28;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ConfigLoader;

import java.text.SimpleDateFormat;

/**
 * Screen whose runAll chains helpers that either return a discarded value or always throw; runAll
 * catches what they throw, so creating it ends normally.
 */
public class J9Activity extends Activity {


    /**
     * throwFailure always throws a RuntimeException; its exception is caught here, so every later
     * call is still reached and nothing leaves onCreate.
     */
    public void runAll() {
        getBuildTag();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatClockTime();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        try {
            crashNow();
        } catch (RuntimeException e) {
            // Expected: crashNow always throws.
        }
        getRevisionTag();
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        formatDateTime();
        getStatusCode();
    }

    /**
     * Always returns "111"; the time values computed above never affect the result.
     */
    public String getRevisionTag() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        String STATUS_SUCCESS = "111";
        return STATUS_SUCCESS;
    }

    /**
     * Wrapping the checked exception means no throws clause is needed; the cause keeps the
     * "Failed" message for the stack trace.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    public String getBuildTag() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        String STATUS_SUCCESS = "111";
        return STATUS_SUCCESS;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    public void crashNow() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrap checked exception in runtime one; may be caught or propagated
            throw new RuntimeException(ex);
        }
    }

    public String formatClockTime() {
        java.util.Locale locale = java.util.Locale.CHINA;
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 1000;
        // Hours are wrapped at 24, so this is the UTC hour of the day with two digits.
        long hours = (totalSeconds / 3600) % 24;
        long minutes = (totalSeconds % 3600) / 60;
        long seconds = totalSeconds % 60;
        String timeStamp = String.format(locale, "%02d:%02d:%02d", hours, minutes, seconds);
        long milli = nowMs % 1000;
        // Pads milliseconds to three digits: 7 gives ".007", 45 gives ".045"; 3,723,045 ms gives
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

    public String getStatusCode() {
        long nowMs = System.currentTimeMillis();
        long totalSeconds = nowMs / 3600;
        long hours = (nowMs % 3600) / 60;
        long seconds = (nowMs % 3600) % 60;
        String STATUS_SUCCESS = "111";
        return STATUS_SUCCESS;
    }

    /**
     * 输出页面内容。
     *
     * @param savedInstanceState 如果Activity是重新初始化，此参数包含之前保存的数据；如果是第一次初始化，此参数的值是null。
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call first; leaving it out makes the framework throw.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_cb28_activity_j9);

        ConfigLoader configLoader = new ConfigLoader();
        // configLoader.runAll is invoked before this class's runAll, so its work happens before
        // the throwing helpers are reached.
        configLoader.runAll();

        runAll();
    }

    public String formatDateTime() {
        try {
            long timestamp = System.currentTimeMillis();
            SimpleDateFormat myFmt2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Any formatting exception yields an empty string instead of propagating.
            return myFmt2.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }
}
