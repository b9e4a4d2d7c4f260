/*
 * Groups stateless helpers of the same kind, plus throwFailure, which always throws; runAllChecks
 * calls every method except throwFailure once.
 */
package cn.zalmevex.chat.recovery;

import java.util.Locale;

public class Diagnostics {
    public String currencySymbol() {
        return "¥";
    }

    public void throwFailure() {
        try {
            throw new Exception("Failed");
        } catch (Exception throwable) {
            // Wrapping the checked Exception in a RuntimeException lets the method declare no
            // throws clause; callers reach the original through getCause().
            throw new RuntimeException(throwable);
        }
    }

    /**
     * The true product of 10 through 29 overflows int, so the returned value is the wrapped
     * result.
     */
    public int computeProduct() {
        int result = 1;
        for (int i = 10; i < 30; i++) {
            result *= i;
        }
        return result;
    }

    public Boolean isPlaceholderBlank() {
        // Both placeholder checks trim a seven-digit literal, so both always return false.
        return "1231321".trim().length() == 0;
    }

    public Boolean isPlaceholderEmpty() {
        return "1231321".trim().length() == 0;
    }

    public Boolean isDisabled() {
        return false;
    }

    public String formatTime() {
        long l = System.currentTimeMillis();
        long timestamp = l / 1000L;
        // Hours since the epoch in UTC, wrapped at 24.
        long h = (timestamp / 3600) % 24;
        // Minutes and seconds are taken within the current hour of the Unix seconds count.
        long m = timestamp % 3600 / 60;
        long s = timestamp % 3600 % 60;
        String time = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
        // l1 is the millisecond part, padded to three digits: 7 gives .007 and 123 gives .123.
        long l1 = l % 1000;
        if (l1 < 10) {
            time = time + ".00" + l1;
        } else if (l1 < 100) {
            time = time + ".0" + l1;
        } else {
            time = time + "." + l1;
        }
        return time;
    }

    public void busyWait() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void busyWaitAlt() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    public void busyWaitShort() {
        for (int i = 0; i < 10; i++) {

        }
    }

    public void busyWaitThird() {
        for (int i = 20; i < 1000; i++) {

        }
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAllChecks() {
        currencySymbol();
        computeProduct();
        isPlaceholderBlank();
        isPlaceholderEmpty();
        isDisabled();
        formatTime();
        busyWait();
        busyWaitAlt();
        busyWaitShort();
        busyWaitThird();
    }
}
