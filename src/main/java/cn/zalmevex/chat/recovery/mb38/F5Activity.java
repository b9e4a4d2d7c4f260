/*
 * Sets up an activity whose onCreate sets its layout, runs a DiagnosticTask7's runAllChecks, and
 * then runs its own runAllChecks. That method calls each helper once and discards the results.
 * Three helpers build the same UTC time-of-day string from epoch milliseconds, each from its own
 * clock reading, so their outputs can differ by the time that passes between calls. The others
 * return a constant false or "111", multiply the ints 10 to 29, count a local variable upward, or,
 * for raiseFailure, always throw.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DiagnosticTask7;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class F5Activity extends Activity {

    public void raiseFailure() {
        try {
            // Always ends by throwing a RuntimeException that wraps a checked Exception with the
            // message "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isAvailable() {
        boolean ret = false;
        return ret;
    }

    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        // Arithmetic on epoch milliseconds gives UTC fields. hours is the hour of the day, 0-23,
        // and %02d pads to two digits. Example: 3723004 ms gives "01:02:03.004".
        long hours = (timestamp / 1000 / 3600) % 24;
        long minutes = (timestamp / 1000 % 3600) / 60;
        long seconds = timestamp / 1000 % 60;
        // The remainder stays between 0 and 999, so the int cast keeps the exact millisecond
        // value.
        int milliseconds = (int)(timestamp % 1000);
        // 使用 Locale.CHINA 确保格式化使用阿拉伯数字 0-9
        String hh = String.format(Locale.CHINA, "%02d", hours);
        String mm = String.format(Locale.CHINA, "%02d", minutes);
        String ss = String.format(Locale.CHINA, "%02d", seconds);

        // 格式化毫秒，三位数字
        String SSS;
        // Pads to three digits: 3 gives ".003", 42 gives ".042", and 500 gives ".500".
        if (milliseconds < 10) {
            SSS = ".00" + milliseconds;
        } else if (milliseconds < 100) {
            SSS = ".0" + milliseconds;
        } else {
            SSS = "." + milliseconds;
        }
        return hh + ":" + mm + ":" + ss + SSS;
    }

    public void runAllChecks() {
        // formatElapsedTime, formatClockTime and formatLogTime each read the clock themselves, so
        // their strings can differ by the milliseconds ensureReady and the other calls take.
        formatElapsedTime();
        ensureReady();
        formatClockTime();
        isTextBlank();
        getFixedCode();
        formatLogTime();
        productOfRange();
        // raiseFailure always throws; its exception is caught here, so isAvailable after it is
        // still reached. The calls before it, including ensureReady's loop, run first.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isAvailable();
    }

    public String formatClockTime() {
        long timestamp = System.currentTimeMillis();
        // The same UTC split as formatElapsedTime: hours wraps at 24, and minutes and seconds come
        // from whole seconds. For 3723004 ms the fields are 1, 2, 3 and 4.
        long hours = (timestamp / 1000 / 3600) % 24;
        long minutes = (timestamp / 1000 % 3600) / 60;
        long seconds = timestamp / 1000 % 60;
        int milliseconds = (int)(timestamp % 1000);
        // 使用 Locale.CHINA 确保格式化使用阿拉伯数字 0-9
        String hh = String.format(Locale.CHINA, "%02d", hours);
        String mm = String.format(Locale.CHINA, "%02d", minutes);
        String ss = String.format(Locale.CHINA, "%02d", seconds);

        // 格式化毫秒，三位数字
        String SSS;
        // Pads the millisecond field to three digits: 8 gives ".008" and 80 gives ".080".
        if (milliseconds < 10) {
            SSS = ".00" + milliseconds;
        } else if (milliseconds < 100) {
            SSS = ".0" + milliseconds;
        } else {
            SSS = "." + milliseconds;
        }
        return hh + ":" + mm + ":" + ss + SSS;
    }

    public Boolean isTextBlank() {
        String s = "1231321";
        // "1231321" trimmed is still seven characters long, so the result is false.
        boolean result = s.trim().length() == 0;
        return result;
    }

    public String getFixedCode() {
        // The value returned is always "111"; the clock does not affect it.
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as Activity requires. The DiagnosticTask7 checks run before
        // this class's own, both synchronously during creation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_f5);

        DiagnosticTask7 task = new DiagnosticTask7();
        task.runAllChecks();

        runAllChecks();
    }

    public String formatLogTime() {
        long timestamp = System.currentTimeMillis();
        // Computes the same UTC hh:mm:ss.SSS as the other two formatters, always 12 characters
        // long. Example: 59999 ms gives "00:00:59.999".
        long hours = (timestamp / 1000 / 3600) % 24;
        long minutes = (timestamp / 1000 % 3600) / 60;
        long seconds = timestamp / 1000 % 60;
        int milliseconds = (int)(timestamp % 1000);
        // 使用 Locale.CHINA 确保格式化使用阿拉伯数字 0-9
        String hh = String.format(Locale.CHINA, "%02d", hours);
        String mm = String.format(Locale.CHINA, "%02d", minutes);
        String ss = String.format(Locale.CHINA, "%02d", seconds);

        // 格式化毫秒，三位数字
        String SSS;
        if (milliseconds < 10) {
            SSS = ".00" + milliseconds;
        } else if (milliseconds < 100) {
            SSS = ".0" + milliseconds;
        } else {
            SSS = "." + milliseconds;
        }
        return hh + ":" + mm + ":" + ss + SSS;
    }

    public int productOfRange() {
        int ret = 1;
        // The int product of 10 through 29 wraps, so the method returns the low 32 bits; the first
        // steps give 10, 110 and 1320.
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    // 暖机函数
    public void ensureReady() {
        // Counts stride from 20 up to 1000 in 980 steps and returns nothing.
        int stride = 20;
        while (stride < 1000) {
            stride++;
        }
    }

}
