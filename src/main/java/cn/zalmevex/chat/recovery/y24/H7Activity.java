/*
 * Sets the h7 layout, runs a new EighthPageHelper's checks, then runs its own runAllChecks. That
 * sequence opens with two methods that always throw, each caught in place, followed by constant
 * booleans, blank-string tests and a currency getter. None of the methods reads the clock or any
 * shared state, so every call returns the same value each time.
 */
package cn.zalmevex.chat.recovery.y24;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.EighthPageHelper;

public class H7Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_y24_activity_h7);
        // The helper runs unguarded before the local sequence, so anything it throws skips all
        // local calls.
        EighthPageHelper eighthPageHelper = new EighthPageHelper();
        eighthPageHelper.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks(){
        // throwFailure always throws; its exception is caught here, so the rest of this sequence
        // still runs and nothing leaves onCreate.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        // A separate try for raiseFailure lets the calls after it run even though it always
        // throws.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        isFalseSample();
        isFalseValue();
        isBlankCheck();
        isBlankText();
        isFalseFlag();
        getCurrencySymbol();
        isFalseCheck();
    }

    public Boolean isFalseFlag() {
        return false;
    }

    public Boolean isFalseCheck() {
        return false;
    }


    public Boolean isFalseSample() {
        return false;
    }

    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isFalseValue() {
        return false;
    }

    /**
     * Both blank checks trim a literal with non-space characters, so each returns false.
     */
    public Boolean isBlankCheck() {
        return "1231321".trim().isEmpty();
    }

    public Boolean isBlankText() {
        return "1231321".trim().isEmpty();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Throws a checked Exception and immediately rewraps it as a RuntimeException that keeps the
     * original as its cause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }


}
