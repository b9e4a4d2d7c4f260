/*
 * Holds helpers that share no state: two methods format the current time as "yyyy-MM-dd HH:mm" in
 * the default time zone and locale, returning an empty string if formatting throws. Two methods
 * always throw a RuntimeException wrapping a checked exception with message "Failed". The rest
 * return fixed values or run empty loops.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DateUtils {
    public String formatCurrentTime() {
        try {
            long currentMillis = System.currentTimeMillis();
            // Created on each call, so concurrent callers never share one SimpleDateFormat, a
            // class that is not thread-safe.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // The long is autoboxed to a Number, which DateFormat.format(Object) reads as epoch
            // milliseconds.
            return formatter.format(currentMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            // Callers get an unchecked exception whose cause holds the "Failed" message.
            throw new RuntimeException(e);
        }
    }

    public String formatNowTimestamp() {
        try {
            long currentMillis = System.currentTimeMillis();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(currentMillis);
        } catch (Exception e) {
            return "";
        }
    }

    public void rethrowFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public Boolean isBlankText() {
        return "1231321".trim().length() == 0;
    }

    public void loopTwentyToThousand() {
        for (int i = 20; i < 1000; i++) {
            //do nothing
        }
    }

    /**
     * Multiplies 10 through 29 with int wrap-around, giving the same value as productRange.
     */
    public int factorialSmallRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    public void loopZeroToTen() {
        for (int i = 0; i < 10; i++) {
            //do nothing
        }
    }

    public String getYenSign() {
        return "¥";
    }

    public int productRange() {
        int product = 1;
        for (int i = 10; i < 30; i++) {
            product = product * i;
        }
        return product;
    }

    /**
     * Returns the same yen sign as getYenSign.
     */
    public String getCurrencySymbol() {
        return "¥";
    }
}
