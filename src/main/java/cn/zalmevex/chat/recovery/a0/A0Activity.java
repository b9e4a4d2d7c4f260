/*
 * On creation, sets the layout, runs an AsLauncher's runAll and then this activity's runAll, which
 * calls a fixed sequence of small helpers in order. The helpers share no state. The blank checks
 * test a literal and return false. The yen getters return the "¥" literal, and spinWait runs an
 * empty counting loop. throwFailure throws a RuntimeException, which runAll catches.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.AsLauncher;
import cn.zalmevex.chat.recovery.R;

public class A0Activity extends Activity {

    /**
     * Trimming the literal "1231321" leaves seven characters, so this returns false on every call;
     * isBlankInput, isBlankValue and isBlankField do the same.
     */
    public Boolean isBlankText() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * throwFailure always throws; runAll catches that exception so getYenValue and every call
     * after it still run.
     */
    public void runAll() {
        isBlankText();
        isBlankValue();
        isBlankInput();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getYenValue();
        isBlankField();
        getYenSign();
        spinWait();
        getYenLabel();
    }

    public Boolean isBlankInput() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public Boolean isBlankValue() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * Wraps a checked Exception with message "Failed" in a RuntimeException, so callers get an
     * unchecked exception whose cause carries that message; no path returns normally.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set after super.onCreate, and this activity's runAll is entered only after
        // launcher.runAll returns.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_a0);
        AsLauncher launcher = new AsLauncher();
        launcher.runAll();
        runAll();
    }

    public Boolean isBlankField() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    public String getYenSign() {
        String unit = "¥";
        return unit;
    }

    public void spinWait() {
        int spinCount = 20;
        // Counts i from 20 up to 999, which is 980 empty iterations, and leaves no result.
        for (int i = spinCount; i < 1000; i++) {
        }
    }

    public String getYenLabel() {
        String symbol = "¥";
        return symbol;
    }

    public String getYenValue() {
        String currency = "¥";
        return currency;
    }
}
