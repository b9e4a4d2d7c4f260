/*
 * Sets up an activity whose onCreate sets its layout, runs a DiagnosticTask3's runAllChecks, and
 * then runs its own runAllChecks. That method calls each helper once in a fixed order and discards
 * the results. The helpers share no state. formatElapsedTime builds a UTC time of day with
 * milliseconds. Two helpers return the constant "111", two return false, one returns the ¥ sign,
 * productOfRange multiplies the ints 10 to 29, spinIdle counts upward, and raiseFailure always
 * throws.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DiagnosticTask3;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class B1Activity extends Activity {

    public Boolean isEnabled() {
        boolean isEnabled = false;
        return isEnabled;
    }

    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        // Fields come from epoch milliseconds with no time zone applied, so they are UTC. hours is
        // wrapped at 24, so it is capped at 23. Example: 3723004 ms gives "01:02:03.004".
        long hours = (timestamp / 1000 / 3600) % 24;
        long minutes = (timestamp / 1000 % 3600) / 60;
        long seconds = timestamp / 1000 % 60;
        // The remainder lies between 0 and 999, so the int cast holds the exact millisecond part
        // of the current second.
        int milliseconds = (int)(timestamp % 1000);
        // 使用 Locale.CHINA 确保格式化使用阿拉伯数字 0-9
        String hh = String.format(Locale.CHINA, "%02d", hours);
        String mm = String.format(Locale.CHINA, "%02d", minutes);
        String ss = String.format(Locale.CHINA, "%02d", seconds);

        // 格式化毫秒，三位数字
        String SSS;
        // Pads to three digits: 5 gives ".005", 60 gives ".060", and 999 gives ".999".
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
        // Reads the clock, but the returned value is the literal "111" whatever the time is.
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public String getStaticCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public int productOfRange() {
        // Ten through 29 multiplied in int wraps past the int range, so the method returns the low
        // 32 bits of the product, the same value on every call.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public Boolean isAvailable() {
        boolean ret = false;
        return ret;
    }

    public String getCurrencySymbol() {
        // Always returns the same one-character string, the ¥ sign.
        String ret = "¥";
        return ret;
    }

    public void raiseFailure() {
        try {
            // Every call throws a RuntimeException whose cause is an Exception carrying "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void runAllChecks() {
        getFixedCode();
        productOfRange();
        isEnabled();
        getStaticCode();
        // raiseFailure always throws; its exception is caught here, so isAvailable,
        // formatElapsedTime, spinIdle and getCurrencySymbol are still reached.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isAvailable();
        formatElapsedTime();
        spinIdle();
        getCurrencySymbol();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as Activity requires. The DiagnosticTask3 run finishes
        // before runAllChecks starts, and both run synchronously on the main thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_b1);

        DiagnosticTask3 task = new DiagnosticTask3();
        task.runAllChecks();

        runAllChecks();
    }

    // 暖机函数
    public void spinIdle() {
        // Loops 980 times, from 20 up to 1000, and returns nothing.
        int stride = 20;
        while (stride < 1000) {
            stride++;
        }
    }

}
