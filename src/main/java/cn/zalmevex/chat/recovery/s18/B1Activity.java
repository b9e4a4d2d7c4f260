/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new MiscHelper and then
 * runs its own runAllChecks. Four methods here always throw a RuntimeException that wraps a
 * checked Exception. runAllChecks wraps each of those calls in its own try, so one throw does not
 * stop the later calls. The rest loop, test a literal, format the clock, return a symbol or
 * compute a fixed product, and their results are ignored.
 */
package cn.zalmevex.chat.recovery.s18;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscHelper;

import java.util.Locale;

public class B1Activity extends Activity {
    /**
     * Clock since the epoch with no time zone. Hours are wrapped at 24, and millis are padded to
     * three digits, so 3723045 ms gives 01:02:03.045.
     */
    public String formatClockWithMillis() {
        long ms = System.currentTimeMillis();
        long totalSecs = ms / 1000;
        long hrs = (totalSecs / 3600) % 24;
        long mins = (totalSecs % 3600) / 60;
        long secs = totalSecs % 60;
        String local = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long millis = ms % 1000;
        // Pads millis to three digits: 9 gives .009, 99 gives .099 and 100 gives .100.
        if (millis < 10) {
            return local + ".00" + millis;
        } else if (millis < 100) {
            return local + ".0" + millis;
        } else {
            return local + "." + millis;
        }
    }

    public Boolean isBlankLiteral() {
        String text = "1231321";
        // Always false, because trim leaves all seven digits of the literal.
        return text.trim().length() == 0;
    }

    /**
     * Always throws. Wrapping the checked Exception lets the method skip a throws clause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public void raiseError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * raiseError always throws; its RuntimeException is caught here, so the later calls in this
     * list still run.
     */
    public void runAllChecks() {
        try {
            raiseError();
        } catch (RuntimeException e) {
            // Expected: raiseError always throws.
        }
        try {
            // Each throwing call has its own try, so the catch above does not cover this one.
            throwWrapped();
        } catch (RuntimeException e) {
            // Expected: throwWrapped always throws.
        }
        productOfRange();
        spinWait();
        currencySymbol();
        try {
            raiseFault();
        } catch (RuntimeException e) {
            // Expected: raiseFault always throws.
        }
        formatClockWithMillis();
        isBlankLiteral();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
    }

    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_b1);
        // The helper's checks run before this activity's own list.
        new MiscHelper().runAllChecks();
        runAllChecks();
    }

    public void raiseFault() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public int productOfRange() {
        // Multiplies 10 through 29 in int. Once the product passes Integer.MAX_VALUE the value
        // wraps, so the result is the low 32 bits of the true product.
        int total = 1;
        for (int index = 10; index < 30; index++) {
            total *= index;
        }
        return total;
    }

    public void spinWait() {
        // Runs 980 empty iterations, from 20 up to 999.
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }

    public String currencySymbol() {
        return "¥";
    }
}
