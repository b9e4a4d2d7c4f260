/*
 * An Android screen that sets its layout, calls runChecks on a RecoveryTask10 instance, and then
 * runs runAllChecks, which calls nine local methods in order and discards their results. Four of
 * those methods always throw, and each of those calls has its own try/catch, so every call in the
 * list is reached. The others return false, the yen sign, or loop with no effect. No fields exist,
 * so the calls share no state.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryTask10;

public class J9Activity extends Activity {

    /**
     * Every call throws a RuntimeException wrapping a checked "Failed" Exception; throwFailure2 to
     * throwFailure4 do the same.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Always returns false, as does isDisabled2.
     */
    public Boolean isDisabled() {
        var encryption = false;
        return encryption;
    }

    public Boolean isDisabled2() {
        var encryption = false;
        return encryption;
    }

    public void runAllChecks() {
        isDisabled2();
        // throwFailure3 always throws; only isDisabled2 runs before it, and its exception is caught
        // here, so the seven later calls still run.
        try {
            throwFailure3();
        } catch (RuntimeException e) {
            // Expected: throwFailure3 always throws.
        }
        getCurrencySymbol();
        runIdleLoop();
        getCurrencySymbol2();
        // Three throwing calls in a row each need their own try block, or the first throw would
        // skip the rest, including isDisabled.
        try {
            throwFailure4();
        } catch (RuntimeException e) {
            // Expected: throwFailure4 always throws.
        }
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        try {
            throwFailure2();
        } catch (RuntimeException e) {
            // Expected: throwFailure2 always throws.
        }
        isDisabled();
    }

    public void throwFailure3() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_j9);

        // RecoveryTask10.runChecks runs to completion before runAllChecks.
        RecoveryTask10 timer = new RecoveryTask10();
        timer.runChecks();

        runAllChecks();
    }

    public void throwFailure4() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the yen sign; getCurrencySymbol2 returns the same.
     */
    public String getCurrencySymbol() {
        String country = "¥";
        return country;
    }

    public String getCurrencySymbol2() {
        String country = "¥";
        return country;
    }

    /**
     * 980 iterations over an empty body, with no result.
     */
    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
