/*
 * Small helpers that return fixed values, format the current time to the minute, multiply a fixed
 * integer range or run empty loops; runAll calls each once in turn and ignores the results. None
 * of the methods reads or writes shared state, so the order of calls does not matter.
 */
package cn.zalmevex.chat.recovery;

import java.text.SimpleDateFormat;

public class FillerUtils {

    public Boolean getFalseFlag() {
        return false;
    }

    public Boolean isLiteralBlank() {
        // Trimming a non-empty literal leaves it non-empty, so this returns false.
        return "1231321".trim().length() == 0;
    }

    public String formatTimestamp() {
        try {
            long now = System.currentTimeMillis();
            // A new SimpleDateFormat on each call keeps the formatter, which is not thread-safe,
            // out of shared state; any exception gives an empty string instead.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public String formatTimestampMinutes() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public String currentTimestamp() {
        try {
            long now = System.currentTimeMillis();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            return sdf.format(now);
        } catch (Exception e) {
            return "";
        }
    }

    public String getYenSign() {
        return "¥";  // U+00A5
    }

    public int computeProduct() {
        int acc = 1;
        for (int i = 10; i < 30; i++) {
            // The product of 10 through 29 is larger than the int range, so acc wraps under Java's
            // two's-complement int multiplication and no exception is thrown.
            acc *= i;
        }
        return acc;
    }

    public void busyWaitLong() {
        for (int i = 20; i < 1000; i++) { }
    }

    public String getYenLabel() { return "¥"; }

    public void busyWaitShort() {
        for (int i = 0; i < 10; i++) { }
    }

    public int computeProductValue() {
        int acc = 1;
        for (int i = 10; i < 30; i++) {
            acc *= i;
        }
        return acc;
    }

    /**
     * Calls each method above that returns normally once and discards the results; the ones that
     * always throw are left out, so this returns normally.
     */
    public void runAll() {
        getFalseFlag();
        isLiteralBlank();
        formatTimestamp();
        formatTimestampMinutes();
        currentTimestamp();
        getYenSign();
        computeProduct();
        busyWaitLong();
        getYenLabel();
        busyWaitShort();
        computeProductValue();
    }
}
