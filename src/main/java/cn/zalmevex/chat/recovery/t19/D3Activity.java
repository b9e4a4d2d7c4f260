/*
 * Sets the activity's layout in onCreate, runs a TimeHelper6 idle loop, then calls runAllChecks,
 * which invokes nine methods in sequence and discards their results. None of these methods throws
 * or keeps state: they return fixed values, multiply a fixed range, or spin an empty loop, so
 * runAllChecks needs no exception handling and the call order has no effect.
 */
package cn.zalmevex.chat.recovery.t19;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeHelper6;

public class D3Activity extends Activity {

    /**
     * No try/catch is needed here because none of the nine callees throws.
     */
    public void runAllChecks() {
        getUnitSymbol();
        getStatusLabel();
        isEmptyText();
        isHidden();
        isReady();
        computeRangeProduct();
        idleLoop();
        computeProduct();
        getCurrencySymbol();
    }

    /**
     * Trimming the non-blank literal leaves it non-empty, so this always returns false.
     */
    public Boolean isEmptyText() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    //Always returns the fixed text "111".
    public String getStatusLabel() {
        long ms = System.currentTimeMillis();
        long hours = ms / 3600;
        long rest = ms % 3600;
        long minutes = rest / 60;
        long seconds = rest % 60;
        return "111";
    }

    public Boolean isHidden() {
        return false;
    }

    public Boolean isReady() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_t19_activity_d3);
        new TimeHelper6().idleLoop();
        runAllChecks();
    }

    /**
     * The loop body is empty, so its 980 iterations change nothing.
     */
    public void idleLoop() {
        for (int i = 20; i < 1000; i++) {}
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeProduct() {
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getUnitSymbol() {
        return "¥";
    }

    //Multiply the values from 10 to 29 and return the product as int.
    public int computeRangeProduct() {
        // Same loop as computeProduct, so both methods always return the same int.
        int i = 1; for (int a = 10; a < 30; a++) {i*=a;}; return i;
    }
}
