/*
 * An Android screen that sets its layout, makes one call on a MiscHelper6 instance, and then runs
 * runAllChecks, which invokes a fixed list of local methods in order and ignores their results.
 * Those methods return constants or values derived from the clock, or throw. The activity has no
 * fields, so the methods share no state and their order matters only for which calls are reached.
 * Each throwing call is wrapped so the list runs to its end.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscHelper6;

public class A0Activity extends Activity {

    /**
     * Returns the literal "111" whatever the clock reads.
     */
    public String getFixedCode() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    /**
     * Wraps a checked Exception in a RuntimeException so no throws clause is needed; every call
     * ends with that unchecked exception, carrying "Failed" as its cause's message.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The literal is non-empty and has no surrounding whitespace, so trim keeps it and the
     * autoboxed result is always false.
     */
    public Boolean isBlankSample() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    public void runAllChecks() {
        isBlankSample();
        isBlankSample2();
        runIdleLoop2();
        computeProduct();
        runIdleLoop3();
        // throwFailure2 always throws; its exception is caught here, so getFixedCode, runIdleLoop
        // and throwFailure are still reached.
        try {
            throwFailure2();
        } catch (RuntimeException e) {
            // Expected: throwFailure2 always throws.
        }
        getFixedCode();
        runIdleLoop();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    public Boolean isBlankSample2() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call; the layout is set before the helper and
        // checks run.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_a0);

        MiscHelper6 safeHelper = new MiscHelper6();
        safeHelper.burnCyclesShort();

        runAllChecks();
    }

    public void throwFailure2() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Makes 980 passes, from 20 to 999, over an empty body, with no result or side effect.
     */
    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public void runIdleLoop2() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * The product of 10 through 29 far exceeds Integer.MAX_VALUE, so Java's wrapping int
     * multiplication returns only the low 32 bits.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void runIdleLoop3() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
