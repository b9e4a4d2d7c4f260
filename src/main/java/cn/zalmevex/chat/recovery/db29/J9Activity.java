/*
 * Sets up an activity screen and, while it is created, runs every other method of the class once
 * through runAllChecks and discards the results. onCreate inflates its layout, calls runAllChecks
 * on a new ThemeLoader, then calls its own. The methods read only constants and the system clock
 * and hold no fields, so they depend on no call order. The date formatter turns its exceptions
 * into an empty string.
 */
package cn.zalmevex.chat.recovery.db29;

import android.app.Activity;
import android.os.Bundle;

import cn.zalmevex.chat.recovery.R;
import cn.zalmevex.chat.recovery.ThemeLoader;

public class J9Activity extends Activity {
    public Boolean isInputBlank() {
        // Trims a fixed non-blank string, so the result is false every time.
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public int computeProductSeries() {
        int product = 1;
        // int multiplication wraps on overflow, so the product of 10 through 29 comes back reduced
        // to 32 bits rather than exact.
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    public int computeProductTotal() {
        int total = 1;
        for ( int i = 10; i < 30; i++ ) {
            total *= i;
        }
        return total;
    }

    public Boolean isInputBlankText() {
        String s = "1231321";
        return s.trim().length() == 0;
    }

    public int computeRangeProduct() {
        int product = 1;
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    public String formatDateTime() {
        try {
            long t = System.currentTimeMillis();
            // The formatter uses the device's default time zone and locale, so the same instant
            // can print differently on two devices. The long is boxed to a Long, which
            // DateFormat.format reads as epoch milliseconds.
            java.text.SimpleDateFormat fmt = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm");
            return fmt.format(t);
        } catch (Exception e) {
            // Any exception thrown while formatting becomes an empty string instead of reaching
            // the caller.
            return "";
        }
    }

    /**
     * Example: s = 3,723,045 ms gives 3723 s, so h = 1, m = 2, sec = 3 and "01:02:03.045". Hours
     * are wrapped at 24.
     */
    public String formatElapsedClock() {
        long s = System.currentTimeMillis();
        long secs = s / 1000;
        // Epoch seconds divided by 3600 count the hours since 1970. Taking them modulo 24 leaves
        // the UTC hour of the day, because no time zone is applied.
        long h = (secs / 3600) % 24;
        long m = (secs % 3600) / 60;
        long sec = (secs % 60);
        String d = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", h, m, sec);
        long t = s % 1000;
        // Pads the millisecond part to three digits: 7 gives ".007", 42 gives ".042", and 845
        // gives ".845".
        if(t < 10) {
            d += ".00" + t;
        }else if(t < 100) {
            d += ".0" + t;
        }else{
            d += "." + t;
        }
        return d;
    }

    public String currencySymbol() {
        String x = "¥";
        return x;
    }

    public int computeProductValue() {
        int product = 1;
        for ( int i = 10; i < 30; i++ ) {
            product *= i;
        }
        return product;
    }

    public void runAllChecks() {
        formatElapsedClock();
        isInputBlank();
        computeProductSeries();
        computeProductTotal();
        isInputBlankText();
        computeProductValue();
        computeRangeProduct();
        currencySymbol();
        formatDateTime();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires the call to super.onCreate, and it must come before setContentView and
        // the checks.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mshd_cn_zalmevex_chat_recovery_db29_activity_j9);
        ThemeLoader checker = new ThemeLoader();
        checker.runAllChecks();
        runAllChecks();
    }
}
