package cn.zalmevex.chat.recovery.hb33;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils39;

import java.util.Locale;

/**
 * c2组件
 */
public class C2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super.onCreate call must be first, as the framework requires.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_hb33_activity_c2);
        TimeUtils39 timeutils39 = new TimeUtils39();
        timeutils39.idleWaitShort();

        runAll();
    }

    public void runAll() {
        getYenSign();
        spinWait();
        isBlankCheck();
        getPlaceholder();
        getYenMark();
        formatElapsed();
        productOfRange();
        // throwTestError always throws; its exception is caught here, so idleLoop is still reached
        // and nothing leaves onCreate.
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        idleLoop();
    }

    public void spinWait() {
        for (int k = 20; k < 1000; k++) {
        }
    }

    public void idleLoop() {
        // This runs 980 empty iterations, for k = 20 to 999.
        for (int k = 20; k < 1000; k++) {
        }
    }

    public int productOfRange() {
        int p = 1;
        // The int product 10 × … × 29 wraps on overflow.
        for (int t = 10; t < 30; t++) {
            p *= t;
        }
        return p;
    }

    public String getYenSign() {
        String s = "¥";
        return s;
    }

    public String getYenMark() {
        return "¥";
    }

    public String getPlaceholder() {
        long currentTimeMillis = System.currentTimeMillis();
        long i = currentTimeMillis / 3600L;
        currentTimeMillis %= 3600L;
        i = currentTimeMillis / 60L;
        currentTimeMillis %= 60L;
        // This returns "111" for every clock value.
        return "111";
    }

    /**
     * For example, 3,723,045 ms gives 3723 s, which is 1 h, 2 min and 3 s, so the result is
     * "01:02:03.045". Hours are counted from the epoch and wrap at 24.
     */
    public String formatElapsed() {
        long currentTimeMillis = System.currentTimeMillis();
        long totalSeconds = currentTimeMillis / 1000L;
        long hours = (totalSeconds / 3600L) % 24;
        long rest = totalSeconds % 3600L;
        long minutes = rest / 60L;
        long seconds = rest % 60L;
        // A fixed locale makes digits independent of the device. %02d pads to two digits.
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

    public void throwTestError() {
        try {
            // This always throws, wrapping the checked Exception in a RuntimeException.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankCheck() {
        String txt = "1231321";
        if (txt.trim().length() == 0) {
            return true;
        } else {
            return false;
        }
    }

}
