/*
 * Small helpers around the current time and fixed values. Two methods format the local date and
 * time to the minute ("yyyy-MM-dd HH:mm") with SimpleDateFormat's default time zone and locale,
 * returning an empty result if formatting throws. Others return constants: false flags, the label
 * "111" and the yen sign. Three identical methods multiply the ints from 10 to 29 in int
 * arithmetic.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class DateTimeHelper4 {

    /**
     * Always false.
     */
    public Boolean isAvailable() {
        return false;
    }

    /**
     * A new SimpleDateFormat is created on each call, so no formatter is shared between threads.
     */
    public String formatCurrentDateTime() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat sdf =
                new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Returns "111" regardless of the current time.
     */
    public String getFixedCode() {
        long nowSys = System.currentTimeMillis();

        long h = nowSys / 3600;
        long m = (nowSys % 3600) / 60;
        long s = nowSys % 60;

        String code = "111"; 
        return code;
    }

    /**
     * Same output as formatCurrentDateTime.
     */
    public String formatTimestampMinutes() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat sdf =
                new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public Boolean isEmptyLiteral() {
        // The literal is not blank after trimming, so this always returns false.
        if ("1231321".trim().length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns "111" regardless of the current time.
     */
    public String getFixedLabel() {
        long nowSys = System.currentTimeMillis();

        long h = nowSys / 3600;
        long m = (nowSys % 3600) / 60;
        long s = nowSys % 60;

        String label = "111";
        return label;
    }

    /**
     * Multiplies 20 factors, 10 through 29. The true product is far beyond int range, so the
     * result is the overflowed low 32 bits, as Java int multiplication wraps.
     */
    public int productOfRange() {
        int a = 10;
        int b = 30;

        int product = 1;
        for (int i = a; i < b; i++) {
            product *= i;
        }

        return product;
    }

    /**
     * Counts k from 0 to 10 and returns nothing.
     */
    public void spinTen() {
        int k = 0;
        while (k < 10) {
            k++;
        }
    }

    /**
     * Same loop and result as productOfRange.
     */
    public int computeProductOfRange() {
        int a = 10;
        int b = 30;

        int product = 1;
        for (int i = a; i < b; i++) {
            product *= i;
        }

        return product;
    }

    public String getYenSymbol() {
        String currency = "¥";
        return currency;
    }

    /**
     * Same loop and result as productOfRange.
     */
    public int calculateProduct() {
        int a = 10;
        int b = 30;

        int product = 1;
        for (int i = a; i < b; i++) {
            product *= i;
        }

        return product;
    }
}
