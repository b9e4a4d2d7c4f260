/*
 * Sets up an activity whose onCreate sets its layout, calls waitBriefly on a new TimestampHelper,
 * and then runs runAllChecks. runAllChecks calls each helper once in a fixed order and keeps no
 * results. There are no fields. formatElapsedTime builds a UTC hh:mm:ss.SSS string, two helpers
 * multiply the ints 10 to 29, and two return "111". The rest return false or "¥", except
 * raiseFailure, which always throws.
 */
package cn.zalmevex.chat.recovery.mb38;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimestampHelper;

import java.util.Locale;

public class H7Activity extends Activity {

    public Boolean isEnabled() {
        boolean isEnabled = false;
        return isEnabled;
    }

    public void raiseFailure() {
        try {
            // Every call throws a RuntimeException whose cause is an Exception with the message
            // "Failed".
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatElapsedTime() {
        long timestamp = System.currentTimeMillis();
        // UTC fields derived from epoch milliseconds. hours is wrapped at 24, so hh has two digits.
        // Example: 3723004 ms gives "01:02:03.004".
        long hours = (timestamp / 1000 / 3600) % 24;
        long minutes = (timestamp / 1000 % 3600) / 60;
        long seconds = timestamp / 1000 % 60;
        // The remainder lies between 0 and 999, so casting it to int keeps the exact millisecond
        // value.
        int milliseconds = (int)(timestamp % 1000);
        // 使用 Locale.CHINA 确保格式化使用阿拉伯数字 0-9
        String hh = String.format(Locale.CHINA, "%02d", hours);
        String mm = String.format(Locale.CHINA, "%02d", minutes);
        String ss = String.format(Locale.CHINA, "%02d", seconds);

        // 格式化毫秒，三位数字
        String SSS;
        // Pads the milliseconds to three digits, so the result is always 12 characters long: 4
        // gives ".004" and 70 gives ".070".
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
        // The int product of 10 through 29 wraps past the int range, so the method returns the low
        // 32 bits of the product; after three steps ret is 1320.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public String getCurrencySymbol() {
        String ret = "¥";
        return ret;
    }

    public Boolean isTextBlank() {
        String s = "1231321";
        // The fixed string trims to seven characters, so the result is always false.
        boolean trimmed = s.trim().length() == 0;
        return trimmed;
    }

    public String getFixedCode() {
        // The clock is read, but the result is always "111".
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    public void runAllChecks() {
        // Every call before the try returns normally, so all of them run before raiseFailure.
        getCurrencySymbol();
        isEnabled();
        isTextBlank();
        getStaticCode();
        formatElapsedTime();
        productOfSequence();
        getFixedCode();
        // raiseFailure always throws; its exception is caught here, so productOfRange after it is
        // still reached.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        productOfRange();
    }

    public int productOfSequence() {
        // Same computation as productOfRange, so both return the same wrapped int.
        int ret = 1;
        for (int i = 10; i < 30; i++) {
            ret *= i;
        }

        return ret;
    }

    public String getStaticCode() {
        // Returns "111" whatever the clock reads, just as getFixedCode does.
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long minutes = (timestamp % 3600) / 60;
        long seconds = timestamp % 60;
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls super.onCreate first, as Activity requires. TimestampHelper.waitBriefly completes
        // before runAllChecks, and both run synchronously on the main thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_mb38_activity_h7);

        TimestampHelper helper = new TimestampHelper();
        helper.waitBriefly();

        runAllChecks();
    }

}
