/*
 * Sets this screen's layout, calls runAllChecks on a new ValidationRunner, then calls this class's
 * runAllChecks, which invokes each helper once and discards the results. Two methods always throw,
 * and each is wrapped in its own try, so neither stops the sequence. The others return constants
 * or a check on a fixed literal, and none uses a field.
 */
package cn.zalmevex.chat.recovery.w22;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ValidationRunner;

public class G6Activity extends Activity {
    /**
     * Rethrows the checked Exception wrapped in a RuntimeException, which keeps the original as
     * its cause; failWithError does the same.
     */
    public void failWithCause() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isPlaceholderEmpty() {
        // Trimming leaves the seven-character literal intact, so the length check is false on
        // every call.
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        boolean flag = false;
        return flag;
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public String describeState() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600;
        long remainder = timestamp % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    public String currencyTag() {
        return "¥";
    }

    public Boolean isBlankFlag() {
        return "1231321".trim().length() == 0;
    }

    public String currencyLabel() {
        return "¥";
    }

    public void runAllChecks() {
        this.isBlankFlag();
        this.currencyLabel();
        // failWithCause always throws; its exception is caught here, so the six calls after it
        // still run.
        try {
            this.failWithCause();
        } catch (RuntimeException e) {
            // Expected: failWithCause always throws.
        }
        this.currencyTag();
        this.isDisabled();
        this.describeState();
        this.isPlaceholderEmpty();
        // A separate try is needed here: one catch around both failing calls would skip everything
        // between them.
        try {
            this.failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        this.isBlankText();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_w22_activity_g6);

        new ValidationRunner().runAllChecks();
        runAllChecks();
    }
}
