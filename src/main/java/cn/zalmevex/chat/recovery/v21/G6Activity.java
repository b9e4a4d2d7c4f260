/*
 * An Android screen that sets its layout, calls spinIdle on a TimestampUtils instance, and then
 * runs runAllChecks, which calls nine local methods in order and ignores their results. The
 * methods return constants, a formatted date or an integer product. Only throwFailure throws, and
 * runAllChecks catches it so that the final call runs. There are no fields, so the calls are
 * independent.
 */
package cn.zalmevex.chat.recovery.v21;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.TimestampUtils;

import java.text.SimpleDateFormat;

public class G6Activity extends Activity {

    /**
     * Returns "111" whatever the clock reads.
     */
    public String getFixedCode() {
        long millis = System.currentTimeMillis();
        long hours = millis / 3600;
        long remainder = millis % 3600;
        long minutes = remainder / 60;
        long seconds = remainder % 60;
        return "111";
    }

    /**
     * Always throws a RuntimeException wrapping a checked Exception with the message "Failed".
     */
    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * throwFailure always throws; its exception is caught here, so computeProduct, the last call,
     * is still reached.
     */
    public void runAllChecks() {
        getCurrencySymbol();
        computeProduct2();
        formatDateTime();
        isDisabled();
        formatDateTime2();
        getCurrencySymbol2();
        getFixedCode();
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        computeProduct();
    }

    /**
     * Uses the default locale and time zone with minute precision; formatDateTime2 is identical.
     * On any exception it returns an empty string.
     */
    public String formatDateTime() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass onCreate call before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_v21_activity_g6);

        // spinIdle completes before runAllChecks starts, since both run in sequence on the
        // onCreate thread.
        TimestampUtils timer = new TimestampUtils();
        timer.spinIdle();

        runAllChecks();
    }

    /**
     * Always returns false.
     */
    public Boolean isDisabled() {
        var encryption = false;
        return encryption;
    }

    public String formatDateTime2() {
        try {
            long millis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(millis);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Multiplies 10 through 29; the result overflows int and keeps only the low 32 bits.
     * computeProduct2 returns the same number.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Returns the yen sign; getCurrencySymbol2 returns the same.
     */
    public String getCurrencySymbol() {
        String country = "¥";
        return country;
    }

    public int computeProduct2() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    public String getCurrencySymbol2() {
        String country = "¥";
        return country;
    }
}
