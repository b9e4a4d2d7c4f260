/*
 * Collects small independent helpers for clock formatting, fixed values and simple arithmetic;
 * none keeps state, and runAllChecks calls each of the others once.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateTimeUtil2 {
    /**
     * The true product of 10 through 29 exceeds the int range, so Java int multiplication wraps
     * and the returned value is not that product.
     */
    public int computeProduct() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public String formatTime() {
        long l = System.currentTimeMillis();
        long timestamp = l / 1000L;
        // Hours since the epoch in UTC, wrapped at 24, so the field has two digits.
        long h = (timestamp / 3600) % 24;
        // Minutes and seconds are taken from the seconds within the current hour, e.g. 125 s past
        // the hour gives 02 and 05.
        long m = timestamp % 3600 / 60;
        long s = timestamp % 3600 % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        long l1 = l % 1000;
        // Milliseconds are left-padded to three digits: 7 becomes .007 and 45 becomes .045.
        if (l1 < 10) {
            time = time + ".00" + l1;
        } else if (l1 < 100) {
            time = time + ".0" + l1;
        } else {
            time = time + "." + l1;
        }
        return time;
    }

    public Boolean isDisabled() {
        return false;
    }

    public Boolean isPlaceholderEmpty() {
        // The literal has seven non-blank characters, so this always returns false.
        return "1231321".trim().length() == 0;
    }

    public void busyWait() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public String currencySymbol() {
        return "¥";
    }

    public String formatDateTime() {
        try {
            long time = System.currentTimeMillis();
            // Unlike formatTime, this uses the default time zone and locale; the millis reach
            // format as a Long, which DateFormat accepts as a Number.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return formatter.format(time);
        } catch (Exception e) {
            // Any formatting exception yields an empty string.
            return "";
        }
    }

    public int computeProductAlt() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public void busyWaitShort() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public String currencySymbolAlt() {
        return "¥";
    }

    public int computeProductThird() {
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
        computeProduct();
        formatTime();
        isDisabled();
        isPlaceholderEmpty();
        busyWait();
        currencySymbol();
        formatDateTime();
        computeProductAlt();
        busyWaitShort();
        currencySymbolAlt();
        computeProductThird();
    }
}
