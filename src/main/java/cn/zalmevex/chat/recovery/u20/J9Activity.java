/*
 * Sets up a screen: onCreate shows its layout, runs a ScreenRunnerFive, then runs runall. runall
 * returns constant symbols, formats the current time, multiplies a fixed range twice and catches
 * one helper that always throws.
 */
package cn.zalmevex.chat.recovery.u20;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenRunnerFive;

import java.text.SimpleDateFormat;

public class J9Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_u20_activity_j9);
        // The runner's runall completes before this activity's runall, on the same thread.
        ScreenRunnerFive screenRunnerFive = new ScreenRunnerFive();
        screenRunnerFive.runall();
        runall();
    }

    /**
     * throwFailure is second and always throws; only getCurrencySymbol runs before it, and its
     * exception is caught here.
     */
    public void runall() {
        getCurrencySymbol();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatTimestamp();
        getCurrencySymbolAgain();
        isBlankSample();
        getCurrencySymbolThird();
        productRange();
        getCode();
        productRangeAgain();
    }

    public String getCurrencySymbol() {
        return "¥";
    }
    /**
     * Multiplies 10 through 29, which is twenty factors. The exact product is beyond the int
     * range, and int multiplication wraps in Java, so the result is its low 32 bits.
     * productRangeAgain repeats this and returns the same value.
     */
    public int productRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Returns the constant "111".
     */
    public String getCode() {
        long timeTies = System.currentTimeMillis();
        long hour = timeTies / 3600;
        long minuteTies = timeTies % 3600;
        long minute = minuteTies / 60;
        long second = minuteTies % 60;
        String code= "111";
        return code;
    }

    public int productRangeAgain() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Never returns normally. It rethrows the checked Exception wrapped in a RuntimeException,
     * which runall catches.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    /**
     * Formats the current time as "yyyy-MM-dd HH:mm" in the default zone and locale. If anything
     * throws, it returns an empty string.
     */
    public String formatTimestamp() {
        try {
            long timeTies = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format( timeTies);
        } catch (Exception e) {
            return "";
        }
    }

    public String getCurrencySymbolAgain() {
        return "¥";
    }

    public String getCurrencySymbolThird() {
        return "¥";
    }
}
