/*
 * Sets up an activity whose onCreate sets its layout, calls idleLoopB on a new DummyWorkload, and
 * then runs runAllChecks. runAllChecks calls each helper here once in a fixed order and ignores
 * the results. Three helpers test the same fixed string for blankness. Two multiply the ints 10 to
 * 29, getFixedCode returns "111", formatElapsedTime builds a UTC time of day, spinIdle counts
 * upward, and raiseFailure always throws. No fields exist, so the calls do not affect one another.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DummyWorkload;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class C2Activity extends Activity {

    /**
     * 验证空字符串
     */
    public Boolean isTextBlank() {
        String s = "1231321";
        // "1231321" trims to seven characters, so result is false and the method returns false.
        final boolean result = s.trim().length() == 0;
        if (result) {
            return true;
        }
        return false;
    }

    public Boolean isBlankSample() {
        String s = "1231321";
        // The same fixed string as isTextBlank, so the method also always returns false.
        boolean trimmed = s.trim().length() == 0;
        return trimmed;
    }

    /**
     * 验证空字符串
     */
    public Boolean isTrimmedEmpty() {
        String s = "1231321";
        // The same test on the same string, so the result is false every time.
        boolean ret = s.trim().length() == 0;
        return ret;
    }

    public void runAllChecks() {
        isTextBlank();
        isBlankSample();
        isTrimmedEmpty();
        productOfRange();
        getFixedCode();
        productOfSequence();
        // raiseFailure always throws; its exception is caught here, so formatElapsedTime and
        // spinIdle after it are still reached.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        formatElapsedTime();
        spinIdle();
    }

    public int productOfSequence() {
        // The int product of 10 through 29 wraps past the int range, so each call returns the same
        // wrapped value. The first three steps give 1320.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public int productOfRange() {
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        // UTC fields from epoch milliseconds. hours is wrapped at 24, so hh has two digits.
        // Example: 3723004 ms gives "01:02:03.004".
        long hours = (timestamp / 1000 / 3600) % 24;
        long minutes = (timestamp / 1000 % 3600) / 60;
        long seconds = timestamp / 1000 % 60;
        // The remainder is between 0 and 999, so the int cast keeps it exactly.
        int milliseconds = (int)(timestamp % 1000);
        // 使用 Locale.CHINA 确保格式化使用阿拉伯数字 0-9
        String hh = String.format(Locale.CHINA, "%02d", hours);
        String mm = String.format(Locale.CHINA, "%02d", minutes);
        String ss = String.format(Locale.CHINA, "%02d", seconds);

        // 格式化毫秒，三位数字
        String SSS;
        // Left-pads the milliseconds to three digits: 9 gives ".009" and 10 gives ".010".
        if (milliseconds < 10) {
            SSS = ".00" + milliseconds;
        } else if (milliseconds < 100) {
            SSS = ".0" + milliseconds;
        } else {
            SSS = "." + milliseconds;
        }
        return hh + ":" + mm + ":" + ss + SSS;
    }

    public String getFixedCode() {
        // The clock is read, but the return value never depends on it: it is always "111".
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public void raiseFailure() {
        try {
            // The checked Exception ends up wrapped in a RuntimeException, which is what callers
            // must catch.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as Activity requires. The DummyWorkload call completes
        // before runAllChecks, and both block the main thread during creation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_c2);

        DummyWorkload helper = new DummyWorkload();
        helper.idleLoopB();

        runAllChecks();
    }

    // 暖机函数
    public void spinIdle() {
        // Increments stride 980 times, from 20 to 1000, and has no other effect.
        int stride = 20;
        while (stride < 1000) {
            stride++;
        }
    }

}
