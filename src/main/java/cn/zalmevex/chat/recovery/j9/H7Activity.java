/*
 * Activity that, when created, sets its layout, calls runAllChecks on a new ClockUtil and then
 * runs its own runAllChecks, which calls every helper once and drops the results. None of the
 * helpers reads the clock, touches a field or throws on its own. Each spins a loop, trims the
 * literal "1231321", returns false or the yen sign, or multiplies 10 through 29.
 */
package cn.zalmevex.chat.recovery.j9;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ClockUtil;

public class H7Activity extends Activity {

    public Boolean isBlankSample() {

        String sample = "1231321";
        String v = sample;

        v = v.trim();

        // Trimming "1231321" leaves seven characters, so this returns false.
        Boolean w = v.length() == 0;

        return w;
    }

    public void idleLoop() {
        int limit = 1000;
        int step = 1;
        // Performs 980 empty iterations, i from 20 to 999.
        for (int i = 20; i < limit; i += step) {
        }
    }

    public Boolean isPlaceholderEmpty() {

        Boolean result;
        String text = "1231321";

        String s = text;
        // trim and length run on a seven-character literal, so r4 is false.
        Boolean r4 = s.trim().length() == 0;

        result = r4;

        return result;
    }

    public int computeProductAlt() {
        int result = 1;
        int i = 10;
        int maxIter = 30;
        int step = 1;
        // Twenty factors from 10 to 29 overflow int, and the wrapped value is returned.
        for (; i < maxIter; i += step) {
            result *= i;
        }
        return result;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public Boolean isActive() {
        return false;
    }

    public Boolean isLegacy() {
        Boolean v = false;
        return v;
    }

    public int computeProduct() {
        int result = 1;
        int i = 10;
        int maxIter = 30;
        int step = 1;
        // Same computation as computeProductAlt, so both return the same wrapped int.
        for (; i < maxIter; i += step) {
            result *= i;
        }
        return result;
    }

    /**
     * No call here is inside a try block, and every return value is ignored.
     */
    public void runAllChecks() {
        idleLoop();
        isPlaceholderEmpty();
        getCurrencySymbol();
        computeProductAlt();
        isEmptyText();
        isActive();
        isBlankSample();
        isLegacy();
        computeProduct();
    }

    public Boolean isEmptyText() {

        String sample = "1231321";
        String v = sample;

        v = v.trim();

        Boolean w = v.length() == 0;

        return w;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_j9_activity_h7);

        // ClockUtil's checks run first; the instance is not kept.
        new ClockUtil().runAllChecks();

        runAllChecks();
    }


}
