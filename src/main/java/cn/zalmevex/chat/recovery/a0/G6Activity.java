/*
 * Sets its layout, runs a GsLauncher, then its own runAll, which calls nine helpers in order
 * without shared state. Four of them compute the same int product of 10 through 29, and one
 * formats the current time in the default zone. Of the rest, one returns "¥", one returns false
 * and one returns "111" after reading the clock. throwFailure throws a RuntimeException, which
 * runAll catches.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.GsLauncher;
import cn.zalmevex.chat.recovery.R;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {
    public String getDateText() {
        try {

            long nt = System.currentTimeMillis();
            // Formats epoch milliseconds as "yyyy-MM-dd HH:mm" in the device default zone; any
            // exception in the try block returns "" instead.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(nt);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isFlagOff() {
        return false;
    }

    public String getFixedLabel() {
        long nt = System.currentTimeMillis();

        long hour = nt / 3600;
        long rest = nt % 3600;
        long minute = rest / 60;
        long second = rest % 60;
        return "111";
    }

    /**
     * throwFailure is the fourth call; its exception is caught here, so computeFactorialAgain and
     * every call after it still run.
     */
    public void runAll() {
        getFixedLabel();
        computeProduct();
        getYenLabel();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeFactorialAgain();
        computeSequence();
        getDateText();
        computeFactorial();
        isFlagOff();
    }

    public void throwFailure() {
        // Wraps a checked Exception in a RuntimeException so it can leave a method with no throws
        // clause; it never returns normally.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_g6);
        GsLauncher launcher = new GsLauncher();
        launcher.runAll();
        runAll();
    }

    public int computeFactorial() {
        // Multiplies 10 through 29; 10·11·…·17 is 980,179,200, and times 18 it is 17,643,225,600,
        // past Integer.MAX_VALUE, so from there the int wraps and the result is the product modulo
        // 2^32.
        int result = 1;
        int send = 30;
        for (int i = 10; i < send; i++) {
            result *= i;
        }
        return result;
    }

    public String getYenLabel() {
        String result = "¥";
        return result;
    }

    public int computeProduct() {
        int result = 1;
        int send = 30;
        for (int i = 10; i < send; i++) {
            result *= i;
        }
        return result;
    }

    public int computeFactorialAgain() {
        int result = 1;
        int send = 30;
        for (int i = 10; i < send; i++) {
            result *= i;
        }
        return result;
    }

    public int computeSequence() {
        int result = 1;
        int send = 30;
        for (int i = 10; i < send; i++) {
            result *= i;
        }
        return result;
    }
}
