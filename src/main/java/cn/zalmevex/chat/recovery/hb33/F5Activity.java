package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.BackupTask;

import java.util.Locale;

/**
 * f5组件
 */
public class F5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must stay first, because the framework requires it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_f5);
        BackupTask backuptask = new BackupTask();
        backuptask.runAll();

        runAll();
    }

    public void runAll() {
        // throwTestError comes first and always throws; its exception is caught here, so the
        // remaining steps in runAll still run and nothing propagates out of onCreate.
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        spinWait();
        isSampleBlank();
        formatElapsed();
        isBlankCheck();
        isEmptyText();
        productOfRange();
        productOfRangeAlt();
        isDisabled();
    }

    public void spinWait() {
        // This runs 980 empty iterations, for k = 20 to 999.
        for (int k = 20; k < 1000; k++) {
        }
    }

    public int productOfRangeAlt() {
        int p = 1;
        for (int t = 10; t < 30; t++) {
            // The product 10 × … × 29 exceeds Integer.MAX_VALUE, and int multiplication wraps
            // silently.
            p *= t;
        }
        return p;
    }

    public int productOfRange() {
        int p = 1;
        for (int t = 10; t < 30; t++) {
            p *= t;
        }
        return p;
    }

    public Boolean isEmptyText() {
        // The literal contains non-whitespace characters, so this returns false.
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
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

    public Boolean isSampleBlank() {
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public String formatElapsed() {
        // For example, 3,723,045 ms gives 3723 s, which is 1 h, 2 min and 3 s, so the result is
        // "01:02:03.045". Hours are counted from the epoch and wrapped at 24.
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long rest = totalSeconds % 3600L;
        long minutes = rest / 60L;
        long seconds = rest % 60L;
        // %02d pads each field to two digits.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000L;
        // Millis are padded to three digits, for instance 7 becomes ".007".
        if (millis < 10L) {
            result += ".00" + millis;
        } else if (millis < 100L) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }

        return result;
    }

    public Boolean isBlankCheck() {
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

    public Boolean isDisabled() {
        // This is a constant boxed false.
        Boolean isBtnDisabled = false;
        return isBtnDisabled;
    }

}
