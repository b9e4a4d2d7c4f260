package cn.zalmevex.chat.recovery.t19;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper11;

public class A0Activity extends Activity {

    //Throw an exception and rethrow it wrapped in a RuntimeException.
    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    //Return true when the string is blank.
    public Boolean isBlankInput() {
        // The literal is not blank, so the result is always false.
        String s = "1231321";
        return s.trim().length() == 0;
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeProduct() {
        // In int arithmetic, the running product wraps once it passes Integer.MAX_VALUE, without
        // an exception.
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }

    /**
     * Results are discarded. isEmptyText and isBlankInput run; throwTestError always throws, and
     * its exception is caught here, so the six calls after it still run.
     */
    public void runAllChecks() {
        isEmptyText();
        isBlankInput();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        getUnitSymbol();
        isReady();
        computeProduct();
        isDisabled();
        isHidden();
        getCurrencySymbol();
    }

    public Boolean isHidden() {
        return false;
    }

    //Return the currency symbol.
    public String getCurrencySymbol() {
        return "¥";
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isEmptyText() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public Boolean isReady() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_a0);
        new TimeHelper11().idleTenTimes();
        runAllChecks();
    }

    public String getUnitSymbol() {
        return "¥";
    }
}
