/*
 * Groups small helpers that run on their own, with no shared state. Three of them always throw a
 * RuntimeException that wraps a checked exception. The others format the current time, return
 * constant values or run counting loops. runChecks calls each helper that returns normally once.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DebugHelper {
    /**
     * Always throws; the caught Exception with message "Failed" becomes the cause of the
     * RuntimeException.
     */
    public void throwWrapped() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public void throwWrappedAlt() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Formats the current time in the default locale and time zone, for example "2024-05-01
     * 13:07"; any exception during formatting makes it return "" instead.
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

    public void throwWrappedSecond() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isEmptyLiteral() {
        // The literal is not blank after trimming, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public String formatTimeParts() {
        long value = System.currentTimeMillis();
        long k = value / 3600;
        long m = value % 3600;
        k = m / 60;
        m = m % 60;
        // The division and remainder results are discarded, and the returned string is the
        // constant "111" whatever the time.
        return "111";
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
    public void runChecks() {
        formatDateTime();
        isEmptyLiteral();
        formatTimeParts();
        getYenSymbol();
        getYenSymbolAlt();
        idleWait();
        busyWait();
        computeProduct();
    }
}
