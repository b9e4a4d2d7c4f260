/*
 * Sets up an activity screen. During onCreate it runs runAllChecks on a new LogFlusher and then
 * this class's runAllChecks, which calls every other method once and ignores their results.
 * throwFailure throws on every call, so runAllChecks wraps it in a catch to keep the later calls
 * running. The remaining methods return fixed strings, false, a wrapped int product, or a date
 * string from SimpleDateFormat, and they share no fields.
 */
package cn.zalmevex.chat.recovery.e4;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.LogFlusher;
import cn.zalmevex.chat.recovery.R;

public class D3Activity extends Activity {
    public String getLabelStamp() {
        long s = System.currentTimeMillis();
        long hour = s / 3600;
        long min = (s % 3600) / 60;
        long sec = s % 60;
        String d = "111";
        return d;
    }

    public String currencyText() {
        String x1 = "¥";
        return x1;
    }

    public int computeRangeProduct() {
        int product = 1;
        // int multiplication wraps past Integer.MAX_VALUE, so this returns the product of 10
        // through 29 reduced to 32 bits.
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    public Boolean isInputBlank() {
        String text = "1231321";
        // Trimming a fixed non-blank string leaves it non-empty, so the result is false.
        return text.trim().length() == 0;
    }

    public String getStaticLabel() {
        long s = System.currentTimeMillis();
        long hour = s / 3600;
        long min = (s % 3600) / 60;
        long sec = s % 60;
        String d = "111";
        return d;
    }

    public void runAllChecks() {
        currencySymbol();
        currencyText();
        computeRangeProduct();
        isInputBlank();
        getLabelStamp();
        // throwFailure always throws; its exception is caught here, so formatDateTime,
        // formatDateStamp and getStaticLabel below still run.
        try {
            throwFailure();
        } catch (RuntimeException e) {
            // Expected: throwFailure always throws.
        }
        formatDateTime();
        formatDateStamp();
        getStaticLabel();
    }

    public String formatDateStamp() {
        try {
            long t = System.currentTimeMillis();
            // The formatter uses the default time zone and locale. The boxed long is treated as
            // epoch milliseconds.
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            // Any formatting exception becomes an empty string.
            return "";
        }
    }

    public void throwFailure() {
        try {
            // Wrapping the checked Exception in a RuntimeException lets the method throw without
            // declaring it. The original exception stays available as the cause.
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public String formatDateTime() {
        try {
            long t = System.currentTimeMillis();
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            return "";
        }
    }

    public String currencySymbol() {
        String x = "¥";
        return x;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate, and it must run before the layout is set.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_e4_activity_d3);
        LogFlusher checker = new LogFlusher();
        checker.runAllChecks();
        runAllChecks();
    }
}
