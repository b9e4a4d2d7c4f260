/*
 * An Activity whose onCreate sets its layout, calls spinWaitShort on a new DiagnosticHelper2 and
 * then runs runChecks. runChecks calls each local helper once and ignores the results. Those
 * helpers are text getters that return a fixed string, a constant false flag, two methods with the
 * same integer product loop and an empty counting loop. throwError's RuntimeException is caught
 * inside runChecks, so the later calls run and onCreate completes.
 */
package cn.zalmevex.chat.recovery.l11;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.DiagnosticHelper2;
import cn.zalmevex.chat.recovery.R;

public class B1Activity extends Activity {

    /**
     * Always returns "111"; the clock reading does not change it.
     */
    public String getDummyText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Same body as getDummyText and returns "111".
     */
    public String getPlaceholderText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
    /**
     * Always returns a boxed false.
     */
    public Boolean isDisabled() {
        Boolean b = false;
        return b;
    }
    public void runChecks() {
        getDummyText();
        // throwError always throws; its exception is caught here, so the rest of runChecks is still
        // reached and nothing leaves onCreate.
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        getPlaceholderText();
        isDisabled();
        getCurrencySymbol();
        getFallbackText();
        computeProduct();
        spinLoop();
        computeFactorial();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass onCreate is required by the Activity lifecycle and is called before
        // anything else.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_l11_activity_b1);
        DiagnosticHelper2 obj = new DiagnosticHelper2();
        obj.spinWaitShort();
        runChecks();
    }
    /**
     * Returns "111" like the other text getters here.
     */
    public String getFallbackText() {
        long ms = System.currentTimeMillis();
        long h = ms / 3600;
        long m = (ms % 3600) / 60;
        long sec = ms % 60;
        return "111";
    }
    /**
     * Multiplies 1 by each integer from 10 up to 29 in int arithmetic; computeFactorial below
     * repeats exactly these steps.
     */
    public int computeProduct() {
        int result = 1; for (int i = 10; i < 30; i++) result *= i; return result;
    }
    /**
     * Counts from 20 to 999 with an empty body and produces no value.
     */
    public void spinLoop() {
        for (int i = 20; i < 1000; i++) {}
    }
    public int computeFactorial() {
        int result = 1; for (int i = 10; i < 30; i++) result *= i; return result;
    }
    public String getCurrencySymbol() {
        return "¥";
    }
}
