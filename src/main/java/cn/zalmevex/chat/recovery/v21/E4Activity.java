/*
 * An Android screen that sets its layout, calls runChecks on a RecoveryTask5 instance, and then
 * runs runAllChecks, which calls nine local methods in order and ignores what they return. The
 * methods return constants, a formatted date or an integer product, and one of them always throws.
 * That throw is caught inside runAllChecks so that the remaining calls run. There are no fields,
 * so nothing is shared between calls.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RecoveryTask5;

import java.text.SimpleDateFormat;

public class E4Activity extends Activity {

    /**
     * The literal is non-blank, so this and the two sibling checks always return false.
     */
    public Boolean isBlankSample() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    public Boolean isBlankSample2() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }

    /**
     * Only throwFailure can throw; the calls before it need no handling.
     */
    public void runAllChecks() {
        isBlankSample2();
        formatDateTime();
        isBlankSample3();
        runIdleLoop();
        // throwFailure always throws; its exception is caught here, so isDisabled, computeProduct,
        // getCurrencySymbol and isBlankSample are still reached.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        isDisabled();
        computeProduct();
        getCurrencySymbol();
        isBlankSample();
    }

    /**
     * Returns the yen sign as a constant.
     */
    public String getCurrencySymbol() {
        String country = "¥";
        return country;
    }

    /**
     * Always returns false.
     */
    public Boolean isDisabled() {
        var encryption = false;
        return encryption;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call first.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_e4);

        // RecoveryTask5.runChecks finishes before runAllChecks begins.
        RecoveryTask5 timer = new RecoveryTask5();
        timer.runChecks();

        runAllChecks();
    }

    /**
     * Product of 10 through 29, which overflows int and wraps to its low 32 bits.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Uses the default locale and time zone; an exception from formatting returns an empty string.
     */
    public String formatDateTime() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * 980 empty iterations with no effect.
     */
    public void runIdleLoop() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Always throws a RuntimeException whose cause is a checked Exception with the message
     * "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample3() {
        String lang = "1231321";
        return lang.trim().isEmpty();
    }
}
