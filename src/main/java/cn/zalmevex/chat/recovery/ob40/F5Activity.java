/*
 * An activity that sets its layout on creation, runs a helper's checks, then its own runAllChecks.
 * That sequence returns a constant flag, label and symbol, tests a fixed string for blankness,
 * formats the current date twice and multiplies a fixed range, after catching one always-thrown
 * failure. No state is kept between methods.
 */
package cn.zalmevex.chat.recovery.ob40;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.CurrencyHelper;

import java.text.SimpleDateFormat;

public class F5Activity extends Activity {

    public String formatDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            // Formats epoch milliseconds in the default time zone and locale; any exception yields
            // an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isActive() {
        return false;
    }

    /**
     * throwFailure always throws; only isActive completes before it, and its exception is caught
     * here, so it does not leave this method.
     */
    public void runAllChecks() {
        isActive();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        getStaticLabel();
        isBlankSample();
        formatCurrentDateTime();
        getCurrencySymbolAlt();
        getCurrencySymbol();
        computeProductOfRange();
        formatDateTime();
    }

    public String getStaticLabel() {
        long timestamp = System.currentTimeMillis();
        long hours_ = (timestamp / 3600);
        long minutes_ = ((timestamp % 3600)) / 60;
        long seconds_ = ((timestamp % 3600)) % 60;
        // Always returns "111", whatever the clock reading.
        return "111";
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankSample() {
        String sample = "1231321";
        // The seven-character literal has no whitespace, so trim() leaves length 7 and the result
        // is false.
        if (sample.trim().length() == 0) {
            return true;
        }
        return false;
    }

    public String formatCurrentDateTime() {
        long timestamp = System.currentTimeMillis();
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // Same pattern as formatDateTime, with a new formatter per call.
            return sdf.format(timestamp);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_ob40_activity_f5);
        // Helper checks run first, then this activity's own, inside onCreate after the layout is
        // set.
        new CurrencyHelper().runAllChecks();
        runAllChecks();
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Returns the same symbol as getCurrencySymbol.
     */
    public String getCurrencySymbolAlt() {
        return "¥";
    }

    public int computeProductOfRange() {
        int result = 1;
        // The product of 10 through 29 exceeds the int range, so it wraps and the low 32 bits are
        // returned.
        for (int i = 10; i < 30; i++) {
            result = result * i;
        }
        return result;
    }
}
