/*
 * Sets up a screen: onCreate shows its layout, runs a ScreenRunnerSeven, then runs runall. runall
 * calls helpers that return constants, format the clock and spin a loop, and catches the one that
 * always throws.
 */
package cn.zalmevex.chat.recovery.ub46;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ScreenRunnerSeven;

import java.text.SimpleDateFormat;

public class B1Activity extends Activity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ub46_activity_b1);
        // This runs to completion before runall, on the thread that calls onCreate.
        ScreenRunnerSeven screenRunnerSeven = new ScreenRunnerSeven();
        screenRunnerSeven.runall();
        runall();
    }

    /**
     * Results are ignored. throwFailure is eighth and is caught here, so getCurrencySymbol still
     * runs.
     */
    public void runall() {
        getCode();
        formatTimestamp();
        isEnabled();
        getCurrencySymbolAgain();
        isBlankSample();
        formatTimestampAgain();
        pauseBriefly();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getCurrencySymbol();
    }

    /**
     * Loops from 20 to 999 with an empty body, 980 passes, and has no other effect.
     */
    public void pauseBriefly() {
        for (int i = 20; i < 1000; i++) {
        }
    }

    /**
     * Always throws a RuntimeException that carries the checked "Failed" Exception as its cause.
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the fixed string "111".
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

    public Boolean isEnabled() {
        return false;
    }


    /**
     * Formats the current time as "yyyy-MM-dd HH:mm" in the default locale and zone; the boxed
     * long is read as epoch milliseconds. An exception gives "". formatTimestampAgain behaves the
     * same.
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
     * Returns false, as "1231321" trimmed is still non-empty.
     */
    public Boolean isBlankSample() {
        return "".equals("1231321".trim());
    }

    public String getCurrencySymbolAgain() {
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

    public String getCurrencySymbol() {
        return "¥";
    }
}
