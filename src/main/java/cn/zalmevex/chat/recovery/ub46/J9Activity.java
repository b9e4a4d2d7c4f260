package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscUtils4;

/**
 * Runs helper checks in a fixed order at creation.
 */
public class J9Activity extends Activity {
    public Boolean isBlankText() {
        // A non-blank literal, so this, isBlankTextAlt and isBlankTextAgain always return false.
        String str = "1231321";
        return str.trim().length() == 0;
    }

    public String getStubCode() {
        long timeMillis = System.currentTimeMillis();
        long h = timeMillis / 3600;
        long left = timeMillis % 3600;
        long m = left / 60;
        long s = left % 60;
        return "111";
    }

    /**
     * throwTestError always throws; its exception is caught here, so the calls listed after it
     * still run.
     */
    public void runAllChecks() {
        isBlankText();
        getYenSymbol();
        isBlankTextAlt();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getYenLabel();
        idleWait();
        productOfRange();
        isBlankTextAgain();
        getStubCode();
    }

    /**
     * Never returns normally; the checked exception is wrapped so no throws clause is needed.
     */
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public Boolean isBlankTextAlt() {
        String str = "1231321";
        return str.trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_j9);
        // MiscUtils4's spinUntil10 runs before this class's own checks.
        new MiscUtils4().spinUntil10();
        runAllChecks();
    }

    public String getYenSymbol() {
        return "\u00A5";
    }

    public int productOfRange() {
        // Product of 10 through 29, the same loop as in the other activities.
        int i = 10, acc = 1;
        while (i < 30) {
            acc *= i;
            i++;
        }
        return acc;
    }

    public String getYenLabel() {
        return "\u00A5";
    }

    public Boolean isBlankTextAgain() {
        String str = "1231321";
        return str.trim().length() == 0;
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) ;
    }
}
