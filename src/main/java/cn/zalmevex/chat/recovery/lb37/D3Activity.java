/*
 * An activity that sets its layout, has an ImageWarmer run its checks, and then runs runAllChecks.
 * runAllChecks calls helpers that return constants, build an epoch-based clock string, or multiply
 * ints. It also calls two methods that always throw, each wrapped in its own try. No helper stores
 * anything, so each call's result depends only on constants or the current clock.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.ImageWarmer;
import cn.zalmevex.chat.recovery.R;

import java.util.Locale;

public class D3Activity extends Activity {
    public Boolean isInputBlank() {
        return ("1231321".trim().length() == 0);
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isTextBlank() {
        // "1231321" trims to seven characters, so this is always false.
        return ("1231321".trim().length() == 0);
    }

    /**
     * throwFailure always throws; its exception is caught here, so getFixedCode, isInputBlank,
     * failWithError and computeProduct below it are still reached.
     */
    public void runAllChecks() {
        isTextBlank();
        formatClockTime();
        isAvailable();
        waitBriefly();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getFixedCode();
        isInputBlank();
        // Without this second try, failWithError's exception would leave runAllChecks and onCreate
        // before computeProduct runs.
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        computeProduct();
    }

    public Boolean isAvailable() {
        return false;
    }

    /**
     * Hours count from the epoch wrapped at 24, and no zone is applied. For example, 3723045 ms
     * gives "01:02:03.045".
     */
    public String formatClockTime() {
        long now = System.currentTimeMillis();
        long secs = now / 1000;
        long hh = (secs / 3600) % 24;
        long mm = (secs % 3600) / 60;
        long ss = secs % 60;
        // Locale.CHINA fixes ASCII digits for the two-digit fields.
        String text = String.format(Locale.CHINA, "%02d:%02d:%02d", hh, mm, ss);
        long ms = now % 1000;
        // Three-digit millisecond padding: 9 gives ".009", 10 gives ".010", 100 gives ".100".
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
     * Always throws: the checked Exception is rewrapped as a RuntimeException, so no throws clause
     * is needed.
     */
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
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_d3);

        ImageWarmer image = new ImageWarmer();

        // The ImageWarmer checks finish before this activity's own.
        image.runAllChecks();
        runAllChecks();
    }

    public String getFixedCode() {
        // Returns "111" whatever the clock reads.
        long now = System.currentTimeMillis();
        long h = now / 3600;
        long m = (now % 3600) / 60;
        long s = now % 60;
        return "111";
    }

    public int computeProduct() {
        int product = 1;
        int i = 10;
        // Int product of 10 through 29. It passes 2^31 − 1 at i = 18 (980179200 × 18) and wraps,
        // and the wrapped value is returned.
        while (i < 30) {
            product *= i;
            i++;
        }
        return product;
    }

    public void waitBriefly() {
        // Empty count from 20 to 999, with no result.
        for (int i = 20; i < 1000; i++) {}
    }
}
