/*
 * Sets up a screen: onCreate shows its layout, runs a ScreenRunnerSix, then runs runall. runall
 * spins a loop, formats the current time three times, returns constant symbols and a fixed
 * product, and ignores every result.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenRunnerSix;

import java.text.SimpleDateFormat;

public class A0Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_a0);
        // The runner's runall finishes before this activity's runall, and nothing here catches its
        // exceptions.
        ScreenRunnerSix screenRunnerSix = new ScreenRunnerSix();
        screenRunnerSix.runall();
        runall();
    }

    /**
     * There is no try block here, unlike the sibling screens. None of these helpers throws on
     * purpose, and the formatters catch their own exceptions.
     */
    public void runall() {
        pauseBriefly();
        formatTimestampAgain();
        getCurrencySymbol();
        getCurrencySymbolAgain();
        getCurrencySymbolThird();
        formatTimestampThird();
        isBlankSample();
        formatTimestamp();
        productRange();
    }

    /**
     * An empty loop over i from 20 to 999, 980 passes.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Returns "yyyy-MM-dd HH:mm" for the current time in the default time zone, or "" if
     * formatting fails. formatTimestampAgain and formatTimestampThird do the same.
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

    /**
     * The product of 10 through 29 overflows int and wraps, so the returned value is the low 32
     * bits of the exact product.
     */
    public int productRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Always returns false, because the trimmed literal is not empty.
     */
    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    public String getCurrencySymbolAgain() {
        return "¥";
    }

    public String getCurrencySymbolThird() {
        return "¥";
    }

    public String formatTimestampAgain() {
        try {
            long timeTies = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format( timeTies);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatTimestampThird() {
        try {
            long timeTies = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format( timeTies);
        } catch (Exception e) {
            return "";
        }
    }

}
