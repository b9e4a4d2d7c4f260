/*
 * Sets the screen's layout and calls runChecks on a ReportTask. It then runs a local sequence of
 * clock and date formatters, integer products and constants, and discards the results; no fields
 * are shared. The third local call throws and is not caught in runChecks, so control returns early
 * to onCreate, which catches the RuntimeException.
 */
package cn.zalmevex.chat.recovery.b1;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ReportTask;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class J9Activity extends Activity {
    /**
     * UTC, hours reduced modulo 24; milliseconds padded to three digits. Example: 3723045 ms gives
     * "01:02:03.045".
     */
    public String formatClock() {
        long time = System.currentTimeMillis();
        long second = time / 1000;
        long hour = (second / 3600) % 24;
        long minute = (second % 3600) / 60;
        long sec = second % 60;
        String result = String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec);
        long millisecond = time % 1000;
        if (millisecond < 10) {
            return result + ".00" + millisecond;
        } else if (millisecond < 100) {
            return result + ".0" + millisecond;
        } else {
            return result + "." + millisecond;
        }
    }

    public String getStatusCode() {
        long code = System.currentTimeMillis();
        long hours = code / 3600;
        long minutes = (code % 3600) / 60;
        long seconds = code % 60;
        String status = "111";
        return status;
    }

    public void runChecks() {
        getStatusCode();
        formatDateTime();
        // Always throws and is not caught in this method, so execution leaves here and the six
        // calls below do not run; onCreate catches the exception.
        throwError();
        computeProductTotal();
        formatNowDateTime();
        computeProductValue();
        formatClock();
        getCurrencySymbol();
        computeProduct();
    }

    /**
     * Wraps a checked Exception with the message "Failed" in a RuntimeException and throws it on
     * every call.
     */
    public void throwError() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Formats the current time to minutes in the default time zone and locale; an exception from
     * formatting yields an empty string.
     */
    public String formatDateTime() {
        try {
            long ms = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatNowDateTime() {
        try {
            long ms = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(ms);
        } catch (Exception e) {
            return "";
        }
    }

    public int computeProduct() {
        int product = 1;
        // Twenty factors, 10 through 29, overflow int; the multiplication wraps and the low 32
        // bits are returned.
        for (int i = 10; i < 30; i++) {
            product *= i;
        }
        return product;
    }

    /**
     * Always returns the one-character string "¥".
     */
    public String getCurrencySymbol() {

        return "¥";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = R.layout.mshd_cn_zalmevex_chat_recovery_b1_activity_j9;
        setContentView(layoutId);
        // ReportTask's runChecks runs before the local checks and outside the try, so an exception
        // from it is not caught here.
        new ReportTask().runChecks();
        try {
            runChecks();
        } catch (RuntimeException e) {
            // runChecks always ends in throwError; the activity stays open.
        }
    }

    /**
     * Same loop and wrapped result as computeProduct.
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
