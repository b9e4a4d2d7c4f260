/*
 * Activity that inflates its layout, runs RunnerFour2.runAll, then a local runAll of nine calls.
 * The local helpers format the clock, return constants, compute a wrapped int product, or run
 * empty loops. No fields are shared, so the call order does not change any result.
 */
package cn.zalmevex.chat.recovery.tb45;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.RunnerFour2;

public class J9Activity extends Activity {

    /**
     * trim of the fixed digit literal is non-empty, so this always returns false.
     */
    public Boolean isEmptyInput() {
        String input = "1231321";
        boolean empty = input.trim().length() == 0;
        return empty;
    }

    public void waitIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * The product of 10 through 29 overflows int and wraps modulo 2^32, which gives the same value
     * on every call.
     */
    public int computeFactorial() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    public void runAll() {
        waitIdle();
        getDateTime();
        getCurrencySymbol();
        pauseIdle();
        getFixedCode();
        isEmptyInput();
        isReady();
        spinIdle();
        computeFactorial();
    }

    public void pauseIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Uses yyyy-MM-dd HH:mm in the default time zone, and returns "" if formatting throws.
     */
    public String getDateTime() {
        try {
            long millis = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    public void spinIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Returns "111" no matter what the clock reads.
     */
    public String getFixedCode() {
        long secs = System.currentTimeMillis();
        long h = secs / 3600;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String code = "111";
        return code;
    }

    /**
     * Autoboxed false, so the result is never null.
     */
    public Boolean isReady() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_tb45_activity_j9);

        // This completes before the local runAll runs. An exception here would skip it.
        RunnerFour2 runner = new RunnerFour2();
        runner.runAll();

        runAll();
    }
}
