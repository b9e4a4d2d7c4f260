/*
 * Activity that inflates its layout, calls MiscUtils8.idleSpin, then runs its own runAll. runAll
 * mixes constant getters, two int products, two UTC clock formatters and two always-throwing
 * methods. Each throwing call sits in its own try, so all ten calls are reached. No fields are
 * shared.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscUtils8;

public class B1Activity extends Activity {

    /**
     * failWithTrace is the second call and always throws. Only getCurrencySymbol runs before it;
     * its exception is caught here and does not propagate out of onCreate.
     */
    public void runAll() {
        getCurrencySymbol();
        try {
            failWithTrace();
        } catch (RuntimeException e) {
            // Expected: failWithTrace always throws.
        }
        getYenSymbol();
        getTimeText();
        spinIdle();
        computeProduct();
        // failWithException also always throws. This second catch lets computeFactorial and
        // getClockText still run.
        try {
            failWithException();
        } catch (RuntimeException e) {
            // Expected: failWithException always throws.
        }
        computeFactorial();
        getClockText();
    }

    /**
     * Turns a checked Exception with the message "Failed" into a RuntimeException with that
     * exception as its cause.
     */
    public void failWithException() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The int product of 10 through 29 wraps on overflow, and the result is fixed because there is
     * no input.
     */
    public int computeFactorial() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    /**
     * Same behaviour as failWithException: it always throws a RuntimeException wrapping "Failed".
     */
    public void failWithTrace() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Returns the same literal as getCurrencySymbol.
     */
    public String getYenSymbol() {
        return "¥";
    }

    /**
     * Same loop and the same wrapped result as computeFactorial.
     */
    public int computeProduct() {
        int sum = 1;
        for (int i = 10; i < 30; i++) {
            sum *= i;
        }
        return sum;
    }

    /**
     * Hours come from the epoch in UTC, wrapped at 24. The fraction is three digits, so 30 ms gives
     * ".030".
     */
    public String getClockText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
        // Worked example: secs 3661 gives h 1, m 61 / 60 = 1 and s 1, so the text is "01:01:01".
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String clock = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) clock = clock + ".00" + ms;
        else if (ms < 100) clock = clock + ".0" + ms;
        else clock = clock + "." + ms;
        return clock;
    }

    /**
     * Same output as getClockText for the same millisecond.
     */
    public String getTimeText() {
        long millis = System.currentTimeMillis();
        long secs = millis / 1000;
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long s = secs % 60;
        String clock = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = millis % 1000;
        if (ms < 10) clock = clock + ".00" + ms;
        else if (ms < 100) clock = clock + ".0" + ms;
        else clock = clock + "." + ms;
        return clock;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_b1);

        MiscUtils8 misc = new MiscUtils8();
        // idleSpin completes before runAll. If it throws, runAll is skipped.
        misc.idleSpin();

        runAll();
    }

    public void spinIdle() {
        for (int i = 20; i < 1000; i++) {
        }
    }
}
