/*
 * Sets the layout on creation, runs another class's runAllSteps, then this class's runAllSteps, a
 * fixed chain of local methods whose results are discarded. Only throwWrapped throws, and
 * runAllSteps catches it so the chain goes on. The other steps multiply a range of ints, return
 * the constant "111", the yen sign or false, format the current time to the minute, or spin a
 * counting loop.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DataStepRunner;

import java.text.SimpleDateFormat;

public class D3Activity extends Activity {

    /**
     * computeProductRange returns normally, then throwWrapped always throws; its exception is
     * caught here so the steps after it still run.
     */
    public void runAllSteps() {
        computeProductRange();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // throwWrapped never returns normally; continue with the remaining steps.
        }
        getFixedTag();
        getStaticCode();
        getYenSymbol();
        isDisabled();
        formatTimestamp();
        idleWait();
        getFixedCode();
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // Uses the pattern yyyy-MM-dd HH:mm in the default locale and time zone. A failure
            // gives an empty string.
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    public Boolean isDisabled() {
        return false;
    }

    public String getStaticCode() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        // Returns "111" regardless of the clock.
        return str1;
    }

    public String getFixedTag() {
        String str1 = "111";
        long total = System.currentTimeMillis();
        long hour = total / 3600L;
        long remainder = total % 3600L;
        long minute = remainder / 60L;
        long second = remainder % 60L;

        return str1;
    }

    public void idleWait() {
        // Runs 980 increments, from 20 to 1000, with no result.
        int i = 20;
        while (i < 1000) {
            i++;
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The checked exception travels as the cause of an unchecked one, which runAllSteps
            // catches.
            throw new RuntimeException(e);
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

    public int computeProductRange() {
        int result = 1;
        int j = 10;
        // Multiplies 10 through 29. Int arithmetic wraps past 2^31 − 1, so the result is the low
        // 32 bits of the product.
        while (j < 30) {
            result *= j;
            j++;
        }
        return result;
    }

    public String getYenSymbol() {
        // 货币符号（人民币元符号）
        return "\u00A5";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_d3);
        new DataStepRunner().runAllSteps();
        runAllSteps();
    }


}
