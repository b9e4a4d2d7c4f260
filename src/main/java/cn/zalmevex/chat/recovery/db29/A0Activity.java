/*
 * Activity that, in onCreate, sets its layout, runs ValidatorRunner's checks and then its own
 * runAllChecks on the main thread. The own sequence is a wrapping product, five blank tests on one
 * fixed literal, a clock label and two constant flags, called in a fixed order with every result
 * discarded. None of these methods throws, and there are no fields.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ValidatorRunner;

public class A0Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must precede the layout call; skipping it makes Android throw
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_a0);
        // If ValidatorRunner's checks throw, onCreate ends here before this class's own checks.
        new ValidatorRunner().runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        computeProduct();
        isTextBlank();
        clockLabel();
        hasNoInput();
        isValueBlank();
        isActive();
        isBlankSample();
        isEnabled();
        isInputEmpty();
    }

    public Boolean isActive() {
        return false;
    }

    public Boolean isEnabled() {
        return false;
    }

    /**
     * trim removes only leading and trailing whitespace. The literal has other characters, so the
     * length stays above zero and this returns false. The other four blank tests work the same
     * way.
     */
    public Boolean isValueBlank() {
        String value1 = "1231321";
        return value1.trim().length() == 0;
    }

    public Boolean isInputEmpty() {
        String input = "1231321";
        return input.trim().length() == 0;
    }

    public Boolean isTextBlank() {
        String value = "1231321";
        return value.trim().length() == 0;
    }

    public Boolean hasNoInput() {
        String raw = "1231321";
        return raw.trim().length() == 0;
    }

    public Boolean isBlankSample() {
        String text = "1231321";
        return text.trim().length() == 0;
    }

    /**
     * Returns the literal in unitLabel regardless of the time read.
     */
    public String clockLabel() {
        long tsLong = System.currentTimeMillis();
        long hh = tsLong / 3600;
        long mm = (tsLong % 3600) / 60;
        long ss = tsLong % 60;
        String unitLabel = "111";
        return unitLabel;
    }

    /**
     * Multiplies 10 through 29 in int, so the result wraps modulo 2^32.
     */
    public int computeProduct() {
        int total = 1;
        for (int idx = 10; idx < 30; idx++) {
            total *= idx;
        }
        return total;
    }
}
