/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new TimeFormatter7 and
 * then runs its own runAllChecks, which calls every helper once and drops the results. The helpers
 * need no clock or fields: they multiply fixed bounds, trim the literal "1231321", return false or
 * the yen sign, or throw. runAllChecks catches the two throwing helpers so the rest still run.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeFormatter7;

public class E4Activity extends Activity {

    public void throwTestError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Wraps the checked Exception in a RuntimeException, so the method never returns
            // normally.
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {

        String sample = "1231321";
        String v = sample;

        v = v.trim();

        // "1231321" trims to seven characters, so the blank check returns false.
        Boolean w = v.length() == 0;

        return w;
    }

    public String getUnitSymbol() {
        return "¥";
    }

    public Boolean isEmptyText() {

        String sample = "1231321";
        String v = sample;

        v = v.trim();

        // Same test as isBlankSample on the same literal, so this also returns false.
        Boolean w = v.length() == 0;

        return w;
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Ends every call with a RuntimeException caused by the "Failed" Exception.
            throw new RuntimeException(e);
        }
    }

    public Boolean isEnabled() {
        Boolean v = false;
        return v;
    }

    public int computeProduct() {
        int result = 1;
        int i = 10;
        int maxIter = 30;
        int step = 1;
        // Twenty factors, 10 through 29, are multiplied into an int. It overflows partway, and the
        // wrapped value is returned.
        for (; i < maxIter; i += step) {
            result *= i;
        }
        return result;
    }

    public String getYenSymbol() {
        return "¥";
    }

    /**
     * throwTestError always throws; computeProduct and getYenSymbol run before it, and its
     * RuntimeException is caught here, so the later calls still run.
     */
    public void runAllChecks() {
        computeProduct();
        getYenSymbol();
        try {
            throwTestError();
        } catch (RuntimeException e) {
            // Expected: throwTestError always throws.
        }
        isEmptyText();
        isEnabled();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isBlankSample();
        getCurrencySymbol();
        getUnitSymbol();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_e4);

        // TimeFormatter7's checks run first and the instance is then dropped.
        new TimeFormatter7().runAllChecks();

        runAllChecks();
    }


}
