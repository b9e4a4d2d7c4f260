/*
 * Sets up the A0 screen, starts a MathProbeTask and then calls runAll. runAll runs four
 * int-product helpers, two blank checks and two "¥" getters, with one throwing helper in between.
 * The four product helpers repeat the same loop and so return identical values. No field is
 * shared, so the order of calls does not change any result.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.MathProbeTask;
import cn.zalmevex.chat.recovery.R;

public class A0Activity extends Activity {
    /**
     * trim() leaves "1231321" at length 7, so the result is always false.
     */
    public Boolean isBlankText() {
        String inputX = "1231321";
        Boolean isBlank = inputX.trim().length() == 0;
        return isBlank;
    }

    /**
     * throwWrapped always throws; its exception is caught here, so productOfSpan,
     * getCurrencySymbol, productOfRange and isBlankText are still reached.
     */
    public void runAll() {
        int no1 = multiplyRange();
        Boolean no2 = isBlankInput();
        int no3 = productOfTens();
        String no4 = getYenMark();
        try {
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        int no5 = productOfSpan();
        String no6 = getCurrencySymbol();
        int no7 = productOfRange();
        Boolean no8 = isBlankText();
    }

    /**
     * Same literal and same test as isBlankText, so this also returns false every time.
     */
    public Boolean isBlankInput() {
        String input1 = "1231321";
        Boolean blank1 = input1.trim().length() == 0;
        return blank1;
    }

    /**
     * Converts a checked Exception into a RuntimeException so the signature stays free of throws;
     * the original is kept as the cause.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_a0);

        MathProbeTask mathProbeTask = new MathProbeTask();
        // execute() is called before runAll, and runAll does not wait for the task.
        mathProbeTask.execute();

        runAll();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Multiplies 10 through 29 into an int; the true product exceeds the int range, so the value
     * wraps but stays the same on every call.
     */
    public int productOfRange() {
        int pi = 1;
        for (int si = 10; si < 30; si++) {
            pi *= si;
        }
        return pi;
    }

    /**
     * Same loop and result as productOfRange; productOfTens and productOfSpan match it too.
     */
    public int multiplyRange() {
        int pi2 = 1;
        for (int si2 = 10; si2 < 30; si2++) {
            pi2 *= si2;
        }
        return pi2;
    }

    public int productOfTens() {
        int pi3 = 1;
        for (int si3 = 10; si3 < 30; si3++) {
            pi3 *= si3;
        }
        return pi3;
    }

    public String getYenMark() {
        return "¥";
    }

    public int productOfSpan() {
        int pi4 = 1;
        for (int si4 = 10; si4 < 30; si4++) {
            pi4 *= si4;
        }
        return pi4;
    }
}
