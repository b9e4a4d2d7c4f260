package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryTask10;

public class J9Activity extends Activity {

    /**
     * Always throws. The checked Exception is wrapped so callers need no throws clause.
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
     * Always returns false.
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
        // throwFailure3 always throws, so only isDisabled2 runs before it and the seven later
        // calls never run.
        throwFailure3();
        getCurrencySymbol();
        runIdleLoop();
        getCurrencySymbol2();
        throwFailure4();
        throwFailure();
        throwFailure2();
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_j9);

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
     * Always returns the same fixed symbol, regardless of device locale.
     */
    public String getCurrencySymbol() {
        String country = "¥";
        return country;
    }

    public String getCurrencySymbol2() {
        String country = "¥";
        return country;
    }

    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
