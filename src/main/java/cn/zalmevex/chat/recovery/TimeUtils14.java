/*
 * Collects helpers that run on their own, with no shared state. They format the current time as an
 * epoch-based clock string or as a date-time in the default zone, return constants, run counting
 * loops, and include a method that always throws. runAllChecks calls each helper that returns
 * normally once.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils14 {
    /**
     * Splits the epoch milliseconds into h:m:s.ms. Hours are wrapped at 24. Example: 3723045 gives
     * "01:02:03.045".
     */
    public String formatClock() {
        long value = System.currentTimeMillis();
        long sec = value / 1000L;
        // Epoch milliseconds carry no zone offset, so these hours are UTC hours of the day.
        long h = (sec / 3600L) % 24;
        long m = (sec % 3600L) / 60L;
        long s = sec % 60L;
        // Locale.CHINA controls how the digits are formatted.
        String base = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long ms = value % 1000L;
        // Pads milliseconds to three digits, so for example 7 gives ".007".
        if (ms < 10L) {
            return base + ".00" + ms;
        }
        if (ms < 100L) {
            return base + ".0" + ms;
        }
        return base + "." + ms;
    }

    public Boolean isEmptyLiteral() {
        // The literal is not blank after trimming, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public void throwWrapped() {
        // Always throws; the caught Exception with message "Failed" becomes the cause of the
        // RuntimeException.
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Formats the current time in the default locale and time zone; any exception makes it return
     * "" instead.
     */
    public String formatDateTime() {
        try {
            String format = "yyyy-MM-dd HH:mm";
            long haomiao = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            long lcc_time = Long.valueOf(haomiao);
            return sdf.format(lcc_time);
        } catch (Exception e2) {
        }
        return "";
    }

    public String formatDateTimeSafe() {
        try {
            String format = "yyyy-MM-dd HH:mm";
            long haomiao = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            long lcc_time = Long.valueOf(haomiao);
            return sdf.format(lcc_time);
        } catch (Exception e2) {
        }
        return "";
    }

    public Boolean isEmptyLiteralB() {
        return "1231321".trim().length() == 0;
    }

    public String getYenSymbol() {
        return "\u00a5";
    }

    public String getYenSymbolAlt() {
        return "\u00a5";
    }

    public void idleWait() {
        int i = 0;
        while (i<10){
            i++;
        }
    }

    public void busyWait() {
        int i = 20;
        while (i<1000){
            i++;
        }
    }

    /**
     * Multiplies 10 through 29 in int arithmetic, so the product wraps at 32 bits instead of
     * equalling the true product.
     */
    public int computeProduct() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        formatClock();
        isEmptyLiteral();
        formatDateTime();
        formatDateTimeSafe();
        isEmptyLiteralB();
        getYenSymbol();
        getYenSymbolAlt();
        idleWait();
        busyWait();
        computeProduct();
    }
}
