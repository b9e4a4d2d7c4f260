package cn.zalmevex.chat.recovery.sb44;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper3;

public class J9Activity extends Activity {

    /**
     * Boxed Boolean, always false.
     */
    public Boolean isDisabled() {
        return false;
    }

    //Format the UTC time of day as hours:minutes:seconds.millis, milliseconds always 3 digits.
    public String formatClockTime() {
        long ms = System.currentTimeMillis();
        long s = ms / 1000;
        // Hours are reduced modulo 24. For example, ms 3,723,045 gives "01:02:03.045".
        String time = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", s / 3600 % 24, (s % 3600) / 60,(s % 3600) % 60);
        long millis = ms % 1000;
        if (millis < 10) {
            return time + ".00" + millis;
        }
        if (millis < 100) {
            return time + ".0" + millis;
        }
        return time + "." + millis;
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception "Failed".
     */
    public void throwWrappedError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwAlertError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isHidden() {
        return false;
    }

    /**
     * The literal is not blank, so this always returns false.
     */
    public Boolean isEmptyText() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public Boolean isReady() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_sb44_activity_j9);
        new TimeHelper3().idleLoop();
        runAllChecks();
    }

    /**
     * Results are discarded. throwWrappedError always throws; only idleLoop runs first, and its
     * exception is caught here, so the calls after it are still reached.
     */
    public void runAllChecks() {
        idleLoop();
        try {
            throwWrappedError();
        } catch (RuntimeException e) {
            // Expected: throwWrappedError always throws.
        }
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        try {
            throwAlertError();
        } catch (RuntimeException e) {
            // Expected: throwAlertError always throws.
        }
        isEmptyText();
        isReady();
        isDisabled();
        formatClockTime();
        isHidden();
    }

    /**
     * Makes 980 empty passes (20 to 999) and changes no state.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
}
