/*
 * An activity that sets its layout, has a TimeUtils run its checks, and then runs its own
 * runAllChecks, which calls each local helper once and discards the results. The helpers build
 * time strings from fresh clock reads, return constants, or multiply the ints 10 through 29.
 * failWithError is the throwing member. Nothing is stored between calls, so the order matters only
 * around that throw.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class B1Activity extends Activity {
    public String getFixedCode() {
        long now = System.currentTimeMillis();
        // The result is "111" whatever the clock reads.
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        return "111";
    }

    public void failWithError() {
        try {
            // The checked Exception is rethrown wrapped in a RuntimeException, so callers need no
            // throws clause; this method never returns normally.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Hours of the UTC day, with no zone applied. For example, 3723045 ms gives "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        // Locale.CHINA keeps the digits ASCII whatever the device locale is.
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        // Pads milliseconds to three digits: 4 gives ".004", 60 gives ".060", 250 gives ".250".
        if (ms < 10L) {
            text = text + ".00" + ms;
        } else if (ms < 100L) {
            text = text + ".0" + ms;
        } else {
            text = text + "." + ms;
        }
        return text;
    }

    /**
     * failWithError always throws; its exception is caught here, so computeProduct is still reached
     * and nothing leaves onCreate.
     */
    public void runAllChecks() {
        formatClockTime();
        isInputBlank();
        getCurrencySymbol();
        computeFactorial();
        formatDateTime();
        isTextBlank();
        getFixedCode();
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        computeProduct();
    }

    public Boolean isInputBlank() {
        // "1231321" trims to seven characters, so the result is always false.
        return ("1231321".trim().length() == 0);
    }

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            // Uses the default locale and time zone, so unlike formatClockTime the hour is local.
            // Any exception yields "".
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_b1);

        TimeUtils utils = new TimeUtils();

        // The TimeUtils checks finish before this activity's own run begins.
        utils.runAllChecks();
        runAllChecks();
    }

    public Boolean isTextBlank() {
        // Same constant test as isInputBlank, so it is always false.
        return ("1231321".trim().length() == 0);
    }

    public int computeProduct() {
        int product = 1;
        int i = 10;
        // Int product of 10 through 29. After 17 it is 980179200, and ×18 exceeds 2^31 − 1, so the
        // value wraps and the wrapped result is returned.
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Runs the same 10-to-29 loop as computeProduct and returns the same wrapped value; it takes
     * no argument.
     */
    public int computeFactorial() {
        int product = 1;
        int i = 10;
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }
}
