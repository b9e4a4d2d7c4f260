/*
 * Small helpers returning fixed or time-based values, which runAllChecks calls once each in turn
 * while ignoring every result.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class MiscUtils12 {
    public Boolean isUnset() {
        return false;
    }

    public String getCurrencySymbol() {
        return "¥";
    }

    /**
     * Trims a fixed non-empty literal, so the result is false.
     */
    public Boolean isBlank() {
        String now = "1231321";
        return now.trim().length() == 0;
    }

    /**
     * The product of 10 through 29 is far beyond int range, so the multiplications wrap and the
     * result is that product modulo 2^32, read as a signed int.
     */
    public int computeProduct() {
        int product = 1;
        for (int i = 10; i < 30; ++i)
            product *= i;
        return product;
    }

    public void idleLoop() {
        // The loop body is empty, so this only counts i up to 10 and returns.
        for (int i = 0; i < 10; ++i) ;
    }

    /**
     * Formats the current time as yyyy-MM-dd HH:mm with the default locale and time zone,
     * returning an empty string if formatting throws; formatCurrentDateTime, formatNowTimestamp
     * and formatCurrentMinute do the same.
     */
    public String formatCurrentTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = s.format(now);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    public String formatCurrentDateTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = s.format(now);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Computes the same wrapped product as computeProduct.
     */
    public int productOfRange() {
        int product = 1;
        for (int i = 10; i < 30; ++i)
            product *= i;
        return product;
    }

    public String formatNowTimestamp() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = s.format(now);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    public String getYenSymbol() {
        return "¥";
    }

    public String formatCurrentMinute() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat s = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            String dateString = s.format(now);
            return dateString;
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        isUnset();
        getCurrencySymbol();
        isBlank();
        computeProduct();
        idleLoop();
        formatCurrentTime();
        formatCurrentDateTime();
        productOfRange();
        formatNowTimestamp();
        getYenSymbol();
        formatCurrentMinute();
    }
}
