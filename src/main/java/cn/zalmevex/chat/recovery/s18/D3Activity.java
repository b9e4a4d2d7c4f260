/*
 * A screen that, when created, shows its layout, calls runAllChecks on a new ChecksRunnerE and
 * then runs its own runAllChecks. That list mixes methods that return a value, which is ignored,
 * with two that always throw a RuntimeException. Each throwing call sits in its own try, so the
 * list runs through to currencySymbol.
 */
package cn.zalmevex.chat.recovery.s18;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ChecksRunnerE;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class D3Activity extends Activity {
    /**
     * Always throws a RuntimeException whose cause is the checked Exception "Failed".
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatDateTimeSafe() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Gives the date and the minute in the default time zone. Any exception gives an empty
            // string.
            return sdf.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The first three calls return normally. throwFailure always throws; its exception is caught
     * here, so productOfRange and the calls after it are still reached.
     */
    public void runAllChecks() {
        formatDateTimeSafe();
        spinWait();
        isDisabled();
        isFalseFlag();
        formatClockWithMillis();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        productOfRange();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        currencySymbol();
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isFalseFlag() {
        return false;
    }

    /**
     * Clock since the epoch with no time zone. Hours wrap at 24. For example, 3723045 ms gives
     * 01:02:03.045.
     */
    public String formatClockWithMillis() {
        long ms = System.currentTimeMillis();
        long totalSecs = ms / 1000;
        long hrs = (totalSecs / 3600) % 24;
        long mins = (totalSecs % 3600) / 60;
        long secs = totalSecs % 60;
        String local = String.format(Locale.CHINA, "%02d:%02d:%02d", hrs, mins, secs);
        long millis = ms % 1000;
        // Three-digit millis: 3 gives .003, 42 gives .042 and 999 gives .999.
        if (millis < 10) {
            return local + ".00" + millis;
        } else if (millis < 100) {
            return local + ".0" + millis;
        } else {
            return local + "." + millis;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_s18_activity_d3);
        // The helper's checks run before this activity's own list. If they throw, onCreate stops
        // there.
        new ChecksRunnerE().runAllChecks();
        runAllChecks();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception failure) {
            throw new RuntimeException(failure);
        }
    }

    public int productOfRange() {
        // Computes the product of 10 through 29 in int arithmetic, which wraps past
        // Integer.MAX_VALUE, so the result is the low 32 bits of the true product.
        int total = 1;
        for (int index = 10; index < 30; index++) {
            total *= index;
        }
        return total;
    }

    public String currencySymbol() {
        return "¥";
    }

    public void spinWait() {
        // Runs 980 empty iterations, from 20 up to 999.
        for (int loopIndex = 20; loopIndex < 1000; loopIndex++) {
        }
    }
}
