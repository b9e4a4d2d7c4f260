/*
 * Sets the screen's layout, calls a helper's spinTenTimes, then runs local formatting, arithmetic
 * and constant methods mixed with four methods that always throw. runChecks gives each throwing
 * call its own catch, so one exception never skips the calls after it, and onCreate completes
 * normally.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.MiscUtils3;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class H7Activity extends Activity {
    /**
     * UTC, hours reduced modulo 24. Example: 3723045 ms gives "01:02:03.045".
     */
    public String formatClock() {
        long time = System.currentTimeMillis();
        long second = time / 1000;
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        long sec = second % 60;
        // %02d with Locale.CHINA pads hours, minutes and seconds to two digits each.
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        long millisecond = time % 1000;
        // Pads milliseconds to three digits: 4 gives ".004" and 56 gives ".056".
        if (millisecond < 10) {
            return result + ".00" + millisecond;
        } else if (millisecond < 100) {
            return result + ".0" + millisecond;
        } else {
            return result + "." + millisecond;
        }
    }

    /**
     * throwError comes first and always throws; its exception is caught here, so the other calls
     * here still run.
     */
    public void runChecks() {
        try {
            throwError();
        } catch (RuntimeException e) {
            // Expected: throwError always throws.
        }
        isRunning();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        try {
            abortRun();
        } catch (RuntimeException e) {
            // Expected: abortRun always throws.
        }
        formatClock();
        computeProduct();
        try {
            raiseFailure();
        } catch (RuntimeException e) {
            // Expected: raiseFailure always throws.
        }
        idleWait();
        formatDateTime();
    }

    /**
     * Like throwError, failWithError and abortRun, always throws a RuntimeException whose cause is
     * a checked Exception with the message "Failed".
     */
    public void raiseFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Uses the default time zone and locale, unlike formatClock, and keeps only minute precision.
     * Any exception returns an empty string.
     */
    public String formatDateTime() {
        try {
            long ms = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // format(Object) accepts the boxed Long as epoch milliseconds.
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isRunning() {
        boolean running = false;
        return running;
    }

    public void idleWait() {
        // Counts i from 20 to 999, which is 980 empty iterations with no result.
        for (int i = 20; i < 1000; i++) { }
    }

    /**
     * The product of 10 through 29 exceeds the int range, so it wraps and only the low 32 bits are
     * returned.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void abortRun() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_h7;
        setContentView(layoutId);
        new MiscUtils3().spinTenTimes();
        runChecks();
    }
}
