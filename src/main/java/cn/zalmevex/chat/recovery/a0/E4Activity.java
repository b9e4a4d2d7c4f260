/*
 * Sets its layout, runs an EsLauncher, then its own runAll, a fixed sequence of helpers that share
 * no state. throwFailure and throwError each throw a RuntimeException wrapping a checked one.
 * runAll catches each, so it reaches getYenLabel and isFlagOff. The remaining helpers return
 * constants, multiply a range of ints or count in a loop.
 */
package cn.zalmevex.chat.recovery.a0;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.EsLauncher;
import cn.zalmevex.chat.recovery.R;

public class E4Activity extends Activity {
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isFlagOff() {
        return false;
    }

    /**
     * Reads the clock and splits it, but returns the literal "111" whatever the time.
     */
    public String getFixedLabel() {
        long nt = System.currentTimeMillis();

        long hour = nt / 3600;
        long rest = nt % 3600;
        long minute = rest / 60;
        long second = rest % 60;
        return "111";
    }

    /**
     * throwFailure and throwError always throw; runAll catches what they throw so the helpers
     * after them still run.
     */
    public void runAll() {
        getFixedLabel();
        spinWait();
        computeFactorial();
        try {
            throwFailure();
        } catch (RuntimeException e) {
        }
        waitIdle();
        spinWaitAgain();
        try {
            throwError();
        } catch (RuntimeException e) {
        }
        getYenLabel();
        isFlagOff();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_a0_activity_e4);
        EsLauncher launcher = new EsLauncher();
        launcher.runAll();
        runAll();
    }

    public String getYenLabel() {
        String result = "¥";
        return result;
    }

    public int computeFactorial() {
        // Multiplies 10 through 29, with send as the exclusive bound; the product exceeds the int
        // range and wraps, so the returned value is that product modulo 2^32.
        int result = 1;
        int send = 30;
        for (int i = 10; i < send; i++) {
            result *= i;
        }
        return result;
    }

    public void spinWait() {
        // Increments goal from 20 to 1000, 980 steps with nothing returned; waitIdle and
        // spinWaitAgain run the same loop.
        int goal = 20;
        while (goal < 1000) {
            goal++;
        }
    }

    public void waitIdle() {
        int goal = 20;
        while (goal < 1000) {
            goal++;
        }
    }

    public void spinWaitAgain() {
        int goal = 20;
        while (goal < 1000) {
            goal++;
        }
    }
}
