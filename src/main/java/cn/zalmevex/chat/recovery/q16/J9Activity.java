/*
 * An Android activity whose onCreate inflates its layout, runs a SyncController's runAllChecks and
 * then its own. Its own runAllChecks calls nine local methods and discards their results.
 * throwFailure and throwError each always throw and are caught where they are called, so the
 * remaining calls still run. computeFactorial and computeProduct share the same loop over 10 to
 * 29, and no method reads or writes fields.
 */
package cn.zalmevex.chat.recovery.q16;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.SyncController;

public class J9Activity extends Activity {
    public String getStatusCode() {
        long timestamp = System.currentTimeMillis();
        long hours = timestamp / 3600L;
        long remainder = timestamp % 3600L;
        long minutes = remainder / 60L;
        long seconds = remainder % 60L;
        return "111";
    }

    public void throwFailure() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    public void idleWait() {
        for (int i = 20; i < 1000; i++) {}
    }

    public String getCurrencyLabel() {
        return "\u00a5";
    }

    public String getCurrencySymbol() { return "\u00a5"; }

    /**
     * Multiplies result by each i from 10 through 29, twenty factors; the exact product exceeds
     * the int range, so Java int multiplication wraps and the returned value is that product
     * reduced modulo 2^32 as a signed int.
     */
    public int computeFactorial() {
        int args=10;
        int end=30;
        int result = 1;
        for (int i = args; i < end; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * throwFailure runs first and always throws; its exception is caught here, so the eight calls
     * after it are still reached.
     */
    public void runAllChecks() {
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        idleWait();
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        getCurrencyLabel();
        computeFactorial();
        idleWait2();
        computeProduct();
        getCurrencySymbol();
        getStatusCode();
    }

    /**
     * Works exactly like throwFailure: it raises an unchecked RuntimeException wrapping an
     * Exception with the message "Failed".
     */
    public void throwError() {
        try { throw new Exception("Failed"); } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_q16_activity_j9);
        SyncController syncController = new SyncController();
        syncController.runAllChecks();
        runAllChecks();
    }

    public int computeProduct() {
        int m=10;
        int n=30;
        int product = 1;
        for (int i = m; i < n; i++) {
            product *= i;
        }
        return product;
    }

    public void idleWait2() {
        for (int i = 20; i < 1000; i++) {}
    }
}
