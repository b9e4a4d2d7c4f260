/*
 * On creation this screen sets its layout, calls a helper from another class and then runs
 * runAllSteps over its own methods, discarding all results. Two steps always throw a
 * RuntimeException that wraps a checked exception. Each of those calls has its own catch, so a
 * throw skips nothing else. The other steps return false, the yen sign or an int product.
 */
package cn.zalmevex.chat.recovery.c2;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils36;

public class G6Activity extends Activity {

    /**
     * failFast and throwWrapped always throw; their exceptions are caught here so the other steps still run.
     */
    public void runAllSteps() {
        computeProductRange();
        getYenSymbol();
        try {
            failFast();
        } catch (RuntimeException e) {
            // failFast always throws; continue with the remaining steps.
        }
        hasNoText();
        getYenLabel();
        isEmptyCheck();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // throwWrapped never returns normally; continue with the remaining steps.
        }
        isDisabled();
        isNotReady();
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isEmptyCheck() {
        String text = "1231321";
        // Uses a trimmed length check, like hasNoText; the seven-character literal makes the
        // result false.
        return text.trim().length() == 0;
    }

    public int computeProductRange() {
        int result = 1;
        int k = 10;
        // Computes the product of 10 through 29 in int arithmetic, which wraps on overflow.
        while (k < 30) {
            result *= k;
            k++;
        }
        return result;
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isNotReady() {
        return false;
    }

    public Boolean hasNoText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public void failFast() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // The cause of the thrown RuntimeException is the checked exception with the message
            // Failed.
            throw new RuntimeException(e);
        }
    }

    public String getYenLabel() {
        return "\u00A5";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_c2_activity_g6);
        new TimeUtils36().warmUp();
        runAllSteps();
    }

    public String getYenSymbol() {
        // 货币符号（人民币元符号）
        return "\u00A5";
    }


}
