/*
 * An activity that sets its layout, has a ThemeWarmer run its checks, and then runs its own
 * runAllChecks. That method first calls two methods that always throw, then helpers that return
 * fixed values, the current date-time text, or the int product of 10 through 29. No helper keeps
 * state, and every result is discarded.
 */
package cn.zalmevex.chat.recovery.lb37;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ThemeWarmer;

import java.text.SimpleDateFormat;

public class C2Activity extends Activity {
    public Boolean isAvailable() {
        return false;
    }

    public void failWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * failWithError comes first and always throws; its exception is caught here, so the later
     * calls, abortWithError included, still run.
     */
    public void runAllChecks() {
        try {
            failWithError();
        } catch (RuntimeException e) {
            // Expected: failWithError always throws.
        }
        // A separate try is needed because, inside the first block, failWithError's throw would
        // skip this call.
        try {
            abortWithError();
        } catch (RuntimeException e) {
            // Expected: abortWithError always throws.
        }
        isInputBlank();
        computeFactorial();
        formatDateTime();
        isEnabled();
        computeProduct();
        isAvailable();
        getCurrencySymbol();
    }

    public Boolean isInputBlank() {
        // "1231321" trims to seven characters, so this is always false.
        return ("1231321".trim().length() == 0);
    }

    /**
     * Throws the same way as failWithError, by wrapping a checked Exception in a RuntimeException.
     */
    public void abortWithError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatDateTime() {
        try {
            long now = System.currentTimeMillis();
            // Uses the default locale and time zone; any exception yields "" instead of leaving
            // the method.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(Long.valueOf(now));
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_lb37_activity_c2);

        ThemeWarmer warmer = new ThemeWarmer();

        // The warmer's checks run first, then this activity's own.
        warmer.runAllChecks();
        runAllChecks();
    }

    public Boolean isEnabled() {
        return false;
    }

    public int computeProduct() {
        int product = 1;
        int i = 10;
        // Multiplies 10 through 29 in int arithmetic. At i = 18, 980179200 × 18 = 17643225600
        // exceeds 2^31 − 1, so the product wraps.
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
     * Same loop and same wrapped result as computeProduct.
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
