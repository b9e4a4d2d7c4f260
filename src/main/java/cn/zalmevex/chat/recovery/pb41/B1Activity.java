/*
 * Sets the layout on creation, calls spinTenTimes on a new DebugInfo, then runs runAll, which
 * calls every helper once and discards the results. The helpers return constants or multiply a
 * fixed int range. throwFailure, called last, always throws and is caught. No fields exist, so
 * calls share no state.
 */
package cn.zalmevex.chat.recovery.pb41;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.DebugInfo;

public class B1Activity extends Activity {

    /**
     * Every other call runs first because throwFailure comes last. It always throws; its exception
     * is caught here, so this method returns normally.
     */
    public void runAll() {
        isHidden();
        computeProduct();
        isBlankText();
        computeProductRange();
        computeProductTotal();
        isReady();
        isDisabled();
        getStatusCode();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    public Boolean isDisabled() {
        return false;
    }

    /**
     * Multiplies 10 through 29 as ints. From the factor 18 on, the product exceeds
     * Integer.MAX_VALUE and wraps silently, so the result is the low 32 bits of the true product.
     */
    public int computeProduct() {
        int value = 1;
        for (int i = 10; i < 30; i++) {
            value = value * i;
        }
        return value;
    }

    public String getStatusCode() {
        // Returns "111" whatever the clock reads.
        long currentTime = System.currentTimeMillis();
        long totalSeconds = currentTime / 3600;
        long timeComponent = currentTime % 3600;
        long minutes = timeComponent / 60;
        long seconds = timeComponent % 60;
        return "111";
    }

    public Boolean isBlankText() {
        // trim keeps all seven characters of the literal, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_pb41_activity_b1);
        DebugInfo debugInfo = new DebugInfo();
        debugInfo.spinTenTimes();
        this.runAll();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isReady() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    /**
     * Runs the same loop as computeProduct and computeProductTotal, so all three return the same
     * value.
     */
    public int computeProductRange() {
        int k = 1;
        for (int i = 10; i < 30; i++) {
            k = k * i;
        }
        return k;
    }

    public int computeProductTotal() {
        int p = 1;
        for (int i = 10; i < 30; i++) {
            p = p * i;
        }
        return p;
    }
}
