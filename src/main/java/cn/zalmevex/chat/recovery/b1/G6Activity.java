/*
 * Sets the screen's layout, calls a helper's spinShortDelay, then runs local methods that multiply
 * integers, format the current time, test a fixed string for blankness and return a constant
 * status. Results are discarded and no fields are shared. The one method that throws is caught
 * inside runChecks, so onCreate finishes normally.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimeUtils6;

import java.util.Locale;

public class G6Activity extends Activity {
    /**
     * Always throws a RuntimeException that wraps a checked Exception with the message "Failed".
     * The wrapping lets the exception leave the method without a throws clause.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * throwError always throws; its exception is caught here so the remaining checks also run.
     */
    public void runChecks() {
        computeProduct();
        formatClock();
        try {
            throwError();
        } catch (RuntimeException e) {
            // throwError never returns normally; continue with the remaining checks.
        }
        isEmptyInput();
        hasNoText();
        getStatusCode();
        isBlankText();
        computeProductTotal();
        computeProductValue();
    }

    /**
     * Trimming "1231321" keeps all seven characters, so this returns false on every call.
     * isEmptyInput and hasNoText do the same.
     */
    public Boolean isBlankText() {
        String text = "1231321";
        String trimmed = text.trim();
        boolean blank = trimmed.length() == 0;
        return blank;
    }

    public Boolean isEmptyInput() {
        String text = "1231321";
        String trimmed = text.trim();
        boolean blank = trimmed.length() == 0;
        return blank;
    }

    public Boolean hasNoText() {
        String text = "1231321";
        String trimmed = text.trim();
        boolean blank = trimmed.length() == 0;
        return blank;
    }

    /**
     * No time zone is applied and hours are reduced modulo 24. Example: 59999 ms gives
     * "00:00:59.999".
     */
    public String formatClock() {
        long time = System.currentTimeMillis();
        long second = time / 1000;
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        long sec = second % 60;
        // Locale.CHINA and %02d give fixed two-digit fields, for example 9 minutes as "09".
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        long millisecond = time % 1000;
        // Values below 10 get two leading zeros and values below 100 get one, so the millisecond
        // field always has three digits.
        if (millisecond < 10) {
            return result + ".00" + millisecond;
        } else if (millisecond < 100) {
            return result + ".0" + millisecond;
        } else {
            return result + "." + millisecond;
        }
    }

    public int computeProduct() {
        int product = 1;
        // The twenty factors from 10 to 29 push the product past Integer.MAX_VALUE, so int
        // multiplication wraps and the returned value is the low 32 bits.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_g6;
        setContentView(layoutId);
        new TimeUtils6().spinShortDelay();
        runChecks();
    }

    /**
     * Returns the fixed string "111" on every call.
     */
    public String getStatusCode() {
        long code = System.currentTimeMillis();
        long hours = code / 3600;
        long minutes = (code % 3600) / 60;
        long seconds = code % 60;
        String status = "111";
        return status;
    }

    /**
     * Identical to computeProduct and computeProductValue: same loop, same wrapped result.
     */
    public int computeProductTotal() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public int computeProductValue() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }
}
