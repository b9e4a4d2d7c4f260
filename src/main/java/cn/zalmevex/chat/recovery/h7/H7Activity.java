package cn.zalmevex.chat.recovery.h7;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscUtils13;

import java.util.Locale;

/**
 * h7组件
 */
public class H7Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must stay first, because the framework requires it from every
        // override.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_h7_activity_h7);
        MiscUtils13 mscutils13 = new MiscUtils13();
        mscutils13.spinTenTimes();
        runAll();

    }

    public void runAll() {
        formatElapsed();
        // throwTestError always throws. Its RuntimeException is caught here, so the steps listed
        // after it still run and nothing propagates out of onCreate.
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getFixedCode();
        isSampleBlank();
        try {
            throwTestErrorAlt();
        } catch (RuntimeException e) {
            // Expected: throwTestErrorAlt always throws.
        }
        productOfRange();
        spinWait();
        getPlaceholder();
        getStatusCode();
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
        // This returns "111" whatever the clock reads.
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

    public String getStatusCode() {
        long currentTimeMillis = System.currentTimeMillis();
        long i = currentTimeMillis / 3600L;
        currentTimeMillis %= 3600L;
        i = currentTimeMillis / 60L;
        currentTimeMillis %= 60L;
        return "111";
    }

    /**
     * This formats epoch time as hours:minutes:seconds.millis, with hours counted from the epoch
     * and wrapped at 24. For example, 3,723,045 ms gives 3723 s, which is 1 h plus 123 s, which is
     * 2 min 3 s, so the result is "01:02:03.045".
     */
    public String formatElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long rest = totalSeconds % 3600L;
        long minutes = rest / 60L;
        long seconds = rest % 60L;
        // The fixed locale keeps digit output independent of the device setting. %02d pads each
        // field to two digits.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
        long millis = currentTimeMillis % 1000L;
        // Millis are left-padded to three digits, so 7 becomes ".007" and 45 becomes ".045".
        if (millis < 10L) {
            result += ".00" + millis;
        } else if (millis < 100L) {
            result += ".0" + millis;
        } else {
            result += "." + millis;
        }

        return result;
    }

    public int productOfRange() {
        int p = 1;
        for (int t = 10; t < 30; t++) {
            // The int product of 10..29 overflows and wraps without any error.
            p *= t;
        }
        return p;
    }

    public void throwTestError() {
        try {
            // This always throws. The checked Exception becomes the cause of an unchecked
            // RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwTestErrorAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isSampleBlank() {
        // The literal is not blank, so the result is always false.
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }
}
