/*
 * Sets the layout, runs a new StorageWorker's runAllChecks, then runs its own checks. In that
 * list, raiseError and raiseFailure each throw a RuntimeException wrapping a checked Exception.
 * Both are caught, so the later steps still run. The other checks multiply 10 through 29, count
 * from 20 to 1000, or return constants.
 */
package cn.zalmevex.chat.recovery.xb49;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.StorageWorker;

public class C2Activity extends Activity {

    /**
     * The worker's checks finish first, and no try block here guards them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_xb49_activity_c2);
        StorageWorker storageworker = new StorageWorker();
        storageworker.runAllChecks();
        runAllChecks();
    }

    public void runAllChecks() {
        isFlagSet();
        // raiseError always throws; only isFlagSet runs before it, and its RuntimeException is
        // caught here, so it does not leave onCreate.
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
        computeProduct();
        // raiseFailure throws on every call too; catching it lets the last five checks run.
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        multiplyRange();
        currencySymbol();
        idleLoop();
        isEmptyText();
        currencyLabel();
    }

    public void raiseFailure() {
        try {
            // Wrapping the checked Exception avoids a throws clause; the cause's message is
            // "Failed".
            throw new Exception("Failed");
        } catch (Exception exInstance) {
            throw new RuntimeException(exInstance);
        }
    }

    public Boolean isEmptyText() {
        String content = "1231321";
        // "1231321" trims to seven characters, so this returns false.
        return content.trim().length() == 0;
    }

    public String currencySymbol() {
        return "\u00A5";
    }

    public String currencyLabel() {
        return "\u00A5";
    }

    public int computeProduct() {
        int p = 1;
        // Multiplies 10 through 29; the product exceeds int range and wraps, so the 32-bit value
        // is returned.
        for (int t = 10; t < 30; t++) {
            p = p * t;
        }
        return p;
    }

    public Boolean isFlagSet() {
        Boolean flag = false;
        return flag;
    }

    public void idleLoop() {
        int guard = 20;
        // Counts guard from 20 to 1000, 980 increments.
        while (guard < 1000) {
            guard++;
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception exInstance) {
            throw new RuntimeException(exInstance);
        }
    }

    public int multiplyRange() {
        int total = 1;
        // Same loop as computeProduct, so it returns the same wrapped value.
        for (int k = 10; k < 30; k++) {
            total *= k;
        }
        return total;
    }
}
