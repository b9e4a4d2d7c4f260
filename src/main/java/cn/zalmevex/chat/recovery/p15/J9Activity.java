/*
 * Sets the layout on creation, runs a PrimaryRunner, then calls runAll, which invokes the helpers
 * in a fixed order and discards their results. Two helpers format the current date and minute with
 * one pattern. getStatusCode returns a fixed string. throwFailure always throws, and runAll
 * catches it. The class has no fields, so calls share no state.
 */
package cn.zalmevex.chat.recovery.p15;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.PrimaryRunner;

import java.text.SimpleDateFormat;

public class J9Activity extends Activity {

    /**
     * throwFailure always throws; its exception is caught here, so formatDateTime,
     * getCurrencySymbol and computeProduct still run and this method returns normally.
     */
    public void runAll() {
        formatCurrentDateTime();
        spinWait();
        isDisabled();
        isHidden();
        getStatusCode();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateTime();
        getCurrencySymbol();
        computeProduct();
    }

    /**
     * Multiplies 10 through 29 as ints. From the factor 18 on, the product exceeds
     * Integer.MAX_VALUE and wraps silently, so the result is the low 32 bits of the true product.
     */
    public int computeProduct() {
        int value = 1;
        for (int i = 10; i < 30; i++) {
            value = value * i;
        }
        return value;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isHidden() {
        return false;
    }

    public String formatCurrentDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            // SimpleDateFormat uses the default locale and time zone, so the text is local time to
            // the minute. format accepts the long as a Number of epoch milliseconds.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(currentTime);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_p15_activity_j9);
        PrimaryRunner primaryRunner = new PrimaryRunner();
        primaryRunner.runAll();
        this.runAll();
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    public String getStatusCode() {
        // Returns "111" whatever the clock reads.
        long currentTime = System.currentTimeMillis();
        long totalSeconds = currentTime / 3600;
        long hours = currentTime % 3600;
        long minutes = hours / 60;
        long secs = hours % 60;
        return "111";
    }

    /**
     * Uses the same pattern and fallback as formatCurrentDateTime, so both give equal text within
     * the same minute.
     */
    public String formatDateTime() {
        try {
            long currentTime = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(currentTime);
        } catch (Exception e) {
            return "";
        }
    }

    public void spinWait() {
        // Runs 980 empty iterations, i from 20 to 999, and has no other effect.
        for (int i = 20; i < 1000; i++) {
        }
    }
}
