/*
 * Loads this screen's layout on creation, runs another class's runAllSteps, and then its own
 * runAllSteps, a fixed sequence of local methods whose results are discarded. The first local step
 * always throws and is caught, so the sequence continues. The other steps return the yen sign, the
 * constant "111", false, a minute-precision timestamp or an int product.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SyncStepRunner;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity {

    /**
     * throwWrapped comes first and always throws; its exception is caught here so the later steps
     * still run and nothing leaves onCreate.
     */
    public void runAllSteps() {
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped never returns normally.
        }
        getYenLabel();
        hasNoText();
        isDisabled();
        getFixedCode();
        formatTimestamp();
        computeProductRange();
        isBlankLiteral();
        getYenSymbol();
    }

    public String formatTimestamp() {
        try {
            long timestamp = System.currentTimeMillis();
            // The default locale and time zone apply. On any exception the method returns an empty
            // string instead.
            String result = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(timestamp);
            return result;
        } catch (Exception e) {
            return "";
        }

    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isBlankLiteral() {
        // Always false: the trimmed literal has seven characters.
        return "1231321".trim().length() == 0;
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

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean hasNoText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public int computeProductRange() {
        int result = 1;
        int j = 10;
        // Multiplies 10 through 29 inclusive. The product exceeds the int range, so the returned
        // value is the wrapped 32-bit result.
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_b1);
        new SyncStepRunner().runAllSteps();
        runAllSteps();
    }

    public String getYenLabel() {
        return "\u00A5";
    }
}
