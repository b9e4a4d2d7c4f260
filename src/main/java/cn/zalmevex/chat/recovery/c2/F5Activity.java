/*
 * Sets the layout when the screen is created, calls a helper from another class, then runs
 * runAllSteps, which calls each local step once and discards every result. No step here throws
 * from its own code. The steps return the constant "111", the yen sign, false, an int product, or
 * the current time formatted to the minute, and one spins a counting loop.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtil7;

import java.text.SimpleDateFormat;

public class F5Activity extends Activity {

    public void runAllSteps() {
        getFixedTag();
        formatTimestamp();
        idleWait();
        getYenLabel();
        formatTimestampSafe();
        isDisabled();
        getYenSymbol();
        computeProductRange();
        getFixedCode();
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // Uses the default locale and time zone. Any exception during formatting returns an
            // empty string.
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    public int computeProductRange() {
        int result = 1;
        int k = 10;
        // Multiplies k from 10 up to 29. The int product wraps past its 32-bit range.
        while (k < 30) {
            result *= k;
            k++;
        }
        return result;
    }

    public Boolean isDisabled() {
        return false;
    }

    public void idleWait() {
        int i = 20;
        // Makes 980 increments from 20 to 1000 and produces nothing.
        while (i < 1000) {
            i++;
        }
    }

    public String getFixedCode() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        return str1;
    }

    public String getFixedTag() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        // Returns "111" whatever the clock says.
        return str1;
    }

    public String getYenLabel() {
        return "\u00A5";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_f5);
        new TimeUtil7().warmUp();
        runAllSteps();
    }

    public String formatTimestampSafe() {
        try {
            long timestamp = System.currentTimeMillis();
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    public String getYenSymbol() {
        // 货币符号（人民币元符号）
        return "\u00A5";
    }


}
