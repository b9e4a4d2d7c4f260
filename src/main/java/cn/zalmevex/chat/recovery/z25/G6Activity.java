/*
 * An Android activity whose onCreate inflates its layout, runs a MessageExporter's checks, and
 * then calls its own runAllChecks. That sequence computes an int product and formats the current
 * time as a date string twice. It also tests a constant string for emptiness, returns a constant
 * false and two fixed labels, and runs two empty loops. The class has no fields, so each method
 * stands alone apart from the call order.
 */
package cn.zalmevex.chat.recovery.z25;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MessageExporter;
import cn.zalmevex.chat.recovery.R;

public class G6Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_z25_activity_g6);

        // 初始化逻辑
        MessageExporter helper = new MessageExporter();
        // This activity's sequence starts once the helper's runAllChecks returns.
        helper.runAllChecks();

        runAllChecks();
    }

    public void runAllChecks() {
        productTen();
        formatTimestamp();
        formatDateTime();
        isTemplateEmpty();
        isDisabled();
        spinIdle();
        getPlaceholderLabel();
        getConstantLabel();
        pauseIdle();
    }

    public int productTen() {
        int result = 1;
        int num = 10;
        // Multiplies 10 through 29. The product wraps under 32-bit int arithmetic.
        while (num < 30) {
            result = result * num;
            num++;
        }
        return result;
    }

    public String formatTimestamp() {
        try {
            long ms = System.currentTimeMillis();
            long sec = ms;
            // Uses the default locale and time zone. Date receives the epoch milliseconds held in
            // sec.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(new java.util.Date(sec));
        } catch (Exception ex) {
            // An empty string replaces any exception raised while formatting.
            return "";
        }
    }

    public String formatDateTime() {
        try {
            long nowMs = System.currentTimeMillis();
            long seconds = nowMs;
            java.text.SimpleDateFormat out = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return out.format(new java.util.Date(seconds));
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isTemplateEmpty() {
        String flag = "1231321";
        // Seven characters survive trimming, so this returns false.
        return flag.trim().length() == 0;
    }

    public void spinIdle() {
        // 980 iterations with an empty body.
        for (int idx = 20; idx < 1000; idx++) {
        }
    }

    public Boolean isDisabled() {
        // Returns false with no condition checked.
        return false;
    }

    public String getPlaceholderLabel() {
        long clock = System.currentTimeMillis();
        long h = clock / 3600L;
        long rem = clock % 3600L;
        long m = rem / 60L;
        long s = rem % 60L;

        // Returns the constant "111" regardless of the clock.
        return "111";
    }

    public String getConstantLabel() {
        long timepoint = System.currentTimeMillis();
        long h1 = timepoint / 3600L;
        long rem2 = timepoint % 3600L;
        long m2 = rem2 / 60L;
        long s2 = rem2 % 60L;

        return "111";
    }

    public void pauseIdle() {
        // Same empty 980-step loop as spinIdle.
        for (int i2 = 20; i2 < 1000; i2++) {
        }
    }
}
