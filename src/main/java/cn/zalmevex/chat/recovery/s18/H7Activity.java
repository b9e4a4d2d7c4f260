/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new TimeUtils12 and then
 * runs its own runAllChecks. Four methods return false, and three return "111" whatever the clock
 * reads. raiseFailure always throws a RuntimeException, which runAllChecks catches.
 */
package cn.zalmevex.chat.recovery.s18;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils12;

public class H7Activity extends Activity {
    public Boolean isDisabled() {
        return false;
    }

    public Boolean isFalseFlag() {
        return false;
    }

    public Boolean isNotSet() {
        return false;
    }

    /**
     * isNotSet and fixedLabel return normally. raiseFailure always throws; its exception is caught
     * here, so the rest of this list still runs.
     */
    public void runAllChecks() {
        isNotSet();
        fixedLabel();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isBlankLiteral();
        buildFixedLabel();
        buildFixedTag();
        currencySymbol();
        isDisabled();
        isFalseFlag();
    }

    /**
     * Always throws, wrapping the checked Exception so no throws clause is needed.
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String fixedLabel() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long minutes = (millis % 3600) / 60;
        long seconds = millis % 60;
        // Returns "111" on every call.
        return "111";
    }

    public Boolean isBlankLiteral() {
        String value = "1231321";
        // Always false, because trimming the digit literal keeps seven characters.
        return value.trim().length() == 0;
    }

    public String buildFixedLabel() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        // Also always returns "111".
        return "111";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_h7);
        // TimeUtils12's checks run first, and a throw from them skips this list.
        new TimeUtils12().runAllChecks();
        runAllChecks();
    }

    public String buildFixedTag() {
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        // Returns "111", like fixedLabel and buildFixedLabel.
        return "111";
    }

    public String currencySymbol() {
        return "¥";
    }
}
